/*
 * Binds the views of the fragment_my_bookings layout. The root is a FrameLayout holding a
 * BlurView, a RadioGroup, a bookings RecyclerView, an empty-state card, a progress bar, sign-up
 * controls and a toolbar. inflate always ends in bind. bind resolves each child by ID in order and
 * throws on the first one absent, so a binding exists only when every view was found. parentLayout
 * is not looked up; it is the root itself, so it and getRoot return the same object.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

import eightbitlab.com.blurview.BlurView;

public final class FragmentMyBookingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view at this ID must be a BlurView or a subclass of it, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BlurView authView;

  @NonNull
  public final RadioGroup bookingsRg;

  @NonNull
  public final RecyclerView bookingsRv;

  @NonNull
  public final CardView emptyCard;

  @NonNull
  public final ImageView noBookingsIv;

  @NonNull
  public final TextView noBookingsTv;

  /**
   * This is the same object that getRoot returns, because bind fills it from the root instead of
   * from a lookup.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final Button signUpBt;

  @NonNull
  public final TextView signUpTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout toolbarLl;

  /**
   * The constructor is private, so instances come only from bind once every view has been found.
   */
  private FragmentMyBookingsBinding(@NonNull FrameLayout rootView, @NonNull BlurView authView,
      @NonNull RadioGroup bookingsRg, @NonNull RecyclerView bookingsRv, @NonNull CardView emptyCard,
      @NonNull ImageView noBookingsIv, @NonNull TextView noBookingsTv,
      @NonNull FrameLayout parentLayout, @NonNull ProgressBar progressPb, @NonNull Button signUpBt,
      @NonNull TextView signUpTv, @NonNull TextView titleTv, @NonNull LinearLayout toolbarLl) {
    this.rootView = rootView;
    this.authView = authView;
    this.bookingsRg = bookingsRg;
    this.bookingsRv = bookingsRv;
    this.emptyCard = emptyCard;
    this.noBookingsIv = noBookingsIv;
    this.noBookingsTv = noBookingsTv;
    this.parentLayout = parentLayout;
    this.progressPb = progressPb;
    this.signUpBt = signUpBt;
    this.signUpTv = signUpTv;
    this.titleTv = titleTv;
    this.toolbarLl = toolbarLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand so that the
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_my_bookings, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBookingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the labelled block with id set to the ID that failed. For
    // example, if bookingsRv is missing, bind never checks emptyCard or the views after it.
    missingId: {
      id = R.id.authView;
      BlurView authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.bookingsRg;
      RadioGroup bookingsRg = ViewBindings.findChildViewById(rootView, id);
      if (bookingsRg == null) {
        break missingId;
      }

      id = R.id.bookingsRv;
      RecyclerView bookingsRv = ViewBindings.findChildViewById(rootView, id);
      if (bookingsRv == null) {
        break missingId;
      }

      id = R.id.emptyCard;
      CardView emptyCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      }

      id = R.id.noBookingsIv;
      ImageView noBookingsIv = ViewBindings.findChildViewById(rootView, id);
      if (noBookingsIv == null) {
        break missingId;
      }

      id = R.id.noBookingsTv;
      TextView noBookingsTv = ViewBindings.findChildViewById(rootView, id);
      if (noBookingsTv == null) {
        break missingId;
      }

      // Taken straight from rootView with no null check, because findChildViewById searches only
      // below the root and never returns the root itself. The cast requires the root to be a
      // FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.progressPb;
      ProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.signUpBt;
      Button signUpBt = ViewBindings.findChildViewById(rootView, id);
      if (signUpBt == null) {
        break missingId;
      }

      id = R.id.signUpTv;
      TextView signUpTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbarLl;
      LinearLayout toolbarLl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLl == null) {
        break missingId;
      }

      // The root is cast a second time here, so the rootView field and parentLayout end up
      // referring to one view.
      return new FragmentMyBookingsBinding((FrameLayout) rootView, authView, bookingsRg, bookingsRv,
          emptyCard, noBookingsIv, noBookingsTv, parentLayout, progressPb, signUpBt, signUpTv,
          titleTv, toolbarLl);
    }
    // Converts the failing ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
