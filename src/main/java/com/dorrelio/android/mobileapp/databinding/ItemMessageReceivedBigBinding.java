/*
 * Binds the item_message_received_big layout, a FrameLayout root with two TextViews, messageTv and
 * nameTv, to typed fields. Each inflate overload inflates the layout and hands the root to bind.
 * bind checks the children in a fixed order and either returns a filled binding or throws a
 * NullPointerException that names the first id it could not find.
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

public final class ItemMessageReceivedBigBinding implements ViewBinding {
  /**
   * Only the private constructor assigns this, and bind is its only caller, so the root always
   * comes with both child views present.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView nameTv;

  private ItemMessageReceivedBigBinding(@NonNull FrameLayout rootView, @NonNull TextView messageTv,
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
  public static ItemMessageReceivedBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent on the next line instead of by the inflater, because an
    // attaching inflate would return the parent and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.item_message_received_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedBigBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        // Leaves the block with id still R.id.messageTv, which makes the error name messageTv and
        // skips the nameTv lookup.
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; a root of another type fails here with
      // ClassCastException even after both lookups succeed.
      return new ItemMessageReceivedBigBinding((FrameLayout) rootView, messageTv, nameTv);
    }
    // Reached only through a break; it turns the numeric id left in id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
