/*
 * Binds the views of the item_rv_tour layout to typed final fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and either returns a holder with
 * every field set or throws, naming the first missing id. The FrameLayout root also serves as
 * tourContainer, and providerInfoLayout wraps a nested subtree in its own binding type.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.ScalableFontTextView;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemRvTourBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object as tourContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final ImageView favoriteIv;

  @NonNull
  public final ScalableFontTextView nameTv;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final TextView priceTv;

  /**
   * Binding built over the subtree found under R.id.providerInfoLayout, so that subtree's own
   * children are reached through this field rather than looked up here.
   */
  @NonNull
  public final ItemBottomProviderLayoutBinding providerInfoLayout;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final CardView tourCard;

  /**
   * Not a separate child: it is the root cast to FrameLayout, identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout tourContainer;

  @NonNull
  public final ScaleRatingBar tourRatingRb;

  @NonNull
  public final TextView typeTv;

  private ItemRvTourBinding(@NonNull FrameLayout rootView, @NonNull TextView badgeTv,
      @NonNull ImageView favoriteIv, @NonNull ScalableFontTextView nameTv,
      @NonNull ImageView pictureIv, @NonNull TextView priceTv,
      @NonNull ItemBottomProviderLayoutBinding providerInfoLayout, @NonNull TextView ratingTv,
      @NonNull CardView tourCard, @NonNull FrameLayout tourContainer,
      @NonNull ScaleRatingBar tourRatingRb, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.badgeTv = badgeTv;
    this.favoriteIv = favoriteIv;
    this.nameTv = nameTv;
    this.pictureIv = pictureIv;
    this.priceTv = priceTv;
    this.providerInfoLayout = providerInfoLayout;
    this.ratingTv = ratingTv;
    this.tourCard = tourCard;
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
  public static ItemRvTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id just before its lookup, and the first failed lookup leaves the block, so
    // later views are not checked and only one missing id is reported.
    missingId: {
      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.favoriteIv;
      ImageView favoriteIv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      ScalableFontTextView nameTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.providerInfoLayout;
      View providerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerInfoLayout == null) {
        break missingId;
      }
      // The nested layout is bound as soon as its root is found, before ratingTv and the remaining
      // ids are checked.
      ItemBottomProviderLayoutBinding binding_providerInfoLayout = ItemBottomProviderLayoutBinding.bind(providerInfoLayout);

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

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's descendants; a root that is not a FrameLayout throws ClassCastException here.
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

      // Reached only when every lookup succeeded; the root appears twice, as rootView and as
      // tourContainer.
      return new ItemRvTourBinding((FrameLayout) rootView, badgeTv, favoriteIv, nameTv, pictureIv,
          priceTv, binding_providerInfoLayout, ratingTv, tourCard, tourContainer, tourRatingRb,
          typeTv);
    }
    // Example: if priceTv is absent, id still holds R.id.priceTv, getResourceName turns it into
    // the full resource name ending in id/priceTv, and that name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
