/*
 * Wraps the item_rv_organized_tour layout, a CardView whose children show a tour's logo, name,
 * price, rating bar and rating text, plus duration, language and start time. inflate produces the
 * tree and always ends in bind, and bind can also wrap an existing tree. bind takes card from the
 * root itself, finds eleven children one after another, and the private constructor stores all
 * twelve views and the root in final fields. The first child that cannot be found ends bind with a
 * NullPointerException naming its id, so a partly bound object never exists.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemRvOrganizedTourBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by looking up a
   * child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView durationIv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView languageIv;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final ImageView startTimeIv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final ImageView tourLogoIv;

  @NonNull
  public final TextView tourNameTv;

  @NonNull
  public final TextView tourPriceTv;

  /**
   * The rating bar's type comes from an imported library, so a view with this id in the layout
   * must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar tourRatingRb;

  @NonNull
  public final TextView tourRatingTv;

  /**
   * Argument order matters here: the constructor takes thirteen views, several of them the same
   * type, and bind passes them in declaration order, so swapping two TextView arguments would
   * compile but bind each field to the wrong view.
   */
  private ItemRvOrganizedTourBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView durationIv, @NonNull TextView durationTv, @NonNull ImageView languageIv,
      @NonNull TextView languageTv, @NonNull ImageView startTimeIv, @NonNull TextView startTimeTv,
      @NonNull ImageView tourLogoIv, @NonNull TextView tourNameTv, @NonNull TextView tourPriceTv,
      @NonNull ScaleRatingBar tourRatingRb, @NonNull TextView tourRatingTv) {
    this.rootView = rootView;
    this.card = card;
    this.durationIv = durationIv;
    this.durationTv = durationTv;
    this.languageIv = languageIv;
    this.languageTv = languageTv;
    this.startTimeIv = startTimeIv;
    this.startTimeTv = startTimeTv;
    this.tourLogoIv = tourLogoIv;
    this.tourNameTv = tourNameTv;
    this.tourPriceTv = tourPriceTv;
    this.tourRatingRb = tourRatingRb;
    this.tourRatingTv = tourRatingTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvOrganizedTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the card's layout_* attributes get no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvOrganizedTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without adding it, and the root is added only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_organized_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvOrganizedTourBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any child is searched.
      CardView card = (CardView) rootView;

      // Children are searched in pairs of icon then text, in the order duration, language and
      // start time, followed by logo, name, price, rating bar and rating text; if languageTv and
      // tourPriceTv are both missing, three lookups succeed, id stops at R.id.languageTv, and the
      // rest are skipped.
      id = R.id.durationIv;
      ImageView durationIv = ViewBindings.findChildViewById(rootView, id);
      if (durationIv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.languageIv;
      ImageView languageIv = ViewBindings.findChildViewById(rootView, id);
      if (languageIv == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.startTimeIv;
      ImageView startTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeIv == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.tourLogoIv;
      ImageView tourLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (tourLogoIv == null) {
        break missingId;
      }

      id = R.id.tourNameTv;
      TextView tourNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tourNameTv == null) {
        break missingId;
      }

      id = R.id.tourPriceTv;
      TextView tourPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (tourPriceTv == null) {
        break missingId;
      }

      id = R.id.tourRatingRb;
      // The lookup returns the type of the variable, so a view with this id but a different class
      // throws ClassCastException instead of breaking out.
      ScaleRatingBar tourRatingRb = ViewBindings.findChildViewById(rootView, id);
      if (tourRatingRb == null) {
        break missingId;
      }

      id = R.id.tourRatingTv;
      TextView tourRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (tourRatingTv == null) {
        break missingId;
      }

      // card and rootView are passed as the same CardView, and the eleven children follow in the
      // order the constructor declares them.
      return new ItemRvOrganizedTourBinding((CardView) rootView, card, durationIv, durationTv,
          languageIv, languageTv, startTimeIv, startTimeTv, tourLogoIv, tourNameTv, tourPriceTv,
          tourRatingRb, tourRatingTv);
    }
    // Only reached after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
