/*
 * Binds the item_payment layout, a ConstraintLayout root with two ImageViews and four TextViews,
 * to typed fields. Both inflate overloads inflate the layout and then pass the root to bind. bind
 * looks up the six children in the order chevronIV, paymentCanceledTv, paymentDateTv,
 * paymentNameTv, paymentPriceTv, tourIV. It stops at the first one missing and throws a
 * NullPointerException naming it; otherwise it returns a binding holding all six.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemPaymentBinding implements ViewBinding {
  /**
   * Set once by the private constructor and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronIV;

  @NonNull
  public final TextView paymentCanceledTv;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final TextView paymentNameTv;

  @NonNull
  public final TextView paymentPriceTv;

  @NonNull
  public final ImageView tourIV;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null.
   */
  private ItemPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevronIV,
      @NonNull TextView paymentCanceledTv, @NonNull TextView paymentDateTv,
      @NonNull TextView paymentNameTv, @NonNull TextView paymentPriceTv,
      @NonNull ImageView tourIV) {
    this.rootView = rootView;
    this.chevronIV = chevronIV;
    this.paymentCanceledTv = paymentCanceledTv;
    this.paymentDateTv = paymentDateTv;
    this.paymentNameTv = paymentNameTv;
    this.paymentPriceTv = paymentPriceTv;
    this.tourIV = tourIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that inflate returns the layout root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.chevronIV;
      ImageView chevronIV = ViewBindings.findChildViewById(rootView, id);
      if (chevronIV == null) {
        // Each null check leaves the block with id still holding the id just tried; later lookups
        // are skipped.
        break missingId;
      }

      id = R.id.paymentCanceledTv;
      TextView paymentCanceledTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentCanceledTv == null) {
        break missingId;
      }

      id = R.id.paymentDateTv;
      TextView paymentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateTv == null) {
        // For example, if chevronIV and paymentCanceledTv are found but paymentDateTv is not,
        // control breaks here with id equal to R.id.paymentDateTv, and the error names
        // paymentDateTv even if the remaining three are also absent.
        break missingId;
      }

      id = R.id.paymentNameTv;
      TextView paymentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentNameTv == null) {
        break missingId;
      }

      id = R.id.paymentPriceTv;
      TextView paymentPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceTv == null) {
        break missingId;
      }

      id = R.id.tourIV;
      ImageView tourIV = ViewBindings.findChildViewById(rootView, id);
      if (tourIV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ItemPaymentBinding((ConstraintLayout) rootView, chevronIV, paymentCanceledTv,
          paymentDateTv, paymentNameTv, paymentPriceTv, tourIV);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.dorrelio.android.mobileapp:id/tourIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
