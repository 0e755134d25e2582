/*
 * Binds the item_pick_day layout, a FrameLayout root with five child views, to typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds leftSelectedView,
 * monthDayTv, rightSelectedView, selectedIv and selectedView in that order. It builds the binding
 * when all are present, or throws a NullPointerException naming the first id that is absent.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemPickDayBinding implements ViewBinding {
  /**
   * Set only by the private constructor; getRoot is its only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup in bind;
   * rightSelectedView works the same way.
   */
  @NonNull
  public final View leftSelectedView;

  @NonNull
  public final TextView monthDayTv;

  @NonNull
  public final View rightSelectedView;

  @NonNull
  public final ImageView selectedIv;

  /**
   * Typed as LinearLayout, so the view with this id must be one for bind to accept it.
   */
  @NonNull
  public final LinearLayout selectedView;

  private ItemPickDayBinding(@NonNull FrameLayout rootView, @NonNull View leftSelectedView,
      @NonNull TextView monthDayTv, @NonNull View rightSelectedView, @NonNull ImageView selectedIv,
      @NonNull LinearLayout selectedView) {
    this.rootView = rootView;
    this.leftSelectedView = leftSelectedView;
    this.monthDayTv = monthDayTv;
    this.rightSelectedView = rightSelectedView;
    this.selectedIv = selectedIv;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call so the result is the layout root; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_pick_day, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickDayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.leftSelectedView;
      View leftSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (leftSelectedView == null) {
        // The first failed check breaks out with id still naming that view, so the error reports
        // the earliest missing one in lookup order.
        break missingId;
      }

      id = R.id.monthDayTv;
      TextView monthDayTv = ViewBindings.findChildViewById(rootView, id);
      if (monthDayTv == null) {
        break missingId;
      }

      id = R.id.rightSelectedView;
      View rightSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (rightSelectedView == null) {
        // For example, with leftSelectedView and monthDayTv found but no rightSelectedView, the
        // break leaves id as R.id.rightSelectedView and selectedIv and selectedView are not looked
        // up.
        break missingId;
      }

      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.selectedView;
      LinearLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException at the cast.
      return new ItemPickDayBinding((FrameLayout) rootView, leftSelectedView, monthDayTv,
          rightSelectedView, selectedIv, selectedView);
    }
    // Reached only through a break; converts the stored id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
