/*
 * Wraps the nearby tours screen from R.layout.fragment_tours_nearby, with its map, lists, status
 * card, empty-state views and loading indicators, in an object of typed view references. inflate
 * builds the view tree and hands its root to bind; bind can also be called on a tree that already
 * exists. bind resolves twenty-one children in a fixed order and binds two included sections
 * through their own binding classes as it goes. It calls the private constructor only after all of
 * them are found. The resulting fields are final and never null, and this class holds no other
 * state.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentToursNearbyBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout, which is the type bind casts the root
   * to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of an included section rather than its view; informationLayout is held the
   * same way.
   */
  @NonNull
  public final LayoutActivateLocationBinding activateLocationLayout;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView filterCard;

  @NonNull
  public final LayoutToursNearbyInformationBinding informationLayout;

  @NonNull
  public final FrameLayout initializingLayout;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * A Guideline is a View, so it is looked up and null-checked by bind like every other child.
   */
  @NonNull
  public final Guideline mapGd;

  @NonNull
  public final FloatingActionButton myLocationFb;

  @NonNull
  public final TextView noToursDescriptionTv;

  @NonNull
  public final ConstraintLayout noToursInfoCl;

  @NonNull
  public final ImageView noToursIv;

  @NonNull
  public final TextView noToursTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView tourStatusCard;

  @NonNull
  public final TextView tourStatusTv;

  @NonNull
  public final FrameLayout toursInfoFl;

  @NonNull
  public final ConstraintLayout toursLayout;

  /**
   * Held as a plain reference; this class calls none of the map view's methods, so anything the
   * map needs beyond inflation is up to the code that uses this binding.
   */
  @NonNull
  public final MapView toursMapView;

  @NonNull
  public final RecyclerView toursRv;

  /**
   * Private, so every instance comes from bind after all lookups succeed; it only copies each
   * argument into its field.
   */
  private FragmentToursNearbyBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutActivateLocationBinding activateLocationLayout,
      @NonNull FrameLayout cardLayout, @NonNull RecyclerView categoriesRv, @NonNull View divider,
      @NonNull CardView filterCard, @NonNull LayoutToursNearbyInformationBinding informationLayout,
      @NonNull FrameLayout initializingLayout, @NonNull ProgressBar loadingPb,
      @NonNull Guideline mapGd, @NonNull FloatingActionButton myLocationFb,
      @NonNull TextView noToursDescriptionTv, @NonNull ConstraintLayout noToursInfoCl,
      @NonNull ImageView noToursIv, @NonNull TextView noToursTitleTv,
      @NonNull ProgressBar progressBar, @NonNull CardView tourStatusCard,
      @NonNull TextView tourStatusTv, @NonNull FrameLayout toursInfoFl,
      @NonNull ConstraintLayout toursLayout, @NonNull MapView toursMapView,
      @NonNull RecyclerView toursRv) {
    this.rootView = rootView;
    this.activateLocationLayout = activateLocationLayout;
    this.cardLayout = cardLayout;
    this.categoriesRv = categoriesRv;
    this.divider = divider;
    this.filterCard = filterCard;
    this.informationLayout = informationLayout;
    this.initializingLayout = initializingLayout;
    this.loadingPb = loadingPb;
    this.mapGd = mapGd;
    this.myLocationFb = myLocationFb;
    this.noToursDescriptionTv = noToursDescriptionTv;
    this.noToursInfoCl = noToursInfoCl;
    this.noToursIv = noToursIv;
    this.noToursTitleTv = noToursTitleTv;
    this.progressBar = progressBar;
    this.tourStatusCard = tourStatusCard;
    this.tourStatusTv = tourStatusTv;
    this.toursInfoFl = toursInfoFl;
    this.toursLayout = toursLayout;
    this.toursMapView = toursMapView;
    this.toursRv = toursRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToursNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToursNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout parameters, and
    // addView below attaches the root when asked. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tours_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToursNearbyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the first
    // absent view in this order, starting with activateLocationLayout.
    missingId: {
      id = R.id.activateLocationLayout;
      View activateLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateLocationLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before cardLayout and the later views are checked, so an
      // exception it throws is raised ahead of any later lookup.
      LayoutActivateLocationBinding binding_activateLocationLayout = LayoutActivateLocationBinding.bind(activateLocationLayout);

      id = R.id.cardLayout;
      FrameLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.categoriesRv;
      RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filterCard;
      CardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = R.id.informationLayout;
      View informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }
      // As with the first included section, a failure inside this nested bind propagates from
      // here, and the views after informationLayout are not checked.
      LayoutToursNearbyInformationBinding binding_informationLayout = LayoutToursNearbyInformationBinding.bind(informationLayout);

      id = R.id.initializingLayout;
      FrameLayout initializingLayout = ViewBindings.findChildViewById(rootView, id);
      if (initializingLayout == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.mapGd;
      // findChildViewById returns the generic type the variable asks for, so a view whose class
      // differs from Guideline would fail with a ClassCastException here rather than with the
      // missing-view message.
      Guideline mapGd = ViewBindings.findChildViewById(rootView, id);
      if (mapGd == null) {
        break missingId;
      }

      id = R.id.myLocationFb;
      FloatingActionButton myLocationFb = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFb == null) {
        break missingId;
      }

      id = R.id.noToursDescriptionTv;
      TextView noToursDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (noToursDescriptionTv == null) {
        break missingId;
      }

      id = R.id.noToursInfoCl;
      ConstraintLayout noToursInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (noToursInfoCl == null) {
        break missingId;
      }

      id = R.id.noToursIv;
      ImageView noToursIv = ViewBindings.findChildViewById(rootView, id);
      if (noToursIv == null) {
        break missingId;
      }

      id = R.id.noToursTitleTv;
      TextView noToursTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noToursTitleTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tourStatusCard;
      CardView tourStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (tourStatusCard == null) {
        break missingId;
      }

      id = R.id.tourStatusTv;
      TextView tourStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tourStatusTv == null) {
        break missingId;
      }

      id = R.id.toursInfoFl;
      FrameLayout toursInfoFl = ViewBindings.findChildViewById(rootView, id);
      if (toursInfoFl == null) {
        break missingId;
      }

      id = R.id.toursLayout;
      ConstraintLayout toursLayout = ViewBindings.findChildViewById(rootView, id);
      if (toursLayout == null) {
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

      // Reached only after all twenty-one lookups succeed; the cast requires the layout's root to
      // be a FrameLayout and throws ClassCastException otherwise.
      return new FragmentToursNearbyBinding((FrameLayout) rootView, binding_activateLocationLayout,
          cardLayout, categoriesRv, divider, filterCard, binding_informationLayout,
          initializingLayout, loadingPb, mapGd, myLocationFb, noToursDescriptionTv, noToursInfoCl,
          noToursIv, noToursTitleTv, progressBar, tourStatusCard, tourStatusTv, toursInfoFl,
          toursLayout, toursMapView, toursRv);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
