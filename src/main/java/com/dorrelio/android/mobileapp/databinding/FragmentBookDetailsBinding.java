/*
 * Binds the 29 child views of the fragment_book_details layout, whose root is a ConstraintLayout,
 * to typed final fields. The inflate overloads build the layout and pass the root to bind. bind
 * looks up every child in a fixed order and, only if all are present, passes them to the private
 * constructor; the first missing id ends the lookups with a NullPointerException naming it. The
 * fields include several generic and project view types (plain Views, a Group, a MapView, progress
 * bars and custom info views). Each is resolved only by id and declared type, so the layout must
 * provide a view of that type under each id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;
import com.dorrelio.android.mobileapp.view.main.profile.booking.details.InfoDetailsView;
import com.dorrelio.android.mobileapp.view.main.profile.booking.details.InfoEditView;
import com.google.android.gms.maps.MapView;

public final class FragmentBookDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available on it without
   * a cast; the same holds for the other divider fields and detailsShader.
   */
  @NonNull
  public final View activitiesDivider;

  /**
   * Nothing in this binding sets an adapter or layout manager; the RecyclerView shows no items
   * until the caller supplies both.
   */
  @NonNull
  public final RecyclerView activitiesRv;

  @NonNull
  public final TextView activitiesTitleTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final View arrivalDivider;

  @NonNull
  public final TextView arrivalTitleTv;

  @NonNull
  public final TextView arrivalTv;

  @NonNull
  public final ConstraintLayout bookInfoLayout;

  @NonNull
  public final TextView bookInfoTitle;

  @NonNull
  public final ConstraintLayout contentLl;

  /**
   * Typed as the project's InfoEditView, so the view the layout declares under detailsEdit must be
   * of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InfoEditView detailsEdit;

  @NonNull
  public final InfoDetailsView detailsInfo;

  /**
   * One of two ContentLoadingProgressBar fields, with progressPb. Their show and hide calls apply
   * that class's minimum delay and minimum display time rather than switching visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar detailsPb;

  @NonNull
  public final View detailsShader;

  @NonNull
  public final Button directionBtn;

  /**
   * A ConstraintLayout Group. Setting its visibility changes the visibility of every view it
   * references, so one call on editLoading shows or hides several views together.
   */
  @NonNull
  public final Group editLoading;

  @NonNull
  public final View mapDivider;

  /**
   * A Google Maps MapView. It renders only once the host forwards lifecycle calls such as onCreate
   * and onResume to it, and this binding makes none of those calls.
   */
  @NonNull
  public final MapView meetingPointMapView;

  @NonNull
  public final TextView meetingPointTv;

  @NonNull
  public final View noteDivider;

  @NonNull
  public final TextView noteTitleTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final TextView paymentTitleTv;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final ContentLoadingProgressBar progressPb;

  @NonNull
  public final TextView providerTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView totalCostTv;

  /**
   * Many parameters share a type (twelve TextViews and five plain Views), so two swapped arguments
   * still compile. Each argument's position must match the field it is assigned to.
   */
  private FragmentBookDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activitiesDivider, @NonNull RecyclerView activitiesRv,
      @NonNull TextView activitiesTitleTv, @NonNull TextView addressTv,
      @NonNull View arrivalDivider, @NonNull TextView arrivalTitleTv, @NonNull TextView arrivalTv,
      @NonNull ConstraintLayout bookInfoLayout, @NonNull TextView bookInfoTitle,
      @NonNull ConstraintLayout contentLl, @NonNull InfoEditView detailsEdit,
      @NonNull InfoDetailsView detailsInfo, @NonNull ContentLoadingProgressBar detailsPb,
      @NonNull View detailsShader, @NonNull Button directionBtn, @NonNull Group editLoading,
      @NonNull View mapDivider, @NonNull MapView meetingPointMapView,
      @NonNull TextView meetingPointTv, @NonNull View noteDivider, @NonNull TextView noteTitleTv,
      @NonNull TextView noteTv, @NonNull TextView paymentTitleTv, @NonNull ImageView pictureIv,
      @NonNull ContentLoadingProgressBar progressPb, @NonNull TextView providerTv,
      @NonNull TextView titleTv, @NonNull AppToolbar toolbar, @NonNull TextView totalCostTv) {
    this.rootView = rootView;
    this.activitiesDivider = activitiesDivider;
    this.activitiesRv = activitiesRv;
    this.activitiesTitleTv = activitiesTitleTv;
    this.addressTv = addressTv;
    this.arrivalDivider = arrivalDivider;
    this.arrivalTitleTv = arrivalTitleTv;
    this.arrivalTv = arrivalTv;
    this.bookInfoLayout = bookInfoLayout;
    this.bookInfoTitle = bookInfoTitle;
    this.contentLl = contentLl;
    this.detailsEdit = detailsEdit;
    this.detailsInfo = detailsInfo;
    this.detailsPb = detailsPb;
    this.detailsShader = detailsShader;
    this.directionBtn = directionBtn;
    this.editLoading = editLoading;
    this.mapDivider = mapDivider;
    this.meetingPointMapView = meetingPointMapView;
    this.meetingPointTv = meetingPointTv;
    this.noteDivider = noteDivider;
    this.noteTitleTv = noteTitleTv;
    this.noteTv = noteTv;
    this.paymentTitleTv = paymentTitleTv;
    this.pictureIv = pictureIv;
    this.progressPb = progressPb;
    this.providerTv = providerTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.totalCostTv = totalCostTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's ConstraintLayout itself, which bind casts; a
    // parent is still used for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a search returns null and breaks out of
    // this block, id names exactly the view that was missing. Lookups stop at the first failure.
    missingId: {
      id = R.id.activitiesDivider;
      // findChildViewById is generic, so each result is cast to the declared local type on
      // assignment. A view of another class under this id would throw ClassCastException rather
      // than break out of the block.
      View activitiesDivider = ViewBindings.findChildViewById(rootView, id);
      if (activitiesDivider == null) {
        break missingId;
      }

      id = R.id.activitiesRv;
      RecyclerView activitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRv == null) {
        break missingId;
      }

      id = R.id.activitiesTitleTv;
      TextView activitiesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (activitiesTitleTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.arrivalDivider;
      View arrivalDivider = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDivider == null) {
        break missingId;
      }

      id = R.id.arrivalTitleTv;
      TextView arrivalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTitleTv == null) {
        break missingId;
      }

      id = R.id.arrivalTv;
      TextView arrivalTv = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTv == null) {
        break missingId;
      }

      id = R.id.bookInfoLayout;
      ConstraintLayout bookInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoLayout == null) {
        break missingId;
      }

      id = R.id.bookInfoTitle;
      TextView bookInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoTitle == null) {
        break missingId;
      }

      id = R.id.contentLl;
      ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.detailsEdit;
      InfoEditView detailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailsEdit == null) {
        break missingId;
      }

      id = R.id.detailsInfo;
      InfoDetailsView detailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailsInfo == null) {
        break missingId;
      }

      id = R.id.detailsPb;
      ContentLoadingProgressBar detailsPb = ViewBindings.findChildViewById(rootView, id);
      if (detailsPb == null) {
        break missingId;
      }

      id = R.id.detailsShader;
      View detailsShader = ViewBindings.findChildViewById(rootView, id);
      if (detailsShader == null) {
        break missingId;
      }

      id = R.id.directionBtn;
      Button directionBtn = ViewBindings.findChildViewById(rootView, id);
      if (directionBtn == null) {
        break missingId;
      }

      // This id resource is named edit_loading in the layout, while the field it fills is
      // editLoading. A rename in the layout must be matched here.
      id = R.id.edit_loading;
      Group editLoading = ViewBindings.findChildViewById(rootView, id);
      if (editLoading == null) {
        break missingId;
      }

      id = R.id.mapDivider;
      View mapDivider = ViewBindings.findChildViewById(rootView, id);
      if (mapDivider == null) {
        break missingId;
      }

      id = R.id.meetingPointMapView;
      MapView meetingPointMapView = ViewBindings.findChildViewById(rootView, id);
      if (meetingPointMapView == null) {
        break missingId;
      }

      id = R.id.meetingPointTv;
      TextView meetingPointTv = ViewBindings.findChildViewById(rootView, id);
      if (meetingPointTv == null) {
        break missingId;
      }

      id = R.id.noteDivider;
      View noteDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.noteTitleTv;
      TextView noteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTitleTv == null) {
        break missingId;
      }

      id = R.id.noteTv;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.paymentTitleTv;
      TextView paymentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleTv == null) {
        break missingId;
      }

      id = R.id.pictureIv;
      ImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.progressPb;
      ContentLoadingProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.providerTv;
      TextView providerTv = ViewBindings.findChildViewById(rootView, id);
      if (providerTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalCostTv;
      TextView totalCostTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCostTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The argument
      // list follows the constructor's parameter order, which also matches the lookup order above.
      return new FragmentBookDetailsBinding((ConstraintLayout) rootView, activitiesDivider,
          activitiesRv, activitiesTitleTv, addressTv, arrivalDivider, arrivalTitleTv, arrivalTv,
          bookInfoLayout, bookInfoTitle, contentLl, detailsEdit, detailsInfo, detailsPb,
          detailsShader, directionBtn, editLoading, mapDivider, meetingPointMapView,
          meetingPointTv, noteDivider, noteTitleTv, noteTv, paymentTitleTv, pictureIv, progressPb,
          providerTv, titleTv, toolbar, totalCostTv);
    }
    // For example, if the first fifteen lookups succeed and edit_loading is absent, id is
    // R.id.edit_loading, the message ends with the package:id/edit_loading resource name, and the
    // thirteen views after it are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
