/*
 * Wraps the item_rv_option layout, giving typed access to a divider view and an option text under
 * a FrameLayout root. inflate builds the tree and always passes it to bind, which can also be
 * called directly. bind looks up the divider and then the text, and a missing child ends bind with
 * a NullPointerException naming its id.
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

public final class ItemRvOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View dividerV;

  @NonNull
  public final TextView optionTv;

  private ItemRvOptionBinding(@NonNull FrameLayout rootView, @NonNull View dividerV,
      @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.dividerV = dividerV;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params and attached only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvOptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The divider is searched first, so if both children are missing the message names dividerV
    // and optionTv is never looked up.
    missingId: {
      id = R.id.dividerV;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.optionTv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both children
      // were found.
      return new ItemRvOptionBinding((FrameLayout) rootView, dividerV, optionTv);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
