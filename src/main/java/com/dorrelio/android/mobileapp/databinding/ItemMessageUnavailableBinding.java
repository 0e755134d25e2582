/*
 * Binds the item_message_unavailable layout, a ConstraintLayout root with one TextView,
 * messageUnavailableTv, to typed fields. Both inflate overloads inflate the layout and then call
 * bind, which looks up that single child and either returns a binding or throws naming its id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemMessageUnavailableBinding implements ViewBinding {
  /**
   * Set only in the private constructor and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageUnavailableTv;

  private ItemMessageUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageUnavailableTv) {
    this.rootView = rootView;
    this.messageUnavailableTv = messageUnavailableTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line so inflate returns the root itself, which bind needs for
    // its lookup and cast.
    View root = inflater.inflate(R.layout.item_message_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUnavailableBinding bind(@NonNull View rootView) {
    // With a single child to find, the id is used directly instead of being kept in a variable
    // inside a labeled block.
    TextView messageUnavailableTv = ViewBindings.findChildViewById(rootView, R.id.messageUnavailableTv);
    if (messageUnavailableTv == null) {
      // Because only one lookup exists, the missing id can only be this one.
      String missingId =
          rootView.getResources().getResourceName(R.id.messageUnavailableTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout; another root type throws
    // ClassCastException here.
    return new ItemMessageUnavailableBinding((ConstraintLayout) rootView, messageUnavailableTv);
  }
}
