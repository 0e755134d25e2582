/*
 * Binds the fragment_cancel_booking_thanks layout and keeps four required child views as final
 * fields. inflate creates the tree without attaching through the inflater and passes the root to
 * bind. bind looks up each child by ID, stops at the first missing one with a NullPointerException
 * naming it, and otherwise builds the binding.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentCancelBookingThanksBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot; bind's cast requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelThanksButton;

  @NonNull
  public final TextView cancelThanksReasonTv;

  @NonNull
  public final LinearLayout cancelThanksTb;

  @NonNull
  public final TextView cancelThanksTitleTv;

  private FragmentCancelBookingThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelThanksButton, @NonNull TextView cancelThanksReasonTv,
      @NonNull LinearLayout cancelThanksTb, @NonNull TextView cancelThanksTitleTv) {
    this.rootView = rootView;
    this.cancelThanksButton = cancelThanksButton;
    this.cancelThanksReasonTv = cancelThanksReasonTv;
    this.cancelThanksTb = cancelThanksTb;
    this.cancelThanksTitleTv = cancelThanksTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelBookingThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelBookingThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's own root is returned; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_cancel_booking_thanks, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelBookingThanksBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the first view that was not found,
    // checked in the listed order.
    int id;
    missingId: {
      id = R.id.cancelThanksButton;
      Button cancelThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelThanksButton == null) {
        break missingId;
      }

      id = R.id.cancelThanksReasonTv;
      TextView cancelThanksReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelThanksReasonTv == null) {
        break missingId;
      }

      id = R.id.cancelThanksTb;
      LinearLayout cancelThanksTb = ViewBindings.findChildViewById(rootView, id);
      if (cancelThanksTb == null) {
        break missingId;
      }

      id = R.id.cancelThanksTitleTv;
      TextView cancelThanksTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelThanksTitleTv == null) {
        break missingId;
      }

      // All four children were found. The root must be a ConstraintLayout or this cast throws.
      return new FragmentCancelBookingThanksBinding((ConstraintLayout) rootView,
          cancelThanksButton, cancelThanksReasonTv, cancelThanksTb, cancelThanksTitleTv);
    }
    // The exception message carries the resource name instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
