/*
 * Binds the item_rv_booking layout into typed fields, including a nested holder for an included
 * provider section. inflate creates the tree and calls bind, which searches each ID in turn.
 * providerInfoLayout is found as a plain View and passed to ItemBottomProviderLayoutBinding.bind,
 * so the field exposes that layout's own typed views. If any required ID is not found, the search
 * stops and a NullPointerException carrying that ID's resource name is thrown.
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

public final class ItemRvBookingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView pictureIv;

  /**
   * Holds the binding built from the providerInfoLayout view, not the view itself.
   */
  @NonNull
  public final ItemBottomProviderLayoutBinding providerInfoLayout;

  @NonNull
  public final Button reviewBt;

  @NonNull
  public final Button tipBt;

  @NonNull
  public final TextView typeTv;

  private ItemRvBookingBinding(@NonNull CardView rootView, @NonNull TextView badgeTv,
      @NonNull TextView nameTv, @NonNull ImageView pictureIv,
      @NonNull ItemBottomProviderLayoutBinding providerInfoLayout, @NonNull Button reviewBt,
      @NonNull Button tipBt, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.badgeTv = badgeTv;
    this.nameTv = nameTv;
    this.pictureIv = pictureIv;
    this.providerInfoLayout = providerInfoLayout;
    this.reviewBt = reviewBt;
    this.tipBt = tipBt;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The addView call below does so only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it on the first ID that was not
      // found.
      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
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

      id = R.id.providerInfoLayout;
      // Looked up as a plain View because it serves only as the root handed to the nested bind
      // below.
      View providerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerInfoLayout == null) {
        break missingId;
      }
      // Runs only after providerInfoLayout has been found. The lookups for reviewBt, tipBt and
      // typeTv follow it.
      ItemBottomProviderLayoutBinding binding_providerInfoLayout = ItemBottomProviderLayoutBinding.bind(providerInfoLayout);

      id = R.id.reviewBt;
      Button reviewBt = ViewBindings.findChildViewById(rootView, id);
      if (reviewBt == null) {
        break missingId;
      }

      id = R.id.tipBt;
      Button tipBt = ViewBindings.findChildViewById(rootView, id);
      if (tipBt == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a CardView for the cast to
      // succeed.
      return new ItemRvBookingBinding((CardView) rootView, badgeTv, nameTv, pictureIv,
          binding_providerInfoLayout, reviewBt, tipBt, typeTv);
    }
    // getResourceName gives the package:id/name form of the missing ID, for example
    // com.dorrelio.android.mobileapp:id/tipBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
