/*
 * Holds references to the tour card row shown with a map: name, price, rating text, a picture, a
 * rating bar and a type label, wrapped in a CardView under a LinearLayout root. The inflate
 * overloads create the layout and hand its root to bind. bind resolves the children one by one
 * inside a labeled block and either returns the holder with its nine references or throws, naming
 * the first missing ID.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemRvShowOnMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final CardView tourCard;

  /**
   * Points to the root LinearLayout itself, not to a child.
   */
  @NonNull
  public final LinearLayout tourContainer;

  @NonNull
  public final ScaleRatingBar tourRatingRb;

  @NonNull
  public final TextView typeTv;

  private ItemRvShowOnMapBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView pictureIv, @NonNull TextView priceTv, @NonNull TextView ratingTv,
      @NonNull CardView tourCard, @NonNull LinearLayout tourContainer,
      @NonNull ScaleRatingBar tourRatingRb, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.pictureIv = pictureIv;
    this.priceTv = priceTv;
    this.ratingTv = ratingTv;
    this.tourCard = tourCard;
    this.tourContainer = tourContainer;
    this.tourRatingRb = tourRatingRb;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvShowOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvShowOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply while bind still receives the row
    // root; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_rv_show_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvShowOnMapBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup and the block exits on the first null, so the exception
    // names exactly one view. With nameTv, pictureIv and priceTv found but ratingTv absent, id is
    // R.id.ratingTv and the later lookups never run.
    missingId: {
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

      id = R.id.tourCard;
      CardView tourCard = ViewBindings.findChildViewById(rootView, id);
      if (tourCard == null) {
        break missingId;
      }

      // tourContainer is not searched for because it is the root. This cast runs only after the
      // five earlier lookups succeed, so any missing-view error surfaces before a wrong root type
      // would.
      LinearLayout tourContainer = (LinearLayout) rootView;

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

      // rootView and tourContainer both receive the same LinearLayout.
      return new ItemRvShowOnMapBinding((LinearLayout) rootView, nameTv, pictureIv, priceTv,
          ratingTv, tourCard, tourContainer, tourRatingRb, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
