/*
 * Binds the fragment_notification_dialog layout: a NestedScrollView root whose only required child
 * is a FrameLayout container. inflate always ends in bind, which throws a NullPointerException
 * naming the container if it is absent.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout notificationContainer;

  /**
   * The constructor is private, so a binding exists only after bind has found the container.
   */
  private FragmentNotificationDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout notificationContainer) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so that the root itself, not parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.fragment_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDialogBinding bind(@NonNull View rootView) {
    // The lookup records its ID so that a missing view can be reported by name.
    int id;
    // With a single lookup, id at any break is always the container's ID.
    missingId: {
      id = R.id.notificationContainer;
      FrameLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentNotificationDialogBinding((NestedScrollView) rootView,
          notificationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
