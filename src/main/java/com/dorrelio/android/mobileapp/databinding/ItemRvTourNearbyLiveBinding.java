/*
 * Binds the seven required children of the item_rv_tour_nearby_live layout, under a CardView root,
 * to typed final fields. inflate creates the view tree and delegates to bind. bind finds each
 * child by id in a fixed order, from joinBt to typeTv, and returns a holder only when all are
 * present; otherwise it throws with the resource name of the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvTourNearbyLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view handed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button joinBt;

  @NonNull
  public final TextView liveTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeLeftTv;

  @NonNull
  public final TextView typeTv;

  private ItemRvTourNearbyLiveBinding(@NonNull CardView rootView, @NonNull Button joinBt,
      @NonNull TextView liveTv, @NonNull TextView nameTv, @NonNull ImageView pictureIv,
      @NonNull TextView priceTv, @NonNull TextView timeLeftTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.joinBt = joinBt;
    this.liveTv = liveTv;
    this.nameTv = nameTv;
    this.pictureIv = pictureIv;
    this.priceTv = priceTv;
    this.timeLeftTv = timeLeftTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTourNearbyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTourNearbyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root receives layout params from the parent; the
    // explicit addView below then attaches it, and it dereferences parent.
    View root = inflater.inflate(R.layout.item_rv_tour_nearby_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTourNearbyLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.joinBt;
      Button joinBt = ViewBindings.findChildViewById(rootView, id);
      if (joinBt == null) {
        break missingId;
      }

      id = R.id.liveTv;
      TextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pictureIv;
      ImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.timeLeftTv;
      TextView timeLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Built only after every child lookup succeeded; the CardView cast is the last check made.
      return new ItemRvTourNearbyLiveBinding((CardView) rootView, joinBt, liveTv, nameTv, pictureIv,
          priceTv, timeLeftTv, typeTv);
    }
    // Example: if both liveTv and timeLeftTv are missing, liveTv is checked first, so the message
    // names liveTv and timeLeftTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
