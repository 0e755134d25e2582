/*
 * Inflates R.layout.fragment_live_booking_confirmation and binds six required child views into
 * public final fields on a ConstraintLayout root. Both inflate overloads end in bind. bind either
 * returns a fully populated holder or throws naming the first id it could not find, so no caller
 * ever sees a partly filled holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentLiveBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final Button joinBt;

  @NonNull
  public final CardView thankCard;

  @NonNull
  public final TextView thankTv;

  @NonNull
  public final ImageView ticketIv;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentLiveBookingConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull Button joinBt, @NonNull CardView thankCard,
      @NonNull TextView thankTv, @NonNull ImageView ticketIv, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.joinBt = joinBt;
    this.thankCard = thankCard;
    this.thankTv = thankTv;
    this.ticketIv = ticketIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to create layout parameters from, so the root's
    // layout_ attributes in the XML are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_booking_confirmation, parent, false);
    // Attaching here, rather than through the inflater, keeps bind's input the inflated root
    // itself. With attach set to true, inflate would return parent instead of the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBookingConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields. Each local is in scope only inside this block,
    // so no half-found set of views can leak out after a break.
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.joinBt;
      Button joinBt = ViewBindings.findChildViewById(rootView, id);
      if (joinBt == null) {
        break missingId;
      }

      id = R.id.thankCard;
      CardView thankCard = ViewBindings.findChildViewById(rootView, id);
      if (thankCard == null) {
        break missingId;
      }

      id = R.id.thankTv;
      TextView thankTv = ViewBindings.findChildViewById(rootView, id);
      if (thankTv == null) {
        break missingId;
      }

      id = R.id.ticketIv;
      ImageView ticketIv = ViewBindings.findChildViewById(rootView, id);
      if (ticketIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local is known to be non-null at this point, which is what makes the @NonNull fields
      // hold.
      return new FragmentLiveBookingConfirmationBinding((ConstraintLayout) rootView, descriptionTv,
          joinBt, thankCard, thankTv, ticketIv, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
