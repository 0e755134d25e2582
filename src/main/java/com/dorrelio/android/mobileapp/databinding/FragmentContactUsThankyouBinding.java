/*
 * Binds the thank-you screen shown after the contact form, from
 * R.layout.fragment_contact_us_thankyou. inflate expands the layout and calls bind. bind needs
 * four children under a ConstraintLayout root: a back Button, two TextViews and the app's own
 * AppToolbar view. It returns them together or throws naming the first missing id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentContactUsThankyouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBt;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as the app's AppToolbar, so the view with R.id.toolbarLayout must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AppToolbar toolbarLayout;

  private FragmentContactUsThankyouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBt, @NonNull TextView descriptionTv, @NonNull TextView titleTv,
      @NonNull AppToolbar toolbarLayout) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so bind sees this layout's root rather than the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_us_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsThankyouBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Looked up first, so if no child is present this id is the one reported.
      id = R.id.backBt;
      Button backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      AppToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. A root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentContactUsThankyouBinding((ConstraintLayout) rootView, backBt,
          descriptionTv, titleTv, toolbarLayout);
    }
    // If backBt and descriptionTv exist but titleTv does not, the message ends with
    // "com.dorrelio.android.mobileapp:id/titleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
