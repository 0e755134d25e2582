/*
 * Binds the item_message_sent_small layout, a FrameLayout root with a ConstraintLayout bgLayout
 * and a TextView messageTv, to typed fields. Each inflate overload inflates the layout, optionally
 * attaches it, and passes the root to bind. bind requires both children. It looks them up in a
 * fixed order and throws a NullPointerException naming the first one absent, so a broken layout
 * fails at bind time.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemMessageSentSmallBinding implements ViewBinding {
  /**
   * Private and set only in the constructor; getRoot is the one way callers reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First in bind's lookup order, so a layout missing both views reports bgLayout.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView messageTv;

  private ItemMessageSentSmallBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root, which
    // bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_message_sent_small, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSentSmallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bgLayout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        // Breaks to the throw with id still R.id.bgLayout.
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // All lookups succeeded; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ItemMessageSentSmallBinding((FrameLayout) rootView, bgLayout, messageTv);
    }
    // Only reached through a break; turns the id of the missing view into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
