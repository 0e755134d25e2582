/*
 * Binds the five required children of the item_tour_by_provider layout, under a ConstraintLayout
 * root, to typed final fields: a button, a logo image and three TextViews. inflate builds the view
 * tree and passes it to bind. bind finds each child by id, starting with moreBt, and either
 * returns a holder with every field set or throws, naming the first id it could not find. None of
 * the fields aliases the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemTourByProviderBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to ConstraintLayout once all
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a Button, so a view of a non-Button class under this id fails the cast during
   * bind.
   */
  @NonNull
  public final Button moreBt;

  @NonNull
  public final ImageView providerLogoIv;

  @NonNull
  public final TextView providerNameTv;

  @NonNull
  public final TextView toursByTv;

  @NonNull
  public final TextView verifiedTv;

  private ItemTourByProviderBinding(@NonNull ConstraintLayout rootView, @NonNull Button moreBt,
      @NonNull ImageView providerLogoIv, @NonNull TextView providerNameTv,
      @NonNull TextView toursByTv, @NonNull TextView verifiedTv) {
    this.rootView = rootView;
    this.moreBt = moreBt;
    this.providerLogoIv = providerLogoIv;
    this.providerNameTv = providerNameTv;
    this.toursByTv = toursByTv;
    this.verifiedTv = verifiedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourByProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourByProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets matching layout params, but the root is attached
    // only by the explicit addView below, which dereferences parent.
    View root = inflater.inflate(R.layout.item_tour_by_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourByProviderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below; each sets id first, so a break leaves id naming the missing
    // view, and no later view is checked.
    missingId: {
      id = R.id.moreBt;
      Button moreBt = ViewBindings.findChildViewById(rootView, id);
      if (moreBt == null) {
        break missingId;
      }

      id = R.id.providerLogoIv;
      ImageView providerLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (providerLogoIv == null) {
        break missingId;
      }

      id = R.id.providerNameTv;
      TextView providerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (providerNameTv == null) {
        break missingId;
      }

      id = R.id.toursByTv;
      TextView toursByTv = ViewBindings.findChildViewById(rootView, id);
      if (toursByTv == null) {
        break missingId;
      }

      id = R.id.verifiedTv;
      TextView verifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast is the final step.
      return new ItemTourByProviderBinding((ConstraintLayout) rootView, moreBt, providerLogoIv,
          providerNameTv, toursByTv, verifiedTv);
    }
    // Example: a layout lacking providerLogoIv passes the moreBt check, then breaks with id set to
    // R.id.providerLogoIv, whose full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
