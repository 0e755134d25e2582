package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.BottomNavigationViewExtended;

/**
 * Binds activity_app. parentCl is the root ConstraintLayout itself. bottomNavView is the one
 * required child; the nav host is a fragment tag and gets no field.
 */
public final class ActivityAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationViewExtended bottomNavView;

  @NonNull
  public final ConstraintLayout parentCl;

  private ActivityAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationViewExtended bottomNavView, @NonNull ConstraintLayout parentCl) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.parentCl = parentCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so inflate returns the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationViewExtended bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      // parentCl is the root, cast rather than looked up.
      ConstraintLayout parentCl = (ConstraintLayout) rootView;

      return new ActivityAppBinding((ConstraintLayout) rootView, bottomNavView, parentCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
