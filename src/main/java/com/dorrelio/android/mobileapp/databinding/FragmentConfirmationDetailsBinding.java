/*
 * Binds the booking confirmation details screen from R.layout.fragment_confirmation_details. The
 * root is a ScrollView rather than a ConstraintLayout. inflate expands the layout and passes it to
 * bind, which needs eight children: seven TextViews and one ImageView. bind returns a binding
 * holding all of them or throws naming the first absent id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentConfirmationDetailsBinding implements ViewBinding {
  /**
   * Typed ScrollView, so getRoot returns a ScrollView and bind requires the layout's top view to
   * be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView adultsTv;

  @NonNull
  public final TextView bookingNumberTv;

  @NonNull
  public final TextView childrenTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView languageTv;

  /**
   * The only non-text child. A view with R.id.pictureIv that is not an ImageView throws
   * ClassCastException during lookup.
   */
  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final TextView startAtTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reachable only through bind, so each argument is already known to be non-null.
   */
  private FragmentConfirmationDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView adultsTv, @NonNull TextView bookingNumberTv, @NonNull TextView childrenTv,
      @NonNull TextView dateTv, @NonNull TextView languageTv, @NonNull ImageView pictureIv,
      @NonNull TextView startAtTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adultsTv = adultsTv;
    this.bookingNumberTv = bookingNumberTv;
    this.childrenTv = childrenTv;
    this.dateTv = dateTv;
    this.languageTv = languageTv;
    this.pictureIv = pictureIv;
    this.startAtTv = startAtTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the ScrollView itself. A non-null parent
    // only affects the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_confirmation_details, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // The eight lookups run in field order, so the first one missing decides the id in the
      // message.
      id = R.id.adultsTv;
      TextView adultsTv = ViewBindings.findChildViewById(rootView, id);
      if (adultsTv == null) {
        break missingId;
      }

      id = R.id.bookingNumberTv;
      TextView bookingNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingNumberTv == null) {
        break missingId;
      }

      id = R.id.childrenTv;
      TextView childrenTv = ViewBindings.findChildViewById(rootView, id);
      if (childrenTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.pictureIv;
      ImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.startAtTv;
      TextView startAtTv = ViewBindings.findChildViewById(rootView, id);
      if (startAtTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found. A root that is not a ScrollView
      // then fails with ClassCastException.
      return new FragmentConfirmationDetailsBinding((ScrollView) rootView, adultsTv,
          bookingNumberTv, childrenTv, dateTv, languageTv, pictureIv, startAtTv, titleTv);
    }
    // Example: if adultsTv through dateTv are found but languageTv is not, the message ends with
    // "com.dorrelio.android.mobileapp:id/languageTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
