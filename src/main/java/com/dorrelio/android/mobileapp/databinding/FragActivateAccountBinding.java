/*
 * Gives typed access to the eight child views of the frag_activate_account layout, whose root is a
 * FrameLayout. The inflate overloads build the layout and hand its root to bind. bind checks for
 * each child in turn and either returns a binding holding all eight or throws a
 * NullPointerException naming the first absent id. Both inflate overloads reach bind, so every
 * binding returned has all of its fields set.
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

public final class FragActivateAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ScrollView that bind finds below the root; it is a separate object from the FrameLayout that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView background;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmBt;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView titleTv;

  private FragActivateAccountBinding(@NonNull FrameLayout rootView, @NonNull ScrollView background,
      @NonNull ImageView closeIv, @NonNull Button confirmBt,
      @NonNull EditText confirmPasswordEt, @NonNull TextView descriptionTv,
      @NonNull ImageView iconIv, @NonNull EditText passwordEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.background = background;
    this.closeIv = closeIv;
    this.confirmBt = confirmBt;
    this.confirmPasswordEt = confirmPasswordEt;
    this.descriptionTv = descriptionTv;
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
  public static FragActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's FrameLayout, so the cast
    // in bind holds even when a parent is given and the view is attached afterwards.
    View root = inflater.inflate(R.layout.frag_activate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragActivateAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order written below, so when several views are absent, only the first
    // of them in this order is reported and the rest are never looked up.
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

      id = R.id.confirmPasswordEt;
      EditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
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

      // The cast requires the layout root to be a FrameLayout. Another root type would throw
      // ClassCastException here even though every child was found.
      return new FragActivateAccountBinding((FrameLayout) rootView, background, closeIv, confirmBt,
          confirmPasswordEt, descriptionTv, iconIv, passwordEt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if passwordEt is missing while the six earlier views exist, id equals
    // R.id.passwordEt and titleTv is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
