/*
 * Holds typed references to the views of the fragment_show_on_map layout: a ConstraintLayout root
 * with a card layout, a close card, a guideline, a MapView and a RecyclerView. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * existing root view to bind directly. bind resolves every child id and builds the instance only
 * when all five are present, and otherwise throws. Because the constructor is private and only
 * bind calls it, an instance never holds a null view.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.google.android.gms.maps.MapView;

public final class FragmentShowOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final CardView closeCard;

  @NonNull
  public final Guideline mapGd;

  /**
   * As a MapView, it shows a map only after the host forwards lifecycle calls such as onCreate and
   * onResume to it.
   */
  @NonNull
  public final MapView toursMapView;

  @NonNull
  public final RecyclerView toursRv;

  private FragmentShowOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull CardView closeCard, @NonNull Guideline mapGd,
      @NonNull MapView toursMapView, @NonNull RecyclerView toursRv) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.closeCard = closeCard;
    this.mapGd = mapGd;
    this.toursMapView = toursMapView;
    this.toursRv = toursRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView below does that, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowOnMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a lookup fails and breaks out, id names
    // the first missing view in this order.
    missingId: {
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.closeCard;
      CardView closeCard = ViewBindings.findChildViewById(rootView, id);
      if (closeCard == null) {
        break missingId;
      }

      id = R.id.mapGd;
      Guideline mapGd = ViewBindings.findChildViewById(rootView, id);
      if (mapGd == null) {
        break missingId;
      }

      id = R.id.toursMapView;
      MapView toursMapView = ViewBindings.findChildViewById(rootView, id);
      if (toursMapView == null) {
        break missingId;
      }

      id = R.id.toursRv;
      RecyclerView toursRv = ViewBindings.findChildViewById(rootView, id);
      if (toursRv == null) {
        break missingId;
      }

      return new FragmentShowOnMapBinding((ConstraintLayout) rootView, cardLayout, closeCard,
          mapGd, toursMapView, toursRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
