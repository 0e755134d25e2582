/*
 * Binds the layout_activate_location layout, a FrameLayout holding a Button, an ImageView and
 * three TextViews, to public final fields. Callers either inflate a new tree or bind an existing
 * one. Both paths end in bind, which checks the five children in field order and builds the object
 * only when all of them are present.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class LayoutActivateLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activateBt;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView featureDescriptionTv;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, and bind is the only caller, so every field is non-null once an instance exists.
   */
  private LayoutActivateLocationBinding(@NonNull FrameLayout rootView, @NonNull Button activateBt,
      @NonNull TextView descriptionTv, @NonNull TextView featureDescriptionTv,
      @NonNull ImageView locationIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.activateBt = activateBt;
    this.descriptionTv = descriptionTv;
    this.featureDescriptionTv = featureDescriptionTv;
    this.locationIv = locationIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's own root layout params are dropped and the view is
   * left detached.
   */
  @NonNull
  public static LayoutActivateLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. That way inflate returns the
    // layout's own root rather than the parent, and the root is what bind needs.
    View root = inflater.inflate(R.layout.layout_activate_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivateLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. The first null ends the search, so later views are not checked
      // and only one missing id is ever reported.
      id = R.id.activateBt;
      Button activateBt = ViewBindings.findChildViewById(rootView, id);
      if (activateBt == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.featureDescriptionTv;
      TextView featureDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (featureDescriptionTv == null) {
        break missingId;
      }

      id = R.id.locationIv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutActivateLocationBinding((FrameLayout) rootView, activateBt, descriptionTv,
          featureDescriptionTv, locationIv, titleTv);
    }
    // getResourceName turns the int id into a readable name such as package:id/titleTv, so the
    // exception names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
