/*
 * Holds the views of the layout_profile_login layout: the FrameLayout root, two TextViews and two
 * Buttons. inflate creates the tree and passes it to bind. bind exposes the root under the name
 * container and requires the other four views before it builds the instance.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class LayoutProfileLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private rootView; no separate view is looked up for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final Button registerBt;

  @NonNull
  public final TextView titleTv;

  private LayoutProfileLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView descriptionTv, @NonNull Button loginBt, @NonNull Button registerBt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionTv = descriptionTv;
    this.loginBt = loginBt;
    this.registerBt = registerBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then attaches it by
   * hand when asked. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-view check. container can never be the missing id.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The Buttons are checked after descriptionTv. For example, if loginBt and registerBt are
      // both absent, the message names only loginBt.
      id = R.id.loginBt;
      Button loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.registerBt;
      Button registerBt = ViewBindings.findChildViewById(rootView, id);
      if (registerBt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutProfileLoginBinding((FrameLayout) rootView, container, descriptionTv,
          loginBt, registerBt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
