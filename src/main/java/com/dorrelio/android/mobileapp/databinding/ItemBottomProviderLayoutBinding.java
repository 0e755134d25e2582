/*
 * Binds R.layout.item_bottom_provider_layout, whose root ConstraintLayout holds a provider image,
 * a name, three info text views and a divider. inflate builds the tree and passes its root to
 * bind, which finds six children by id and stops at the first absent one. The providerInfoLayout
 * field is not looked up: it is the root view itself. An instance is created only after every
 * check passes, so none of its fields is null.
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

public final class ItemBottomProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView providerInfo1Tv;

  @NonNull
  public final TextView providerInfo2Tv;

  @NonNull
  public final TextView providerInfo3Tv;

  /**
   * Refers to the same object as the private rootView, so this public field and getRoot always
   * return one view.
   */
  @NonNull
  public final ConstraintLayout providerInfoLayout;

  @NonNull
  public final ImageView providerIv;

  @NonNull
  public final TextView providerNameTv;

  /**
   * Private; bind calls it only after all six lookups succeed, passing the root twice, once as
   * rootView and once as providerInfoLayout.
   */
  private ItemBottomProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView providerInfo1Tv, @NonNull TextView providerInfo2Tv,
      @NonNull TextView providerInfo3Tv, @NonNull ConstraintLayout providerInfoLayout,
      @NonNull ImageView providerIv, @NonNull TextView providerNameTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.providerInfo1Tv = providerInfo1Tv;
    this.providerInfo2Tv = providerInfo2Tv;
    this.providerInfo3Tv = providerInfo3Tv;
    this.providerInfoLayout = providerInfoLayout;
    this.providerIv = providerIv;
    this.providerNameTv = providerNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.item_bottom_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomProviderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step records its id before searching, so a break leaves id naming the first absent view
    // in the order divider, providerInfo1Tv, providerInfo2Tv, providerInfo3Tv, providerIv,
    // providerNameTv.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.providerInfo1Tv;
      TextView providerInfo1Tv = ViewBindings.findChildViewById(rootView, id);
      if (providerInfo1Tv == null) {
        break missingId;
      }

      id = R.id.providerInfo2Tv;
      TextView providerInfo2Tv = ViewBindings.findChildViewById(rootView, id);
      if (providerInfo2Tv == null) {
        break missingId;
      }

      id = R.id.providerInfo3Tv;
      TextView providerInfo3Tv = ViewBindings.findChildViewById(rootView, id);
      if (providerInfo3Tv == null) {
        break missingId;
      }

      // The info layout is the root view itself.
      ConstraintLayout providerInfoLayout = (ConstraintLayout) rootView;

      // The root cast above runs without updating id, so from here on a failed check reports
      // providerIv or providerNameTv, never the info layout.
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

      // Both the root cast and the providerInfoLayout cast require a ConstraintLayout; if the root
      // is any other type, the earlier cast fails with ClassCastException before this line is
      // reached.
      return new ItemBottomProviderLayoutBinding((ConstraintLayout) rootView, divider,
          providerInfo1Tv, providerInfo2Tv, providerInfo3Tv, providerInfoLayout, providerIv,
          providerNameTv);
    }
    // The recorded id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
