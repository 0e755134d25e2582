/*
 * Binds the item_month_day layout, a FrameLayout root holding a TextView monthDayTv and an
 * ImageView selectedIv, to typed fields. Each inflate overload inflates that layout, may add it to
 * a parent, and hands the root to bind. bind finds monthDayTv first and then selectedIv. If both
 * are present it builds the binding; if not, it throws an error naming the first missing one.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemMonthDayBinding implements ViewBinding {
  /**
   * Assigned only in the constructor; bind is the sole creator, so each instance has every child
   * view present.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView monthDayTv;

  @NonNull
  public final ImageView selectedIv;

  private ItemMonthDayBinding(@NonNull FrameLayout rootView, @NonNull TextView monthDayTv,
      @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.monthDayTv = monthDayTv;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params at this step; adding to it
    // happens below so inflate still returns the root.
    View root = inflater.inflate(R.layout.item_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthDayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.monthDayTv;
      TextView monthDayTv = ViewBindings.findChildViewById(rootView, id);
      if (monthDayTv == null) {
        // Sends control to the throw with id equal to R.id.monthDayTv; selectedIv is skipped.
        break missingId;
      }

      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a FrameLayout for the cast.
      return new ItemMonthDayBinding((FrameLayout) rootView, monthDayTv, selectedIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
