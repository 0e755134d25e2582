/*
 * Binds the tours-nearby information layout: a FrameLayout root with a continue button, a
 * description text, an icon and a title. Both inflate overloads end in bind, which resolves the
 * four children by ID in field order and only then calls the private constructor. As a result, a
 * returned binding never holds a null view, and a missing child raises NullPointerException naming
 * its ID.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class LayoutToursNearbyInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button continueBt;

  @NonNull
  public final TextView featureDescriptionTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private LayoutToursNearbyInformationBinding(@NonNull FrameLayout rootView,
      @NonNull Button continueBt, @NonNull TextView featureDescriptionTv,
      @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.continueBt = continueBt;
    this.featureDescriptionTv = featureDescriptionTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToursNearbyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root stays detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToursNearbyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent would fail at addView, so callers that attach
    // must pass a parent.
    View root = inflater.inflate(R.layout.layout_tours_nearby_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToursNearbyInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies exactly the view
    // that came back null.
    missingId: {
      id = R.id.continueBt;
      Button continueBt = ViewBindings.findChildViewById(rootView, id);
      if (continueBt == null) {
        break missingId;
      }

      id = R.id.featureDescriptionTv;
      TextView featureDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (featureDescriptionTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutToursNearbyInformationBinding((FrameLayout) rootView, continueBt,
          featureDescriptionTv, iconIv, titleTv);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the
    // exception message; for example, the message ends in id/iconIv when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
