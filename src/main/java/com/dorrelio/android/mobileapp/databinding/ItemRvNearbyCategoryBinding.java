/*
 * Wraps the item_rv_nearby_category layout, whose root is itself the TextView, so bind needs no
 * child lookups and cannot report a missing id. Both getRoot() and categoryTv return that one
 * TextView.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvNearbyCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryTv;

  /**
   * Both arguments are the same TextView when the constructor is called from bind.
   */
  private ItemRvNearbyCategoryBinding(@NonNull TextView rootView, @NonNull TextView categoryTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvNearbyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvNearbyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and the root is attached to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_rv_nearby_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvNearbyCategoryBinding bind(@NonNull View rootView) {
    // This is the only failure bind checks besides the cast below; a null root gives a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is any other view type.
    TextView categoryTv = (TextView) rootView;

    return new ItemRvNearbyCategoryBinding((TextView) rootView, categoryTv);
  }
}
