/*
 * Wraps the item_rv_nearest_cities layout, whose CardView root holds a city logo image and a city
 * name text. inflate builds the tree and passes it to bind, and bind can also wrap an existing
 * tree. bind takes card from the root itself, looks up the two children in order, and stores all
 * of them through the private constructor. A missing child makes bind throw a NullPointerException
 * naming its id.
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

public final class ItemRvNearestCitiesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView as rootView, because it comes from casting the root and not from a
   * search by id.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cityLogoIv;

  @NonNull
  public final TextView cityNameTv;

  private ItemRvNearestCitiesBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView cityLogoIv, @NonNull TextView cityNameTv) {
    this.rootView = rootView;
    this.card = card;
    this.cityLogoIv = cityLogoIv;
    this.cityNameTv = cityNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvNearestCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvNearestCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but left detached, and it is added only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_nearest_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvNearestCitiesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting the root comes first, so a non-CardView root fails with ClassCastException before
      // any child is searched.
      CardView card = (CardView) rootView;

      // The logo is checked before the name, so if both are missing the error names cityLogoIv.
      id = R.id.cityLogoIv;
      ImageView cityLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (cityLogoIv == null) {
        break missingId;
      }

      id = R.id.cityNameTv;
      TextView cityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTv == null) {
        break missingId;
      }

      // card and rootView are passed as the same object.
      return new ItemRvNearestCitiesBinding((CardView) rootView, card, cityLogoIv, cityNameTv);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
