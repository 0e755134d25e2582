/*
 * Wraps the item_rv_month layout, whose root LinearLayout holds six week rows, and exposes each
 * row as a typed field. inflate builds the tree and hands it to bind, or bind wraps a tree the
 * caller already has. bind takes monthLayout from the root itself rather than from a lookup, then
 * finds week1 to week6 in order, and the private constructor stores them all in final fields. The
 * first week row that cannot be found stops bind with a NullPointerException naming its id.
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

public final class ItemRvMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root to fill it instead of
   * searching for a child with that id.
   */
  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final LinearLayout week1;

  @NonNull
  public final LinearLayout week2;

  @NonNull
  public final LinearLayout week3;

  @NonNull
  public final LinearLayout week4;

  @NonNull
  public final LinearLayout week5;

  @NonNull
  public final LinearLayout week6;

  /**
   * Each field is assigned once here; callers cannot build a binding except through bind.
   */
  private ItemRvMonthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout monthLayout,
      @NonNull LinearLayout week1, @NonNull LinearLayout week2, @NonNull LinearLayout week3,
      @NonNull LinearLayout week4, @NonNull LinearLayout week5, @NonNull LinearLayout week6) {
    this.rootView = rootView;
    this.monthLayout = monthLayout;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and leaves the tree unattached.
   */
  @NonNull
  public static ItemRvMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being added to it; it is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMonthBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting the root fills monthLayout, so it can never be missing, and a root that is not a
      // LinearLayout throws ClassCastException before any week lookup.
      LinearLayout monthLayout = (LinearLayout) rootView;

      // Weeks are searched from week1 to week6, so the first absent row decides the message: if
      // week5 and week6 are both missing, id stops at R.id.week5 and week6 is never searched.
      id = R.id.week1;
      LinearLayout week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week2;
      LinearLayout week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week3;
      LinearLayout week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week4;
      LinearLayout week4 = ViewBindings.findChildViewById(rootView, id);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week5;
      LinearLayout week5 = ViewBindings.findChildViewById(rootView, id);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week6;
      LinearLayout week6 = ViewBindings.findChildViewById(rootView, id);
      if (week6 == null) {
        break missingId;
      }

      // rootView and monthLayout are passed as the same object, so getRoot() and monthLayout refer
      // to one view.
      return new ItemRvMonthBinding((LinearLayout) rootView, monthLayout, week1, week2, week3, week4,
          week5, week6);
    }
    // Runs only after a break and turns the failing week's numeric id into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
