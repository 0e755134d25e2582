/*
 * Inflates or binds the fragment_payments layout and exposes its ConstraintLayout root and six
 * child views: a LottieAnimationView, a ProgressBar, a TextView, a ConstraintLayout, a
 * RecyclerView and an AppToolbar. Both inflate overloads hand the inflated tree to bind. bind
 * checks the ids in declaration order and creates the binding only after all six are resolved.
 * Callers get either a fully populated instance or an exception, never a partly bound object.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView noMessageTv;

  @NonNull
  public final ConstraintLayout noPaymentsLayout;

  @NonNull
  public final RecyclerView paymentsRV;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ProgressBar loadingPb,
      @NonNull TextView noMessageTv, @NonNull ConstraintLayout noPaymentsLayout,
      @NonNull RecyclerView paymentsRV, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.loadingPb = loadingPb;
    this.noMessageTv = noMessageTv;
    this.noPaymentsLayout = noPaymentsLayout;
    this.paymentsRV = paymentsRV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from it, while this method
    // keeps control of the attach step.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order matters only for the error message. The checks run animationView, loadingPb,
    // noMessageTv, noPaymentsLayout, paymentsRV, then toolbar, and the first gap ends the search.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.noMessageTv;
      TextView noMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageTv == null) {
        break missingId;
      }

      id = R.id.noPaymentsLayout;
      ConstraintLayout noPaymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentsLayout == null) {
        break missingId;
      }

      id = R.id.paymentsRV;
      RecyclerView paymentsRV = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local here is non-null, which matches the NonNull fields.
      return new FragmentPaymentsBinding((ConstraintLayout) rootView, animationView, loadingPb,
          noMessageTv, noPaymentsLayout, paymentsRV, toolbar);
    }
    // For instance, a layout that lacks both paymentsRV and toolbar reports only paymentsRV,
    // because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
