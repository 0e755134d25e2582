/*
 * Binds the fragment_set_new_pass layout, whose root is a FrameLayout, into one object with eight
 * typed public final fields for its child views. inflate builds the tree and calls bind. bind
 * finds each ID in turn and throws on the first one absent, so a returned binding never holds a
 * null field.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentSetNewPassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * background is a ScrollView child found by ID, not the root. The root is the FrameLayout held
   * privately and returned by getRoot.
   */
  @NonNull
  public final ScrollView background;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmBt;

  @NonNull
  public final TextView descriptionTv;

  /**
   * emailEt and passwordEt are EditText fields, so their current text is read through getText at
   * the moment of the call. The binding keeps no copy of what was typed.
   */
  @NonNull
  public final EditText emailEt;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView titleTv;

  private FragmentSetNewPassBinding(@NonNull FrameLayout rootView, @NonNull ScrollView background,
      @NonNull ImageView closeIv, @NonNull Button confirmBt, @NonNull TextView descriptionTv,
      @NonNull EditText emailEt, @NonNull ImageView iconIv, @NonNull EditText passwordEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.background = background;
    this.closeIv = closeIv;
    this.confirmBt = confirmBt;
    this.descriptionTv = descriptionTv;
    this.emailEt = emailEt;
    this.iconIv = iconIv;
    this.passwordEt = passwordEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNewPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the root rather than parent. Attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_new_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNewPassBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break, id names the first missing view.
    // For example, if closeIv is absent, the background lookup has already passed and the message
    // names closeIv.
    missingId: {
      id = R.id.background;
      ScrollView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBt;
      Button confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a FrameLayout. Any other root type
      // throws ClassCastException even though every child was found.
      return new FragmentSetNewPassBinding((FrameLayout) rootView, background, closeIv, confirmBt,
          descriptionTv, emailEt, iconIv, passwordEt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
