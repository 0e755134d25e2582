/*
 * Inflates or binds the fragment_profile_link_social layout, holding its FrameLayout root and four
 * children: a Facebook LoginButton, a ProgressBar, a LinearLayout and an AppToolbar. Both inflate
 * overloads finish in bind. bind resolves the four ids in order and returns a binding only when
 * every one is found; otherwise it throws, naming the first missing id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentProfileLinkSocialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginButton facebookHiddenBt;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final LinearLayout socialsLayout;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentProfileLinkSocialBinding(@NonNull FrameLayout rootView,
      @NonNull LoginButton facebookHiddenBt, @NonNull ProgressBar loadingPb,
      @NonNull LinearLayout socialsLayout, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.facebookHiddenBt = facebookHiddenBt;
    this.loadingPb = loadingPb;
    this.socialsLayout = socialsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLinkSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLinkSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at inflation. The optional addView below performs the
    // actual attach and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_profile_link_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLinkSocialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A null from any lookup breaks out at once; views found earlier are discarded.
      id = R.id.facebookHiddenBt;
      LoginButton facebookHiddenBt = ViewBindings.findChildViewById(rootView, id);
      if (facebookHiddenBt == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.socialsLayout;
      LinearLayout socialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every child is non-null here, and the root must be a FrameLayout for the cast to succeed.
      return new FragmentProfileLinkSocialBinding((FrameLayout) rootView, facebookHiddenBt,
          loadingPb, socialsLayout, toolbar);
    }
    // Example: a layout with facebookHiddenBt and loadingPb but no socialsLayout yields a message
    // ending in the socialsLayout id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
