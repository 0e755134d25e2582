/*
 * Binds the schedule-data layout, whose LinearLayout root holds a divider, a RecyclerView and a
 * title TextView. The inflate overloads inflate the layout and pass it to bind, which finds the
 * three children by ID and builds the binding only if all of them exist. If any is missing, bind
 * throws with that ID's resource name instead.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class LayoutTourNearbyDetailsScheduleDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class for the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final TextView titleTv;

  private LayoutTourNearbyDetailsScheduleDataBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull RecyclerView languageRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.languageRv = languageRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTourNearbyDetailsScheduleDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTourNearbyDetailsScheduleDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attaching happens in the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tour_nearby_details_schedule_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTourNearbyDetailsScheduleDataBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Every null result jumps past the return to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.languageRv;
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new LayoutTourNearbyDetailsScheduleDataBinding((LinearLayout) rootView, divider,
          languageRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
