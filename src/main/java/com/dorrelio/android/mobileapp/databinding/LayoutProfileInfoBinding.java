/*
 * Collects the twelve child views of the layout_profile_info layout under its LinearLayout root
 * into public final fields. Both inflate overloads produce a root view and pass it to bind. bind
 * finds the children one by one in alphabetical field order and stops at the first missing one
 * with a NullPointerException naming its id. A built instance therefore never holds a null view,
 * and getRoot returns the LinearLayout for adding to a screen.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class LayoutProfileInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editProfileTv;

  @NonNull
  public final CardView messagesBt;

  @NonNull
  public final ImageView messagesIndicatorIv;

  @NonNull
  public final ImageView messagesIv;

  @NonNull
  public final TextView messagesTv;

  @NonNull
  public final FrameLayout profileFrameLayout;

  /**
   * Found by an id lookup rather than being the root itself; the root is reached only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout profileInfoLayout;

  @NonNull
  public final CardView signOutBt;

  @NonNull
  public final ImageView signOutIv;

  @NonNull
  public final TextView signOutTv;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Takes the views in the same order bind finds them, and every argument has already passed a
   * null check.
   */
  private LayoutProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView editProfileTv,
      @NonNull CardView messagesBt, @NonNull ImageView messagesIndicatorIv,
      @NonNull ImageView messagesIv, @NonNull TextView messagesTv,
      @NonNull FrameLayout profileFrameLayout, @NonNull LinearLayout profileInfoLayout,
      @NonNull CardView signOutBt, @NonNull ImageView signOutIv, @NonNull TextView signOutTv,
      @NonNull ImageView userIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.editProfileTv = editProfileTv;
    this.messagesBt = messagesBt;
    this.messagesIndicatorIv = messagesIndicatorIv;
    this.messagesIv = messagesIv;
    this.messagesTv = messagesTv;
    this.profileFrameLayout = profileFrameLayout;
    this.profileInfoLayout = profileInfoLayout;
    this.signOutBt = signOutBt;
    this.signOutIv = signOutIv;
    this.signOutTv = signOutTv;
    this.userIv = userIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. Attaching happens afterward
   * through addView, so inflate returns the layout root instead of the parent, and parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id it is about to look up before the lookup, so when a lookup returns
      // null the value left in id names exactly that view.
      id = R.id.editProfileTv;
      TextView editProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTv == null) {
        break missingId;
      }

      id = R.id.messagesBt;
      // The generic lookup returns the type the local variable asks for. If the view with this id
      // is some other class, the assignment throws ClassCastException instead of reaching the
      // break.
      CardView messagesBt = ViewBindings.findChildViewById(rootView, id);
      if (messagesBt == null) {
        break missingId;
      }

      id = R.id.messagesIndicatorIv;
      ImageView messagesIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (messagesIndicatorIv == null) {
        break missingId;
      }

      id = R.id.messagesIv;
      ImageView messagesIv = ViewBindings.findChildViewById(rootView, id);
      if (messagesIv == null) {
        break missingId;
      }

      id = R.id.messagesTv;
      TextView messagesTv = ViewBindings.findChildViewById(rootView, id);
      if (messagesTv == null) {
        break missingId;
      }

      id = R.id.profileFrameLayout;
      FrameLayout profileFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileFrameLayout == null) {
        break missingId;
      }

      id = R.id.profileInfoLayout;
      LinearLayout profileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoLayout == null) {
        break missingId;
      }

      id = R.id.signOutBt;
      CardView signOutBt = ViewBindings.findChildViewById(rootView, id);
      if (signOutBt == null) {
        break missingId;
      }

      id = R.id.signOutIv;
      ImageView signOutIv = ViewBindings.findChildViewById(rootView, id);
      if (signOutIv == null) {
        break missingId;
      }

      id = R.id.signOutTv;
      TextView signOutTv = ViewBindings.findChildViewById(rootView, id);
      if (signOutTv == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      // This is the last check. For example, if only userNameTv is missing, the eleven earlier
      // lookups succeed and the exception names userNameTv.
      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. Any other type throws ClassCastException here,
      // after all the lookups have succeeded.
      return new LayoutProfileInfoBinding((LinearLayout) rootView, editProfileTv, messagesBt,
          messagesIndicatorIv, messagesIv, messagesTv, profileFrameLayout, profileInfoLayout,
          signOutBt, signOutIv, signOutTv, userIv, userNameTv);
    }
    // getResourceName gives the full package:id/name form, so the message names the view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
