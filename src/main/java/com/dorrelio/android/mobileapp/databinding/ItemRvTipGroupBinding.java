/*
 * Wraps a tip group row that shows a title and a description inside a ConstraintLayout. The
 * inflate overloads create the layout and pass it to bind. bind checks for both text views and
 * returns the holder, or throws with the name of the first missing ID.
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

public final class ItemRvTipGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  /**
   * This is the same object as the private root view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView titleTv;

  private ItemRvTipGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.parentLayout = parentLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the parent supply layout params while bind receives the row root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_tip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTipGroupBinding bind(@NonNull View rootView) {
    int id;
    // The order is descriptionTv, then titleTv. When both are absent only descriptionTv is
    // reported, since the first null breaks out with id still set to it.
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The root is reused as parentLayout instead of being searched for, so id is untouched by
      // this step.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemRvTipGroupBinding((ConstraintLayout) rootView, descriptionTv, parentLayout,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
