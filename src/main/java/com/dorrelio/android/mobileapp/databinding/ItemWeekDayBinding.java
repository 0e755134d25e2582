/*
 * Wraps the item_week_day layout: a ConstraintLayout root holding two TextViews and an ImageView.
 * inflate builds the view tree and hands it to bind, which finds each required child in a fixed
 * order and throws on the first one that is absent. getRoot returns the same root that dayItemCl
 * exposes.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemWeekDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is public while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout dayItemCl;

  @NonNull
  public final TextView monthDayTv;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView weekDayTv;

  private ItemWeekDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayItemCl, @NonNull TextView monthDayTv,
      @NonNull ImageView selectedIv, @NonNull TextView weekDayTv) {
    this.rootView = rootView;
    this.dayItemCl = dayItemCl;
    this.monthDayTv = monthDayTv;
    this.selectedIv = selectedIv;
    this.weekDayTv = weekDayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater derive layout params without attaching. Calling with
   * attachToParent true and a null parent fails at addView.
   */
  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is itself the dayItemCl view, so it needs no lookup and can never be the missing
      // id. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout dayItemCl = (ConstraintLayout) rootView;

      id = R.id.monthDayTv;
      TextView monthDayTv = ViewBindings.findChildViewById(rootView, id);
      if (monthDayTv == null) {
        break missingId;
      }

      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.weekDayTv;
      TextView weekDayTv = ViewBindings.findChildViewById(rootView, id);
      if (weekDayTv == null) {
        break missingId;
      }

      return new ItemWeekDayBinding((ConstraintLayout) rootView, dayItemCl, monthDayTv, selectedIv,
          weekDayTv);
    }
    // For example, if monthDayTv and selectedIv are found but weekDayTv is not, id holds
    // R.id.weekDayTv and getResourceName yields its full package:id/weekDayTv name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
