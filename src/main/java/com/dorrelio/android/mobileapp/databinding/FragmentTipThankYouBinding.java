/*
 * Binds the fragment_tip_thank_you layout: a ConstraintLayout root containing an AppToolbar, a
 * card, a thank-you text, an icon with a processed-info text, and a continue button. inflate
 * builds the view tree from the layout and hands the root to bind. bind looks up the six children
 * by id and returns a binding whose public final fields all point at found views. If any child is
 * missing, bind throws instead of returning a partial binding.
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

public final class FragmentTipThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueBt;

  @NonNull
  public final CardView thankCard;

  @NonNull
  public final TextView thankTv;

  @NonNull
  public final ImageView tipInfoProcessedIv;

  @NonNull
  public final TextView tipInfoProcessedTv;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentTipThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueBt, @NonNull CardView thankCard, @NonNull TextView thankTv,
      @NonNull ImageView tipInfoProcessedIv, @NonNull TextView tipInfoProcessedTv,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.continueBt = continueBt;
    this.thankCard = thankCard;
    this.thankTv = thankTv;
    this.tipInfoProcessedIv = tipInfoProcessedIv;
    this.tipInfoProcessedTv = tipInfoProcessedTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; adding to it happens next, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tip_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipThankYouBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null, whose id stays in id for the
    // error message.
    missingId: {
      id = R.id.continueBt;
      Button continueBt = ViewBindings.findChildViewById(rootView, id);
      if (continueBt == null) {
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

      id = R.id.tipInfoProcessedIv;
      ImageView tipInfoProcessedIv = ViewBindings.findChildViewById(rootView, id);
      if (tipInfoProcessedIv == null) {
        break missingId;
      }

      id = R.id.tipInfoProcessedTv;
      TextView tipInfoProcessedTv = ViewBindings.findChildViewById(rootView, id);
      if (tipInfoProcessedTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so if the view at this id is not an AppToolbar, this
      // assignment throws ClassCastException.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTipThankYouBinding((ConstraintLayout) rootView, continueBt, thankCard,
          thankTv, tipInfoProcessedIv, tipInfoProcessedTv, toolbar);
    }
    // For example, if only thankTv is missing, continueBt and thankCard were found, and the
    // message ends with the resource name of thankTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
