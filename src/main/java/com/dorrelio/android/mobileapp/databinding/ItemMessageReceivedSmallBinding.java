/*
 * Binds the item_message_received_small layout, a FrameLayout root holding a ConstraintLayout
 * bgLayout and a TextView messageTv, to typed fields. Both inflate overloads inflate that layout,
 * may attach it to a parent, and pass the root to bind. bind finds bgLayout first and then
 * messageTv. If both are found it returns the binding; otherwise it throws naming the missing id.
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

public final class ItemMessageReceivedSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up before messageTv in bind, so when both are missing, the error names bgLayout.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView messageTv;

  private ItemMessageReceivedSmallBinding(@NonNull FrameLayout rootView,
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
  public static ItemMessageReceivedSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can give the root layout params for it; attaching
    // stays false so inflate returns the root, not the parent.
    View root = inflater.inflate(R.layout.item_message_received_small, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedSmallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bgLayout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        // Ends the labeled block early; control goes to the throw with id equal to R.id.bgLayout.
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must also be a FrameLayout or the
      // cast throws ClassCastException.
      return new ItemMessageReceivedSmallBinding((FrameLayout) rootView, bgLayout, messageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
