/*
 * Inflates or binds the fragment_profile layout, whose root is a FrameLayout, and holds six child
 * views, among them a MotionLayout, a NestedScrollView, a RecyclerView and a LoadingLayout.
 * Inflation goes through bind, which resolves the six ids in a fixed order and throws, naming the
 * first one that is absent. All references are final and set once by the private constructor.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.main.profile.profile.view.LoadingLayout;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final NestedScrollView profileOptionsScrollview;

  @NonNull
  public final RecyclerView settingsRV;

  /**
   * If the view at this id is not a LoadingLayout, the assignment in bind fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LoadingLayout topTransitionChangeableView;

  @NonNull
  public final TextView versionTv;

  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingPb,
      @NonNull MotionLayout motionLayout, @NonNull NestedScrollView profileOptionsScrollview,
      @NonNull RecyclerView settingsRV, @NonNull LoadingLayout topTransitionChangeableView,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.motionLayout = motionLayout;
    this.profileOptionsScrollview = profileOptionsScrollview;
    this.settingsRV = settingsRV;
    this.topTransitionChangeableView = topTransitionChangeableView;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching, and no parent-derived layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that attaching is done only by the explicit addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // This branch dereferences parent, so callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written into id before its lookup, so the block's exit value always names the
      // view that failed.
      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.profileOptionsScrollview;
      NestedScrollView profileOptionsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (profileOptionsScrollview == null) {
        break missingId;
      }

      id = R.id.settingsRV;
      RecyclerView settingsRV = ViewBindings.findChildViewById(rootView, id);
      if (settingsRV == null) {
        break missingId;
      }

      id = R.id.topTransitionChangeableView;
      // findChildViewById is generic, so the declared type of the local decides the cast applied
      // to whatever view has this id.
      LoadingLayout topTransitionChangeableView = ViewBindings.findChildViewById(rootView, id);
      if (topTransitionChangeableView == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Only after all six lookups succeed is the root cast to FrameLayout; a different root type
      // throws ClassCastException at this point.
      return new FragmentProfileBinding((FrameLayout) rootView, loadingPb, motionLayout,
          profileOptionsScrollview, settingsRV, topTransitionChangeableView, versionTv);
    }
    // For example, if loadingPb and motionLayout are found but profileOptionsScrollview is not,
    // the exception carries the resource name of that third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
