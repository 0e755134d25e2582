/*
 * Binds the layout_tour_nearby_details_general_data layout, a LinearLayout root with a
 * ShowMoreTextView and a plain divider View. inflate builds the tree, and bind looks up both
 * children, throwing with the first missing id. The result holds both views as final fields.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.ShowMoreTextView;

public final class LayoutTourNearbyDetailsGeneralDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShowMoreTextView descriptionTv;

  /**
   * Typed only as View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  private LayoutTourNearbyDetailsGeneralDataBinding(@NonNull LinearLayout rootView,
      @NonNull ShowMoreTextView descriptionTv, @NonNull View divider) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTourNearbyDetailsGeneralDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater for layout params only and attaches with addView when asked, so
   * the returned binding always wraps the layout root.
   */
  @NonNull
  public static LayoutTourNearbyDetailsGeneralDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tour_nearby_details_general_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTourNearbyDetailsGeneralDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.descriptionTv;
      // The view with this id must be a ShowMoreTextView, or the assignment throws
      // ClassCastException.
      ShowMoreTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayoutTourNearbyDetailsGeneralDataBinding((LinearLayout) rootView, descriptionTv,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
