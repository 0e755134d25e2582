/*
 * Binds the review detail row: three text views, a rating bar and a plain View, all inside a
 * ConstraintLayout root. inflate creates the layout and calls bind. bind resolves the five
 * children in turn and builds a holder of final references, or throws if any child is absent.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemRvReviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ScaleRatingBar ratingRb;

  @NonNull
  public final TextView titleTv;

  /**
   * This field is typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view;

  private ItemRvReviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView dateTv, @NonNull ScaleRatingBar ratingRb,
      @NonNull TextView titleTv, @NonNull View view) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.ratingRb = ratingRb;
    this.titleTv = titleTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvReviewDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run contentTv, dateTv, ratingRb, titleTv, then view. If several are missing, only
    // the first in this order is reported, because each step overwrites id just before its search
    // and breaks out on null.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.ratingRb;
      ScaleRatingBar ratingRb = ViewBindings.findChildViewById(rootView, id);
      if (ratingRb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemRvReviewDetailBinding((ConstraintLayout) rootView, contentTv, dateTv, ratingRb,
          titleTv, view);
    }
    // Turns the recorded id into its resource name, for example
    // com.dorrelio.android.mobileapp:id/view, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
