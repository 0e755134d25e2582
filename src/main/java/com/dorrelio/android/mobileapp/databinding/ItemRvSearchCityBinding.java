/*
 * Gives typed access to a city search result row: city and country text plus a location icon
 * inside a ConstraintLayout. Inflation funnels into bind. bind casts the root, looks up the three
 * children and returns the holder, throwing with the resource name of the first one missing.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvSearchCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root; bind assigns both from one cast.
   */
  @NonNull
  public final ConstraintLayout citiesParent;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView locationIcon;

  private ItemRvSearchCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout citiesParent, @NonNull TextView cityName,
      @NonNull TextView countryName, @NonNull ImageView locationIcon) {
    this.rootView = rootView;
    this.citiesParent = citiesParent;
    this.cityName = cityName;
    this.countryName = countryName;
    this.locationIcon = locationIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional addView below attaches the row itself and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rv_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSearchCityBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root of the wrong type fails with ClassCastException
    // before any missing-view check runs.
    ConstraintLayout citiesParent = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before searching, so a break leaves the ID of the view that was not found.
    // For example, if cityName is found but countryName is absent, countryName is reported.
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      return new ItemRvSearchCityBinding((ConstraintLayout) rootView, citiesParent, cityName,
          countryName, locationIcon);
    }
    // Reports the failed ID in the exception message in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
