/*
 * Binds the fragment_edit_dialog layout to final typed fields: a ConstraintLayout root, a month
 * label and RecyclerView, one TextView per weekday, a weekday LinearLayout, a nested
 * ConstraintLayout, a pick view and a button. inflate builds the views from the layout and hands
 * the root to bind. bind resolves the thirteen children by ID and returns a binding only if all of
 * them exist; otherwise it throws, naming the first missing one. Callers read the public fields
 * directly, since the binding has no setters and no other state.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomRightBt;

  /**
   * A ConstraintLayout found by ID below the root, distinct from rootView even though both have
   * the same class; getRoot() returns the root, not this one.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView fridayTv;

  @NonNull
  public final TextView mondayTv;

  /**
   * Typed as RecyclerView so callers can set an adapter and layout manager without casting; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView monthRv;

  @NonNull
  public final TextView monthTv;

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

  private FragmentEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomRightBt, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView fridayTv, @NonNull TextView mondayTv, @NonNull RecyclerView monthRv,
      @NonNull TextView monthTv, @NonNull View pickView, @NonNull TextView saturdayTv,
      @NonNull TextView sundayTv, @NonNull TextView thursdayTv, @NonNull TextView tuesdayTv,
      @NonNull TextView wednesdayTv, @NonNull LinearLayout weekDaysLayout) {
    // Only stores references and checks nothing, relying on bind to pass non-null views.
    this.rootView = rootView;
    this.bottomRightBt = bottomRightBt;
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
    return rootView;
  }

  @NonNull
  public static FragmentEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are dropped and the caller must place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done by addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.bottomRightBt;
      // Lookups run in alphabetical order of ID name rather than weekday order (fridayTv before
      // mondayTv), and that order decides which ID the exception reports when several are missing.
      Button bottomRightBt = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightBt == null) {
        break missingId;
      }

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
      // A view with ID monthRv that is not a RecyclerView fails the implicit generic cast with
      // ClassCastException, not with the missing-view NullPointerException.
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

      // Every lookup above succeeded here; the root cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentEditDialogBinding((ConstraintLayout) rootView, bottomRightBt,
          constraintLayout, fridayTv, mondayTv, monthRv, monthTv, pickView, saturdayTv, sundayTv,
          thursdayTv, tuesdayTv, wednesdayTv, weekDaysLayout);
    }
    // For example, "com.dorrelio.android.mobileapp:id/weekDaysLayout" if only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
