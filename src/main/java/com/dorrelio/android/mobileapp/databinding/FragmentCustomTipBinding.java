/*
 * Turns the fragment_custom_tip layout into a set of typed view references. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up each required child by ID
 * and either returns a binding holding all of them or throws, naming the first one it could not
 * find. The instance keeps no other state: its fields are final, set once by the private
 * constructor, and bind is the only caller of that constructor.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentCustomTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEt;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button tipBt;

  @NonNull
  public final TextView titleTv;

  private FragmentCustomTipBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amountEt,
      @NonNull ImageView closeIv, @NonNull TextView descriptionTv, @NonNull View dividerView,
      @NonNull Button tipBt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.closeIv = closeIv;
    this.descriptionTv = descriptionTv;
    this.dividerView = dividerView;
    this.tipBt = tipBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here; when attachToParent is
    // true the root is added by addView below instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_custom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.amountEt;
      // Searches rootView and its descendants for the ID; a view under this ID of another class
      // fails the implicit generic cast with ClassCastException at this assignment, before the
      // null check.
      EditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tipBt;
      Button tipBt = ViewBindings.findChildViewById(rootView, id);
      if (tipBt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a ConstraintLayout, otherwise ClassCastException is
      // thrown even though every child was found.
      return new FragmentCustomTipBinding((ConstraintLayout) rootView, amountEt, closeIv,
          descriptionTv, dividerView, tipBt, titleTv);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.dorrelio.android.mobileapp:id/amountEt", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so a layout missing both closeIv and titleTv is reported
    // as missing closeIv only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
