/*
 * Binds the views of the fragment_month_dialog layout. That layout has a ConstraintLayout root
 * with seven weekday labels, a month title, a month RecyclerView, a pickView and an included
 * bottom-buttons layout. The included layout is exposed as its own nested binding rather than as a
 * view. inflate always ends in bind, and bind checks each required view in order and throws on the
 * first one missing. The fields are set once in the private constructor and only read afterwards.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentMonthDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding, not a view, so callers reach the button views through its
   * fields.
   */
  @NonNull
  public final LayoutBottomDialogButtonsBinding buttonLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView fridayTv;

  @NonNull
  public final TextView mondayTv;

  @NonNull
  public final RecyclerView monthRv;

  @NonNull
  public final TextView monthTv;

  /**
   * Declared as a plain View, so any view class at this ID passes the assignment in bind.
   */
  @NonNull
  public final View pickView;

  @NonNull
  public final TextView saturdayTv;

  @NonNull
  public final TextView sundayTv;

  @NonNull
  public final TextView thursdayTv;

  @NonNull
  public final TextView tuesdayTv;

  @NonNull
  public final TextView wednesdayTv;

  @NonNull
  public final LinearLayout weekDaysLayout;

  /**
   * The constructor is private so that only bind, after its null checks, can create instances.
   */
  private FragmentMonthDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomDialogButtonsBinding buttonLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView fridayTv,
      @NonNull TextView mondayTv, @NonNull RecyclerView monthRv, @NonNull TextView monthTv,
      @NonNull View pickView, @NonNull TextView saturdayTv, @NonNull TextView sundayTv,
      @NonNull TextView thursdayTv, @NonNull TextView tuesdayTv, @NonNull TextView wednesdayTv,
      @NonNull LinearLayout weekDaysLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.constraintLayout = constraintLayout;
    this.fridayTv = fridayTv;
    this.mondayTv = mondayTv;
    this.monthRv = monthRv;
    this.monthTv = monthTv;
    this.pickView = pickView;
    this.saturdayTv = saturdayTv;
    this.sundayTv = sundayTv;
    this.thursdayTv = thursdayTv;
    this.tuesdayTv = tuesdayTv;
    this.wednesdayTv = wednesdayTv;
    this.weekDaysLayout = weekDaysLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMonthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because inflate would then return parent instead of
    // the layout root that bind needs. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_month_dialog, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every break leaves id holding the ID that failed; the constructor call is reachable only if
    // all thirteen lookups find a view.
    missingId: {
      id = R.id.buttonLayout;
      // Only the included layout's root is fetched here, as a plain View; the nested bind below
      // resolves the views inside it.
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises comes ahead of
      // a view missing later in this list.
      LayoutBottomDialogButtonsBinding binding_buttonLayout = LayoutBottomDialogButtonsBinding.bind(buttonLayout);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fridayTv;
      TextView fridayTv = ViewBindings.findChildViewById(rootView, id);
      if (fridayTv == null) {
        break missingId;
      }

      id = R.id.mondayTv;
      TextView mondayTv = ViewBindings.findChildViewById(rootView, id);
      if (mondayTv == null) {
        break missingId;
      }

      id = R.id.monthRv;
      RecyclerView monthRv = ViewBindings.findChildViewById(rootView, id);
      if (monthRv == null) {
        break missingId;
      }

      id = R.id.monthTv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.pickView;
      View pickView = ViewBindings.findChildViewById(rootView, id);
      if (pickView == null) {
        break missingId;
      }

      id = R.id.saturdayTv;
      TextView saturdayTv = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTv == null) {
        break missingId;
      }

      id = R.id.sundayTv;
      TextView sundayTv = ViewBindings.findChildViewById(rootView, id);
      if (sundayTv == null) {
        break missingId;
      }

      id = R.id.thursdayTv;
      TextView thursdayTv = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTv == null) {
        break missingId;
      }

      id = R.id.tuesdayTv;
      TextView tuesdayTv = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTv == null) {
        break missingId;
      }

      id = R.id.wednesdayTv;
      TextView wednesdayTv = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTv == null) {
        break missingId;
      }

      id = R.id.weekDaysLayout;
      LinearLayout weekDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekDaysLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new FragmentMonthDialogBinding((ConstraintLayout) rootView, binding_buttonLayout,
          constraintLayout, fridayTv, mondayTv, monthRv, monthTv, pickView, saturdayTv, sundayTv,
          thursdayTv, tuesdayTv, wednesdayTv, weekDaysLayout);
    }
    // This is reached only through a break, so id is the first ID in lookup order whose view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
