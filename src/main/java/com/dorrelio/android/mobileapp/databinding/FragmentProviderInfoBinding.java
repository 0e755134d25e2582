/*
 * Binds the provider info layout to typed fields, so callers reach each view without findViewById
 * calls or casts of their own. Both inflate methods inflate the layout and pass its root to bind,
 * which callers can also call directly on a root inflated elsewhere. bind looks up every required
 * id beneath the root in field order and only then calls the private constructor, so a returned
 * instance holds a non-null view in every field. The first id that cannot be found stops binding
 * with a NullPointerException whose message carries that id's resource name.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.dorrelio.android.mobileapp.view.custom.ShowMoreTextView;
import com.google.android.material.chip.ChipGroup;

public final class FragmentProviderInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to FrameLayout, so the
   * layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button allReviewsBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bookTourTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ShowMoreTextView descriptionTv;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Looked up beneath rootView like the other fields, so this ConstraintLayout is a descendant of
   * the FrameLayout root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ContentLoadingProgressBar progressPb;

  @NonNull
  public final TextView providerTv;

  @NonNull
  public final TextView reviewTitleTv;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group reviewsGroup;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final RecyclerView tourRv;

  @NonNull
  public final ChipGroup typesChipGroup;

  @NonNull
  public final TextView verifiedTv;

  /**
   * Called only from bind, after every lookup succeeded. Parameters are matched by position and
   * several share a type, such as the TextViews, so swapping two arguments would compile yet wire
   * a field to the wrong view.
   */
  private FragmentProviderInfoBinding(@NonNull FrameLayout rootView, @NonNull Button allReviewsBtn,
      @NonNull ImageView backIv, @NonNull TextView bookTourTv, @NonNull ImageView coverIv,
      @NonNull ShowMoreTextView descriptionTv, @NonNull View divider2, @NonNull View divider3,
      @NonNull ImageView logoIv, @NonNull TextView nameTv, @NonNull ConstraintLayout parentLayout,
      @NonNull ContentLoadingProgressBar progressPb, @NonNull TextView providerTv,
      @NonNull TextView reviewTitleTv, @NonNull Group reviewsGroup, @NonNull RecyclerView reviewsRv,
      @NonNull RecyclerView tourRv, @NonNull ChipGroup typesChipGroup, @NonNull TextView verifiedTv) {
    this.rootView = rootView;
    this.allReviewsBtn = allReviewsBtn;
    this.backIv = backIv;
    this.bookTourTv = bookTourTv;
    this.coverIv = coverIv;
    this.descriptionTv = descriptionTv;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.progressPb = progressPb;
    this.providerTv = providerTv;
    this.reviewTitleTv = reviewTitleTv;
    this.reviewsGroup = reviewsGroup;
    this.reviewsRv = reviewsRv;
    this.tourRv = tourRv;
    this.typesChipGroup = typesChipGroup;
    this.verifiedTv = verifiedTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProviderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater derives no LayoutParams for the root, so the root's layout_
    // attributes are not applied, and a container that adds it later uses its own default
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a given parent only lets the inflater build LayoutParams from
    // the root's layout_ attributes, and the call returns the layout root itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_provider_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProviderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below with id still
    // holding the id that failed; the block's only normal exit is the return, so reaching the code
    // after it means a view was missing.
    missingId: {
      id = R.id.allReviewsBtn;
      // findChildViewById is generic, so a view that has this id but another class fails here with
      // ClassCastException, not with the missing-view error.
      Button allReviewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (allReviewsBtn == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bookTourTv;
      TextView bookTourTv = ViewBindings.findChildViewById(rootView, id);
      if (bookTourTv == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      ShowMoreTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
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

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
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

      id = R.id.tourRv;
      RecyclerView tourRv = ViewBindings.findChildViewById(rootView, id);
      if (tourRv == null) {
        break missingId;
      }

      id = R.id.typesChipGroup;
      ChipGroup typesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesChipGroup == null) {
        break missingId;
      }

      id = R.id.verifiedTv;
      TextView verifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentProviderInfoBinding((FrameLayout) rootView, allReviewsBtn, backIv,
          bookTourTv, coverIv, descriptionTv, divider2, divider3, logoIv, nameTv, parentLayout,
          progressPb, providerTv, reviewTitleTv, reviewsGroup, reviewsRv, tourRv, typesChipGroup,
          verifiedTv);
    }
    // getResourceName gives the package:type/entry form, so a missing backIv yields a message
    // ending in id/backIv. Lookups run in field order, so when several ids are missing only the
    // first, counting from allReviewsBtn, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
