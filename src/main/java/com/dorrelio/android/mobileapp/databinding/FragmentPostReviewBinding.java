/*
 * Inflates or binds the fragment_post_review layout, keeping the ConstraintLayout root and four
 * children: a FrameLayout, two TextViews and an AppToolbar. inflate builds the view tree and
 * passes it straight to bind. bind fetches each child by id and either assembles the binding or
 * throws for the first one that is missing.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentPostReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final TextView stepsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppToolbar toolbarTv;

  private FragmentPostReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragContainer, @NonNull TextView stepsTv, @NonNull TextView titleTv,
      @NonNull AppToolbar toolbarTv) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.stepsTv = stepsTv;
    this.titleTv = titleTv;
    this.toolbarTv = toolbarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens only through addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so the later ids are not searched once one is missing.
      id = R.id.fragContainer;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.stepsTv;
      TextView stepsTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbarTv;
      AppToolbar toolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentPostReviewBinding((ConstraintLayout) rootView, fragContainer, stepsTv,
          titleTv, toolbarTv);
    }
    // Example: with fragContainer and stepsTv present but titleTv absent, id holds the titleTv id
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
