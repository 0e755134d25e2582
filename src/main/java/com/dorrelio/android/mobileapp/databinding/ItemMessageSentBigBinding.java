/*
 * Binds the item_message_sent_big layout, a FrameLayout root with the TextViews messageTv and
 * nameTv, to typed fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind. bind resolves messageTv and then nameTv by id and returns the
 * binding only when both are found. If either is missing, it throws an exception that names it.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemMessageSentBigBinding implements ViewBinding {
  /**
   * Assigned once by the private constructor and returned by getRoot; bind is the only place that
   * creates an instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView nameTv;

  private ItemMessageSentBigBinding(@NonNull FrameLayout rootView, @NonNull TextView messageTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSentBigBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload just delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because an attaching inflate returns the parent and
    // bind must receive the layout root; the manual addView below does the attaching instead.
    View root = inflater.inflate(R.layout.item_message_sent_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSentBigBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        // Falls through to the throw with id set to R.id.messageTv; nameTv is not looked up.
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        // Here messageTv was found, so the exception will name nameTv.
        break missingId;
      }

      return new ItemMessageSentBigBinding((FrameLayout) rootView, messageTv, nameTv);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
