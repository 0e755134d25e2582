/*
 * Keeps typed references to the four views of a review list item: an expandable body text, a date,
 * a rating bar and a title under a ConstraintLayout root. The inflate overloads create the layout
 * and delegate to bind. bind looks each view up in a fixed order and either returns the filled
 * holder or throws, naming the first view it could not find.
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
import com.dorrelio.android.mobileapp.view.custom.ShowMoreTextView;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemRvReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShowMoreTextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ScaleRatingBar ratingRb;

  @NonNull
  public final TextView titleTv;

  private ItemRvReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShowMoreTextView contentTv, @NonNull TextView dateTv,
      @NonNull ScaleRatingBar ratingRb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.ratingRb = ratingRb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so the item root
    // rather than the parent goes to bind; attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.item_rv_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvReviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves the failing ID for
    // the error message. With contentTv present and dateTv missing, id equals R.id.dateTv when the
    // exception is built.
    missingId: {
      id = R.id.contentTv;
      ShowMoreTextView contentTv = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only when all four lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemRvReviewBinding((ConstraintLayout) rootView, contentTv, dateTv, ratingRb,
          titleTv);
    }
    // getResourceName yields a package-qualified name such as
    // com.dorrelio.android.mobileapp:id/titleTv, which names the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
