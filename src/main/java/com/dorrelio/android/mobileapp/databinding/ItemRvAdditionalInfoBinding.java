/*
 * Resolves the children of the item_rv_additional_info layout into typed fields on a holder whose
 * root is a ConstraintLayout. Both inflate overloads build the tree and forward it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind looks up arrowIv, descriptionTv, divider,
 * titleLayout and titleTv in that order. It stops at the first one that is absent and reports it
 * by name in a NullPointerException.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Typed only as View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  private ItemRvAdditionalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView descriptionTv, @NonNull View divider,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.descriptionTv = descriptionTv;
    this.divider = divider;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens only through addView below and
    // only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_rv_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvAdditionalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search, so after a break it holds exactly the ID that failed.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new ItemRvAdditionalInfoBinding((ConstraintLayout) rootView, arrowIv, descriptionTv,
          divider, titleLayout, titleTv);
    }
    // Converts the int ID into a package:id/name string, so the exception names the missing view
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
