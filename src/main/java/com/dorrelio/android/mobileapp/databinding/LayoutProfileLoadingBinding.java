/*
 * Binds the layout_profile_loading layout, a FrameLayout root with a single ProgressBar, to typed
 * fields. inflate builds the tree, and bind checks that the ProgressBar exists before creating the
 * holder, throwing otherwise.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class LayoutProfileLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar profileLoadPb;

  private LayoutProfileLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar profileLoadPb) {
    this.rootView = rootView;
    this.profileLoadPb = profileLoadPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params but never attaches the view. addView does that when
   * asked, and it needs a non-null parent.
   */
  @NonNull
  public static LayoutProfileLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With one required view, the only id this method can ever report as missing is
      // profileLoadPb.
      id = R.id.profileLoadPb;
      ProgressBar profileLoadPb = ViewBindings.findChildViewById(rootView, id);
      if (profileLoadPb == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of any other type throws ClassCastException.
      return new LayoutProfileLoadingBinding((FrameLayout) rootView, profileLoadPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
