/*
 * Binds the seven required children of the item_rv_tour_nearby layout, whose root is a CardView,
 * to typed final fields. inflate builds the tree and hands it to bind. bind looks up each child by
 * id in field order, starting with bookBt, and either returns a holder with every field filled or
 * throws, naming the first id it could not find. No child here is the root itself, and there is no
 * nested binding.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemRvTourNearbyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CardView, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button bookBt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final ScaleRatingBar tourRatingRb;

  @NonNull
  public final TextView typeTv;

  private ItemRvTourNearbyBinding(@NonNull CardView rootView, @NonNull Button bookBt,
      @NonNull TextView nameTv, @NonNull ImageView pictureIv, @NonNull TextView priceTv,
      @NonNull TextView ratingTv, @NonNull ScaleRatingBar tourRatingRb, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.bookBt = bookBt;
    this.nameTv = nameTv;
    this.pictureIv = pictureIv;
    this.priceTv = priceTv;
    this.ratingTv = ratingTv;
    this.tourRatingRb = tourRatingRb;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTourNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTourNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added by hand when
    // requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_rv_tour_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTourNearbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, and the first null leaves the block with id still set to
    // that view's id.
    missingId: {
      id = R.id.bookBt;
      Button bookBt = ViewBindings.findChildViewById(rootView, id);
      if (bookBt == null) {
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

      id = R.id.ratingTv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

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

      // The cast runs only after all seven lookups succeed, so a wrong root type is reported only
      // when every child is present.
      return new ItemRvTourNearbyBinding((CardView) rootView, bookBt, nameTv, pictureIv, priceTv,
          ratingTv, tourRatingRb, typeTv);
    }
    // Example: in a layout without bookBt, the first check breaks, so the message names bookBt and
    // none of the other ids is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
