/*
 * Wraps the single-button layout for the all-reviews list entry, where the button is itself the
 * layout root. The inflate overloads create the layout and pass it to bind, which only casts the
 * root and returns the holder.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvReviewAllBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button allReviewsBtn;

  private ItemRvReviewAllBinding(@NonNull Button rootView, @NonNull Button allReviewsBtn) {
    this.rootView = rootView;
    this.allReviewsBtn = allReviewsBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvReviewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvReviewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the button itself; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_rv_review_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvReviewAllBinding bind(@NonNull View rootView) {
    // This explicit guard gives a NullPointerException named rootView instead of a failure at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root and allReviewsBtn are the same Button; a root
    // that is not a Button throws ClassCastException.
    Button allReviewsBtn = (Button) rootView;

    return new ItemRvReviewAllBinding((Button) rootView, allReviewsBtn);
  }
}
