/*
 * Binds the fragment_cancellation_booking layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. bind finds six required
 * children by ID and stores them as final fields. inflate builds the tree and hands its root to
 * bind, which throws a NullPointerException naming the first child it cannot find.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentCancellationBookingBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, and getRoot narrows its return type to match, so callers get the
   * concrete root type without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final Button noBt;

  @NonNull
  public final ContentLoadingProgressBar progressPb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final Button yesBt;

  private FragmentCancellationBookingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull Button noBt,
      @NonNull ContentLoadingProgressBar progressPb, @NonNull TextView titleTv,
      @NonNull AppToolbar toolbar, @NonNull Button yesBt) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.noBt = noBt;
    this.progressPb = progressPb;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.yesBt = yesBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; parent, if given, only
    // shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_cancellation_booking, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationBookingBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first. A break therefore leaves the ID of the missing view,
    // for example R.id.noBt when contentCl exists but noBt does not.
    int id;
    missingId: {
      id = R.id.contentCl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.noBt;
      Button noBt = ViewBindings.findChildViewById(rootView, id);
      if (noBt == null) {
        break missingId;
      }

      id = R.id.progressPb;
      ContentLoadingProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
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

      id = R.id.yesBt;
      Button yesBt = ViewBindings.findChildViewById(rootView, id);
      if (yesBt == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root must be a FrameLayout for
      // this cast to succeed.
      return new FragmentCancellationBookingBinding((FrameLayout) rootView, contentCl, noBt,
          progressPb, titleTv, toolbar, yesBt);
    }
    // Resolves the failing ID to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
