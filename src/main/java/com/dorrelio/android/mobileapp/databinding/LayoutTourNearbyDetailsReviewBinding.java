/*
 * Wraps the review-section layout, keeping direct references to its seven named child views and
 * its ConstraintLayout root. Callers either pass an existing view to bind or call an inflate
 * overload, which inflates the layout resource and then hands the root to bind. bind resolves each
 * child by ID and calls the private constructor only once all are found, so every public field is
 * non-null on any instance it returns; otherwise it throws, naming the first ID that is absent.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class LayoutTourNearbyDetailsReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allReviewsBtn;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final TextView reviewTitleTv;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final ImageView tavLogo;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ScaleRatingBar tourRatingRb;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private LayoutTourNearbyDetailsReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allReviewsBtn, @NonNull TextView ratingTv, @NonNull TextView reviewTitleTv,
      @NonNull RecyclerView reviewsRv, @NonNull ImageView tavLogo,
      @NonNull LinearLayout titleLayout, @NonNull ScaleRatingBar tourRatingRb) {
    this.rootView = rootView;
    this.allReviewsBtn = allReviewsBtn;
    this.ratingTv = ratingTv;
    this.reviewTitleTv = reviewTitleTv;
    this.reviewsRv = reviewsRv;
    this.tavLogo = tavLogo;
    this.titleLayout = titleLayout;
    this.tourRatingRb = tourRatingRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTourNearbyDetailsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTourNearbyDetailsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply to the root, but attach is fixed to
    // false and the addView below does the attaching; when attachToParent is true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_tour_nearby_details_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTourNearbyDetailsReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A lookup that returns null breaks out of this labelled block, skipping the return and
    // falling through to the throw with id still holding the failing ID.
    missingId: {
      id = R.id.allReviewsBtn;
      Button allReviewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (allReviewsBtn == null) {
        break missingId;
      }

      id = R.id.ratingTv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.reviewTitleTv;
      TextView reviewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTv == null) {
        break missingId;
      }

      id = R.id.reviewsRv;
      RecyclerView reviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      id = R.id.tavLogo;
      ImageView tavLogo = ViewBindings.findChildViewById(rootView, id);
      if (tavLogo == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tourRatingRb;
      ScaleRatingBar tourRatingRb = ViewBindings.findChildViewById(rootView, id);
      if (tourRatingRb == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of another type
      // fails here with ClassCastException.
      return new LayoutTourNearbyDetailsReviewBinding((ConstraintLayout) rootView, allReviewsBtn,
          ratingTv, reviewTitleTv, reviewsRv, tavLogo, titleLayout, tourRatingRb);
    }
    // For example, if ratingTv is absent, id equals R.id.ratingTv and the message ends with a name
    // of the form package:id/ratingTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
