/*
 * Inflates or binds the fragment_profile_splash layout, whose root is a ScrollView, and keeps
 * references to six children: two ImageViews, two Buttons and two TextViews. inflate produces the
 * tree and delegates to bind. bind fetches the six ids in declaration order and either builds the
 * binding or throws for the first id with no matching child.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentProfileSplashBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView dividerView;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final Button registerBt;

  @NonNull
  public final TextView titleTv;

  private FragmentProfileSplashBinding(@NonNull ScrollView rootView,
      @NonNull ImageView contentIv, @NonNull TextView descriptionTv,
      @NonNull ImageView dividerView, @NonNull Button loginBt, @NonNull Button registerBt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.descriptionTv = descriptionTv;
    this.dividerView = dividerView;
    this.loginBt = loginBt;
    this.registerBt = registerBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching is done by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_splash, parent, false);
    // A true attachToParent combined with a null parent makes this call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup records its id before searching, so after a break, id identifies exactly the
      // view that was missing.
      id = R.id.contentIv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // The local is typed ImageView, so the view at this id must be an ImageView or the
      // assignment throws ClassCastException.
      ImageView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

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

      // All six lookups succeeded; casting the root requires the layout's top element to be a
      // ScrollView.
      return new FragmentProfileSplashBinding((ScrollView) rootView, contentIv, descriptionTv,
          dividerView, loginBt, registerBt, titleTv);
    }
    // For instance, if every view but registerBt exists, the message ends with the resource name
    // of the registerBt id, and titleTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
