/*
 * Wraps the item_rv_week layout, whose single bound view is its LinearLayout root, exposed both
 * through getRoot and as weekLayout. bind performs no id lookups; it checks for null and casts the
 * root.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout weekLayout;

  private ItemRvWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; when attaching, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_rv_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvWeekBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a holder with null fields would be
    // built; the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout weekLayout = (LinearLayout) rootView;

    return new ItemRvWeekBinding((LinearLayout) rootView, weekLayout);
  }
}
