/*
 * Builds a typed holder for the views of R.layout.fragment_search_list, whose root is a
 * CoordinatorLayout. The inflate overloads inflate that layout and pass the result to bind. bind
 * finds each of the twelve child views by id under the root and returns a binding only when all of
 * them are present. The first id whose lookup returns null ends the search, and its resource name
 * goes into a NullPointerException.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Same contract as the search binding: final fields set once by a private constructor, reachable
 * only through inflate or bind.
 */
public final class FragmentSearchListBinding implements ViewBinding {
  /**
   * Reached through getRoot; unlike the search binding, no public field also refers to the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView countToursTv;

  @NonNull
  public final TextView countryCityTv;

  @NonNull
  public final TextView datesPickerTv;

  @NonNull
  public final TextView filterPickerTv;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final ConstraintLayout statisticCl;

  /**
   * This is the AppCompat Toolbar, so the view found under R.id.toolbar must be of that class when
   * bind assigns it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toursNearbyTv;

  @NonNull
  public final RecyclerView toursRv;

  private FragmentSearchListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backIv,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView countToursTv,
      @NonNull TextView countryCityTv, @NonNull TextView datesPickerTv,
      @NonNull TextView filterPickerTv, @NonNull ProgressBar loadingPb,
      @NonNull ConstraintLayout statisticCl, @NonNull Toolbar toolbar,
      @NonNull TextView toursNearbyTv, @NonNull RecyclerView toursRv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backIv = backIv;
    this.collapsingToolbar = collapsingToolbar;
    this.countToursTv = countToursTv;
    this.countryCityTv = countryCityTv;
    this.datesPickerTv = datesPickerTv;
    this.filterPickerTv = filterPickerTv;
    this.loadingPb = loadingPb;
    this.statisticCl = statisticCl;
    this.toolbar = toolbar;
    this.toursNearbyTv = toursNearbyTv;
    this.toursRv = toursRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done by hand below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds all twelve ids under a CoordinatorLayout root. Lookups follow
   * the written order, so if loadingPb and toursRv are both absent, the break fires at loadingPb
   * and only that id is reported.
   */
  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A successful bind returns from inside this block, so the code after it runs only after a
    // break.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.countToursTv;
      TextView countToursTv = ViewBindings.findChildViewById(rootView, id);
      if (countToursTv == null) {
        break missingId;
      }

      id = R.id.countryCityTv;
      TextView countryCityTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCityTv == null) {
        break missingId;
      }

      id = R.id.datesPickerTv;
      TextView datesPickerTv = ViewBindings.findChildViewById(rootView, id);
      if (datesPickerTv == null) {
        break missingId;
      }

      id = R.id.filterPickerTv;
      TextView filterPickerTv = ViewBindings.findChildViewById(rootView, id);
      if (filterPickerTv == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.statisticCl;
      ConstraintLayout statisticCl = ViewBindings.findChildViewById(rootView, id);
      if (statisticCl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toursNearbyTv;
      TextView toursNearbyTv = ViewBindings.findChildViewById(rootView, id);
      if (toursNearbyTv == null) {
        break missingId;
      }

      id = R.id.toursRv;
      RecyclerView toursRv = ViewBindings.findChildViewById(rootView, id);
      if (toursRv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // CoordinatorLayout passes the id checks and then fails here with a ClassCastException.
      return new FragmentSearchListBinding((CoordinatorLayout) rootView, appBar, backIv,
          collapsingToolbar, countToursTv, countryCityTv, datesPickerTv, filterPickerTv, loadingPb,
          statisticCl, toolbar, toursNearbyTv, toursRv);
    }
    // id is the last value set before the break, which is the missing view's id, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
