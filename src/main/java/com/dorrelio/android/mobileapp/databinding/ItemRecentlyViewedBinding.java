/*
 * Holds typed references to the views of the item_recently_viewed layout, so callers do not have
 * to look them up again. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID and builds a holder whose fields cannot be reassigned. bind can also be
 * called directly on a tree that was inflated elsewhere. The root FrameLayout is exposed through
 * getRoot and also as tourContainer, so both refer to the same object.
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
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemRecentlyViewedBinding implements ViewBinding {
  /**
   * The same object as tourContainer, because bind casts the one root view for both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final FrameLayout tourContainer;

  @NonNull
  public final ScaleRatingBar tourRatingRb;

  @NonNull
  public final TextView typeTv;

  private ItemRecentlyViewedBinding(@NonNull FrameLayout rootView, @NonNull TextView badgeTv,
      @NonNull TextView nameTv, @NonNull ImageView pictureIv, @NonNull TextView priceTv,
      @NonNull TextView ratingValue, @NonNull FrameLayout tourContainer,
      @NonNull ScaleRatingBar tourRatingRb, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.badgeTv = badgeTv;
    this.nameTv = nameTv;
    this.pictureIv = pictureIv;
    this.priceTv = priceTv;
    this.ratingValue = ratingValue;
    this.tourContainer = tourContainer;
    this.tourRatingRb = tourRatingRb;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. The parent still supplies
    // layout params during inflation, and the view is attached by addView below only when
    // requested.
    View root = inflater.inflate(R.layout.item_recently_viewed, parent, false);
    // When this is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyViewedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every search, so a break leaves id holding the first ID that was not
      // found, and the IDs after it are never checked.
      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pictureIv;
      ImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      // The root itself serves as tourContainer, so no child search is done for it. A root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout tourContainer = (FrameLayout) rootView;

      id = R.id.tourRatingRb;
      ScaleRatingBar tourRatingRb = ViewBindings.findChildViewById(rootView, id);
      if (tourRatingRb == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new ItemRecentlyViewedBinding((FrameLayout) rootView, badgeTv, nameTv, pictureIv,
          priceTv, ratingValue, tourContainer, tourRatingRb, typeTv);
    }
    // getResourceName turns the numeric ID into the package:id/name form. For example, a missing
    // nameTv produces a message ending in com.dorrelio.android.mobileapp:id/nameTv instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
