/*
 * Holds typed references to the views of the fragment_tour_details layout, so callers use fields
 * instead of repeated ID lookups. The two inflate methods turn the layout resource into a view
 * tree and hand its root to bind. bind looks up each required view by ID in a fixed order, wraps
 * the included provider layout in its own binding, and passes everything to the private
 * constructor. bind stops at the first absent view and throws a NullPointerException naming that
 * view's resource, so an instance exists only when every lookup in bind has succeeded. All
 * references are final and set once in the constructor.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.ShowMoreTextView;
import com.dorrelio.android.mobileapp.view.custom.TourImagesLayout;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, since the constructor is private.
 */
public final class FragmentTourDetailsBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it is given to FrameLayout and also passes
   * that same view as parentLayout, so both fields hold one object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group is not drawn itself; it changes the visibility of the views it
   * references, so setting this one affects all of its members together.
   */
  @NonNull
  public final Group activitiesGroup;

  @NonNull
  public final RecyclerView activitiesRv;

  @NonNull
  public final TextView activitiesTitleTv;

  @NonNull
  public final RecyclerView additionalInfoRv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final Button allReviewsBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Group calendarGroup;

  @NonNull
  public final ImageView calendarIv;

  @NonNull
  public final RecyclerView calendarRv;

  /**
   * Named like a group but typed as FrameLayout, so it is a real container, unlike the
   * ConstraintLayout Group fields.
   */
  @NonNull
  public final FrameLayout closestDateGroup;

  @NonNull
  public final TextView closestTourTv;

  @NonNull
  public final NestedScrollView contentNS;

  @NonNull
  public final ShowMoreTextView descriptionTv;

  @NonNull
  public final Group directionGroup;

  /**
   * Plain Views with no specific widget type; bind only checks that they exist.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView emptyClosestTourTv;

  @NonNull
  public final ImageView faveIv;

  @NonNull
  public final TourImagesLayout imagesIv;

  @NonNull
  public final TextView inactiveDescription;

  @NonNull
  public final TextView inactiveTitleTv;

  @NonNull
  public final ConstraintLayout inactiveTourCl;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final TextView meetingTitleTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final View monthView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView nearestCitiesRv;

  @NonNull
  public final TextView nearestCitiesTv;

  @NonNull
  public final RecyclerView organizedByRv;

  @NonNull
  public final TextView organizedByTv;

  /**
   * Not looked up by ID. bind fills it with the root itself, so this field and getRoot return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final TextView priceTv;

  /**
   * An androidx ContentLoadingProgressBar, whose show and hide calls apply a short delay and a
   * minimum display time to avoid flicker.
   */
  @NonNull
  public final ContentLoadingProgressBar progressPb;

  /**
   * A nested binding rather than a view. bind finds the included layout's root by
   * R.id.providerLayout and wraps it with ItemTourByProviderBinding.bind, so views inside that
   * layout are reached through this object's fields.
   */
  @NonNull
  public final ItemTourByProviderBinding providerLayout;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final TextView reviewTitleTv;

  @NonNull
  public final Group reviewsGroup;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final Button seeDatesBt;

  @NonNull
  public final TextView seeDatesClosestTourTv;

  @NonNull
  public final LinearLayout seeDatesLayout;

  @NonNull
  public final TextView seeDatesPriceFromTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView tavLogo;

  @NonNull
  public final ConstraintLayout tourInfoLayout;

  @NonNull
  public final ScaleRatingBar tourRatingRb;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final View view4;

  /**
   * Only stores its arguments; all null checks happen in bind before this runs, which is why every
   * field can carry NonNull. The argument order must match the call in bind exactly, because many
   * parameters share a type, such as the TextViews and plain Views, and a swapped pair would still
   * compile.
   */
  private FragmentTourDetailsBinding(@NonNull FrameLayout rootView, @NonNull Group activitiesGroup,
      @NonNull RecyclerView activitiesRv, @NonNull TextView activitiesTitleTv,
      @NonNull RecyclerView additionalInfoRv, @NonNull TextView addressTv,
      @NonNull Button allReviewsBtn, @NonNull ImageView backIv, @NonNull Group calendarGroup,
      @NonNull ImageView calendarIv, @NonNull RecyclerView calendarRv,
      @NonNull FrameLayout closestDateGroup, @NonNull TextView closestTourTv,
      @NonNull NestedScrollView contentNS, @NonNull ShowMoreTextView descriptionTv,
      @NonNull Group directionGroup, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View dividerTop, @NonNull TextView durationTv, @NonNull TextView emptyClosestTourTv,
      @NonNull ImageView faveIv, @NonNull TourImagesLayout imagesIv,
      @NonNull TextView inactiveDescription, @NonNull TextView inactiveTitleTv,
      @NonNull ConstraintLayout inactiveTourCl, @NonNull RecyclerView languageRv,
      @NonNull TextView meetingTitleTv, @NonNull TextView monthTv, @NonNull View monthView,
      @NonNull TextView nameTv, @NonNull RecyclerView nearestCitiesRv,
      @NonNull TextView nearestCitiesTv, @NonNull RecyclerView organizedByRv,
      @NonNull TextView organizedByTv, @NonNull FrameLayout parentLayout, @NonNull TextView priceTv,
      @NonNull ContentLoadingProgressBar progressPb,
      @NonNull ItemTourByProviderBinding providerLayout, @NonNull TextView ratingTv,
      @NonNull TextView reviewTitleTv, @NonNull Group reviewsGroup,
      @NonNull RecyclerView reviewsRv, @NonNull Button seeDatesBt,
      @NonNull TextView seeDatesClosestTourTv, @NonNull LinearLayout seeDatesLayout,
      @NonNull TextView seeDatesPriceFromTv, @NonNull ImageView shareIv, @NonNull ImageView tavLogo,
      @NonNull ConstraintLayout tourInfoLayout, @NonNull ScaleRatingBar tourRatingRb,
      @NonNull TextView typeTv, @NonNull View view4) {
    this.rootView = rootView;
    this.activitiesGroup = activitiesGroup;
    this.activitiesRv = activitiesRv;
    this.activitiesTitleTv = activitiesTitleTv;
    this.additionalInfoRv = additionalInfoRv;
    this.addressTv = addressTv;
    this.allReviewsBtn = allReviewsBtn;
    this.backIv = backIv;
    this.calendarGroup = calendarGroup;
    this.calendarIv = calendarIv;
    this.calendarRv = calendarRv;
    this.closestDateGroup = closestDateGroup;
    this.closestTourTv = closestTourTv;
    this.contentNS = contentNS;
    this.descriptionTv = descriptionTv;
    this.directionGroup = directionGroup;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.dividerTop = dividerTop;
    this.durationTv = durationTv;
    this.emptyClosestTourTv = emptyClosestTourTv;
    this.faveIv = faveIv;
    this.imagesIv = imagesIv;
    this.inactiveDescription = inactiveDescription;
    this.inactiveTitleTv = inactiveTitleTv;
    this.inactiveTourCl = inactiveTourCl;
    this.languageRv = languageRv;
    this.meetingTitleTv = meetingTitleTv;
    this.monthTv = monthTv;
    this.monthView = monthView;
    this.nameTv = nameTv;
    this.nearestCitiesRv = nearestCitiesRv;
    this.nearestCitiesTv = nearestCitiesTv;
    this.organizedByRv = organizedByRv;
    this.organizedByTv = organizedByTv;
    // Receives the root again from bind, so this and rootView alias one view.
    this.parentLayout = parentLayout;
    this.priceTv = priceTv;
    this.progressPb = progressPb;
    this.providerLayout = providerLayout;
    this.ratingTv = ratingTv;
    this.reviewTitleTv = reviewTitleTv;
    this.reviewsGroup = reviewsGroup;
    this.reviewsRv = reviewsRv;
    this.seeDatesBt = seeDatesBt;
    this.seeDatesClosestTourTv = seeDatesClosestTourTv;
    this.seeDatesLayout = seeDatesLayout;
    this.seeDatesPriceFromTv = seeDatesPriceFromTv;
    this.shareIv = shareIv;
    this.tavLogo = tavLogo;
    this.tourInfoLayout = tourInfoLayout;
    this.tourRatingRb = tourRatingRb;
    this.typeTv = typeTv;
    this.view4 = view4;
  }

  /**
   * Returns the FrameLayout root, narrowing the View return type declared by ViewBinding; this is
   * the view to place in a hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; same as the three-argument form with null and false.
   */
  @NonNull
  public static FragmentTourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. A non-null parent is
    // still used by LayoutInflater to build suitable layout params for the root, while inflating
    // with attach set to true would return the parent instead of the layout's root, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_tour_details, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view stays attached even if bind then throws for a missing child.
      parent.addView(root);
    }
    // Binding always starts from the layout root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from this layout, not only ones inflated by this class.
   * rootView must be a FrameLayout, or the casts below throw ClassCastException before the
   * constructor runs.
   */
  @NonNull
  public static FragmentTourDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails it still holds that ID, which
    // the error message after the block reports.
    int id;
    // Labeled block used as a single failure exit: any break jumps past the return to the throw at
    // the end, so a successful run leaves only through the return.
    missingId: {
      // Lookups run in alphabetical field order and the first absent one ends the search.
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // the root's own ID is never matched here.
      id = R.id.activitiesGroup;
      // findChildViewById returns a generic type, so a view with the right ID but a different
      // class fails with ClassCastException at this assignment, not through the missing-ID path.
      Group activitiesGroup = ViewBindings.findChildViewById(rootView, id);
      if (activitiesGroup == null) {
        break missingId;
      }

      // Trace: if the layout lacked activitiesRv, the activitiesGroup lookup succeeds, id becomes
      // R.id.activitiesRv, the lookup returns null, and the break leaves id at that value for the
      // message.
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

      id = R.id.additionalInfoRv;
      RecyclerView additionalInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoRv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.allReviewsBtn;
      Button allReviewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (allReviewsBtn == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.calendarGroup;
      Group calendarGroup = ViewBindings.findChildViewById(rootView, id);
      if (calendarGroup == null) {
        break missingId;
      }

      id = R.id.calendarIv;
      ImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.calendarRv;
      RecyclerView calendarRv = ViewBindings.findChildViewById(rootView, id);
      if (calendarRv == null) {
        break missingId;
      }

      id = R.id.closestDateGroup;
      FrameLayout closestDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (closestDateGroup == null) {
        break missingId;
      }

      id = R.id.closestTourTv;
      TextView closestTourTv = ViewBindings.findChildViewById(rootView, id);
      if (closestTourTv == null) {
        break missingId;
      }

      id = R.id.contentNS;
      NestedScrollView contentNS = ViewBindings.findChildViewById(rootView, id);
      if (contentNS == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      ShowMoreTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.directionGroup;
      Group directionGroup = ViewBindings.findChildViewById(rootView, id);
      if (directionGroup == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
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

      id = R.id.emptyClosestTourTv;
      TextView emptyClosestTourTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyClosestTourTv == null) {
        break missingId;
      }

      id = R.id.faveIv;
      ImageView faveIv = ViewBindings.findChildViewById(rootView, id);
      if (faveIv == null) {
        break missingId;
      }

      id = R.id.imagesIv;
      TourImagesLayout imagesIv = ViewBindings.findChildViewById(rootView, id);
      if (imagesIv == null) {
        break missingId;
      }

      id = R.id.inactiveDescription;
      TextView inactiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (inactiveDescription == null) {
        break missingId;
      }

      id = R.id.inactiveTitleTv;
      TextView inactiveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTitleTv == null) {
        break missingId;
      }

      id = R.id.inactiveTourCl;
      ConstraintLayout inactiveTourCl = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTourCl == null) {
        break missingId;
      }

      id = R.id.languageRv;
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }

      id = R.id.meetingTitleTv;
      TextView meetingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitleTv == null) {
        break missingId;
      }

      id = R.id.monthTv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.monthView;
      View monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nearestCitiesRv;
      RecyclerView nearestCitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (nearestCitiesRv == null) {
        break missingId;
      }

      id = R.id.nearestCitiesTv;
      TextView nearestCitiesTv = ViewBindings.findChildViewById(rootView, id);
      if (nearestCitiesTv == null) {
        break missingId;
      }

      id = R.id.organizedByRv;
      RecyclerView organizedByRv = ViewBindings.findChildViewById(rootView, id);
      if (organizedByRv == null) {
        break missingId;
      }

      id = R.id.organizedByTv;
      TextView organizedByTv = ViewBindings.findChildViewById(rootView, id);
      if (organizedByTv == null) {
        break missingId;
      }

      // The root carries the parentLayout ID, and the child search would not find it, so the root
      // is reused directly. This step cannot fail and does not change id.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.progressPb;
      ContentLoadingProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      // Fetched as a plain View because only the included layout's root is needed before wrapping
      // it.
      id = R.id.providerLayout;
      View providerLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerLayout == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding, whose fields then reach the views
      // inside that layout. This call runs before the remaining lookups, so it happens even if a
      // later view turns out to be missing.
      ItemTourByProviderBinding binding_providerLayout = ItemTourByProviderBinding.bind(providerLayout);

      id = R.id.ratingTv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.reviewTitleTv;
      TextView reviewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTv == null) {
        break missingId;
      }

      id = R.id.reviewsGroup;
      Group reviewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewsGroup == null) {
        break missingId;
      }

      id = R.id.reviewsRv;
      RecyclerView reviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      id = R.id.seeDatesBt;
      Button seeDatesBt = ViewBindings.findChildViewById(rootView, id);
      if (seeDatesBt == null) {
        break missingId;
      }

      id = R.id.seeDatesClosestTourTv;
      TextView seeDatesClosestTourTv = ViewBindings.findChildViewById(rootView, id);
      if (seeDatesClosestTourTv == null) {
        break missingId;
      }

      id = R.id.seeDatesLayout;
      LinearLayout seeDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeDatesLayout == null) {
        break missingId;
      }

      id = R.id.seeDatesPriceFromTv;
      TextView seeDatesPriceFromTv = ViewBindings.findChildViewById(rootView, id);
      if (seeDatesPriceFromTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tavLogo;
      ImageView tavLogo = ViewBindings.findChildViewById(rootView, id);
      if (tavLogo == null) {
        break missingId;
      }

      id = R.id.tourInfoLayout;
      ConstraintLayout tourInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourInfoLayout == null) {
        break missingId;
      }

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

      // Last lookup; getting past it means every required view was found.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The rootView argument and parentLayout are the same FrameLayout, and
      // binding_providerLayout is passed in place of the raw included view.
      return new FragmentTourDetailsBinding((FrameLayout) rootView, activitiesGroup, activitiesRv,
          activitiesTitleTv, additionalInfoRv, addressTv, allReviewsBtn, backIv, calendarGroup,
          calendarIv, calendarRv, closestDateGroup, closestTourTv, contentNS, descriptionTv,
          directionGroup, divider2, divider3, divider4, divider5, divider6, dividerTop, durationTv,
          emptyClosestTourTv, faveIv, imagesIv, inactiveDescription, inactiveTitleTv, inactiveTourCl,
          languageRv, meetingTitleTv, monthTv, monthView, nameTv, nearestCitiesRv, nearestCitiesTv,
          organizedByRv, organizedByTv, parentLayout, priceTv, progressPb, binding_providerLayout,
          ratingTv, reviewTitleTv, reviewsGroup, reviewsRv, seeDatesBt, seeDatesClosestTourTv,
          seeDatesLayout, seeDatesPriceFromTv, shareIv, tavLogo, tourInfoLayout, tourRatingRb,
          typeTv, view4);
    }
    // Reached only through a break. getResourceName turns the stored ID into a package:type/entry
    // string, for example one ending in id/calendarRv, so the message names the absent view. It
    // throws Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure as a NullPointerException, so no binding is ever returned with a null
    // view in a NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
