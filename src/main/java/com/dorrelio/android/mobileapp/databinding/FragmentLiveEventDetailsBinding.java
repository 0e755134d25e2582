/*
 * Binds the live-event details screen. inflate creates R.layout.fragment_live_event_details, and
 * bind resolves seventeen children of a ConstraintLayout root into final fields. Two of these,
 * descriptionLayout and reviewsLayout, are not views. They are nested binding objects, built by
 * passing the found view to that binding class's own bind, so callers reach their inner views
 * through a second level of fields. bind checks the ids in field order and stops at the first
 * absent one, so the holder is either complete or never created.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveEventDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availablePlacesTv;

  @NonNull
  public final ConstraintLayout baseInfoLayout;

  @NonNull
  public final Button bookTourBt;

  @NonNull
  public final ScrollView contentScrollView;

  /**
   * Not a View: it is a binding wrapped around the view found under R.id.descriptionLayout, and
   * its inner views are reached through its own fields.
   */
  @NonNull
  public final LayoutTourNearbyDetailsGeneralDataBinding descriptionLayout;

  /**
   * Declared as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View pickView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LayoutTourNearbyDetailsReviewBinding reviewsLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView typeTv;

  /**
   * Parameter order must match the argument order in bind. Many parameters share the types
   * TextView or View, so swapping two of them would still compile and silently bind the wrong
   * widget.
   */
  private FragmentLiveEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availablePlacesTv, @NonNull ConstraintLayout baseInfoLayout,
      @NonNull Button bookTourBt, @NonNull ScrollView contentScrollView,
      @NonNull LayoutTourNearbyDetailsGeneralDataBinding descriptionLayout, @NonNull View divider,
      @NonNull View dividerTop, @NonNull TextView durationTv, @NonNull RecyclerView imagesRv,
      @NonNull TextView languageTv, @NonNull ProgressBar loadingPb, @NonNull TextView nameTv,
      @NonNull View pickView, @NonNull TextView priceTv,
      @NonNull LayoutTourNearbyDetailsReviewBinding reviewsLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.availablePlacesTv = availablePlacesTv;
    this.baseInfoLayout = baseInfoLayout;
    this.bookTourBt = bookTourBt;
    this.contentScrollView = contentScrollView;
    this.descriptionLayout = descriptionLayout;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.durationTv = durationTv;
    this.imagesRv = imagesRv;
    this.languageTv = languageTv;
    this.loadingPb = loadingPb;
    this.nameTv = nameTv;
    this.pickView = pickView;
    this.priceTv = priceTv;
    this.reviewsLayout = reviewsLayout;
    this.tabLayout = tabLayout;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the returned view and lets parent only shape
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_live_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEventDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Plain views and nested bindings are checked in one sequence. A later lookup never runs once
    // an earlier one fails.
    missingId: {
      id = R.id.availablePlacesTv;
      TextView availablePlacesTv = ViewBindings.findChildViewById(rootView, id);
      if (availablePlacesTv == null) {
        break missingId;
      }

      id = R.id.baseInfoLayout;
      ConstraintLayout baseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoLayout == null) {
        break missingId;
      }

      id = R.id.bookTourBt;
      Button bookTourBt = ViewBindings.findChildViewById(rootView, id);
      if (bookTourBt == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      // Found as a plain View because its class is not needed here. It is only passed on to the
      // nested binding's bind.
      View descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it raises propagates from here, before
      // divider and the later ids are checked.
      LayoutTourNearbyDetailsGeneralDataBinding binding_descriptionLayout = LayoutTourNearbyDetailsGeneralDataBinding.bind(descriptionLayout);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.imagesRv;
      RecyclerView imagesRv = ViewBindings.findChildViewById(rootView, id);
      if (imagesRv == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pickView;
      View pickView = ViewBindings.findChildViewById(rootView, id);
      if (pickView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.reviewsLayout;
      View reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }
      // As with descriptionLayout, any exception from this nested bind propagates before tabLayout
      // and typeTv are looked up.
      LayoutTourNearbyDetailsReviewBinding binding_reviewsLayout = LayoutTourNearbyDetailsReviewBinding.bind(reviewsLayout);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The nested bindings are passed here, not the raw views found for descriptionLayout and
      // reviewsLayout. The argument order must match the constructor's parameter order.
      return new FragmentLiveEventDetailsBinding((ConstraintLayout) rootView, availablePlacesTv,
          baseInfoLayout, bookTourBt, contentScrollView, binding_descriptionLayout, divider,
          dividerTop, durationTv, imagesRv, languageTv, loadingPb, nameTv, pickView, priceTv,
          binding_reviewsLayout, tabLayout, typeTv);
    }
    // id names the first failing lookup. For example, if divider and priceTv are both absent, the
    // break happens at divider and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
