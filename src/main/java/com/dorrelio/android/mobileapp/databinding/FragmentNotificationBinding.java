/*
 * Binds the views of the fragment_notification layout, whose ConstraintLayout root holds a back
 * image, tour and provider info sections, a ContentLoadingProgressBar and a FrameLayout container.
 * inflate always ends in bind, which resolves the ten child views in a fixed order. The first view
 * that is not found ends the lookups, and its resource name goes into a NullPointerException. A
 * returned binding therefore holds no null fields, each set once in the private constructor.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * This FrameLayout is exposed as a container; bind only checks that it exists and does not look
   * at its children.
   */
  @NonNull
  public final FrameLayout notificationContainer;

  /**
   * The view at this ID must be a ContentLoadingProgressBar or a subclass of it; a plain
   * ProgressBar there would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar progressPb;

  @NonNull
  public final ConstraintLayout providerInfoLayout;

  @NonNull
  public final ImageView providerIv;

  @NonNull
  public final TextView providerNameTv;

  @NonNull
  public final TextView tourDateTv;

  @NonNull
  public final ConstraintLayout tourInfoLayout;

  @NonNull
  public final ImageView tourLogoIv;

  @NonNull
  public final TextView tourNameTv;

  /**
   * The constructor is private so that bind, after its null checks, is the only way to build a
   * binding.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout notificationContainer,
      @NonNull ContentLoadingProgressBar progressPb,
      @NonNull ConstraintLayout providerInfoLayout, @NonNull ImageView providerIv,
      @NonNull TextView providerNameTv, @NonNull TextView tourDateTv,
      @NonNull ConstraintLayout tourInfoLayout, @NonNull ImageView tourLogoIv,
      @NonNull TextView tourNameTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.notificationContainer = notificationContainer;
    this.progressPb = progressPb;
    this.providerInfoLayout = providerInfoLayout;
    this.providerIv = providerIv;
    this.providerNameTv = providerNameTv;
    this.tourDateTv = tourDateTv;
    this.tourInfoLayout = tourInfoLayout;
    this.tourLogoIv = tourLogoIv;
    this.tourNameTv = tourNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns the layout root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and a break leaves id naming the first absent view. For
    // example, if tourDateTv is missing, the block exits before tourInfoLayout is checked.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches below rootView and casts its generic result to ImageView at
      // this assignment.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      FrameLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.progressPb;
      ContentLoadingProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.providerInfoLayout;
      ConstraintLayout providerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerInfoLayout == null) {
        break missingId;
      }

      id = R.id.providerIv;
      ImageView providerIv = ViewBindings.findChildViewById(rootView, id);
      if (providerIv == null) {
        break missingId;
      }

      id = R.id.providerNameTv;
      TextView providerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (providerNameTv == null) {
        break missingId;
      }

      id = R.id.tourDateTv;
      TextView tourDateTv = ViewBindings.findChildViewById(rootView, id);
      if (tourDateTv == null) {
        break missingId;
      }

      id = R.id.tourInfoLayout;
      ConstraintLayout tourInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourInfoLayout == null) {
        break missingId;
      }

      id = R.id.tourLogoIv;
      ImageView tourLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (tourLogoIv == null) {
        break missingId;
      }

      id = R.id.tourNameTv;
      TextView tourNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tourNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, backIv,
          notificationContainer, progressPb, providerInfoLayout, providerIv, providerNameTv,
          tourDateTv, tourInfoLayout, tourLogoIv, tourNameTv);
    }
    // This is reached only via a break, and it maps the failing ID to its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
