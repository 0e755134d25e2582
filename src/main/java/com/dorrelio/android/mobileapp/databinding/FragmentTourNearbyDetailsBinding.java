/*
 * Wraps the tour details screen from R.layout.fragment_tour_nearby_details in an object that holds
 * a typed reference to each view the screen needs, so callers use fields instead of repeated id
 * lookups. An instance comes either from inflate, which builds the view tree and passes its root
 * to bind, or from calling bind on a tree that already exists. bind finds every child by id and
 * binds three included sections through their own binding classes. Only after all of that does it
 * call the private constructor, so a returned instance never has a null field. The object keeps no
 * state beyond these final references.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTourNearbyDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is the concrete ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseInfoLayout;

  @NonNull
  public final ScrollView contentScrollView;

  /**
   * Holds the included section's own binding object, not its raw view; reviewsLayout and
   * scheduleLayout are held the same way.
   */
  @NonNull
  public final LayoutTourNearbyDetailsGeneralDataBinding descriptionLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final RecyclerView imagesRv;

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
  public final LayoutTourNearbyDetailsScheduleDataBinding scheduleLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has passed; the constructor just stores the references.
   */
  private FragmentTourNearbyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseInfoLayout, @NonNull ScrollView contentScrollView,
      @NonNull LayoutTourNearbyDetailsGeneralDataBinding descriptionLayout,
      @NonNull View divider, @NonNull View dividerTop, @NonNull TextView durationTv,
      @NonNull RecyclerView imagesRv, @NonNull ProgressBar loadingPb, @NonNull TextView nameTv,
      @NonNull View pickView, @NonNull TextView priceTv,
      @NonNull LayoutTourNearbyDetailsReviewBinding reviewsLayout,
      @NonNull LayoutTourNearbyDetailsScheduleDataBinding scheduleLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.baseInfoLayout = baseInfoLayout;
    this.contentScrollView = contentScrollView;
    this.descriptionLayout = descriptionLayout;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.durationTv = durationTv;
    this.imagesRv = imagesRv;
    this.loadingPb = loadingPb;
    this.nameTv = nameTv;
    this.pickView = pickView;
    this.priceTv = priceTv;
    this.reviewsLayout = reviewsLayout;
    this.scheduleLayout = scheduleLayout;
    this.tabLayout = tabLayout;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourNearbyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to take layout
    // parameters from and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourNearbyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; here the parent
    // only supplies layout parameters, and the explicit addView below does the attaching. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tour_nearby_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourNearbyDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step writes its id before searching, so the reported view is the first absent one in
    // this order; if both durationTv and priceTv were absent, the message would name durationTv.
    missingId: {
      id = R.id.baseInfoLayout;
      ConstraintLayout baseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoLayout == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      View descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }
      // The included section is bound right after its view is found, so an exception from that
      // nested bind is raised before any later view here is checked.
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
      LayoutTourNearbyDetailsReviewBinding binding_reviewsLayout = LayoutTourNearbyDetailsReviewBinding.bind(reviewsLayout);

      id = R.id.scheduleLayout;
      View scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }
      LayoutTourNearbyDetailsScheduleDataBinding binding_scheduleLayout = LayoutTourNearbyDetailsScheduleDataBinding.bind(scheduleLayout);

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

      // Reached only when all fifteen lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentTourNearbyDetailsBinding((ConstraintLayout) rootView, baseInfoLayout,
          contentScrollView, binding_descriptionLayout, divider, dividerTop, durationTv, imagesRv,
          loadingPb, nameTv, pickView, priceTv, binding_reviewsLayout, binding_scheduleLayout,
          tabLayout, typeTv);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
