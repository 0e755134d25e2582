/*
 * Binds the notification_success layout: an image, a title TextView and one Button under a
 * ConstraintLayout root. Creating it through inflate or bind runs the same three ID lookups. A
 * binding is returned only when all three succeed; otherwise bind throws NullPointerException with
 * the missing view's resource name.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class NotificationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationIV;

  @NonNull
  public final TextView notificationTitleTV;

  /**
   * Only the yes button is bound here, whereas the other notification bindings also bind a no
   * button.
   */
  @NonNull
  public final Button notificationYesBt;

  private NotificationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationIV, @NonNull TextView notificationTitleTV,
      @NonNull Button notificationYesBt) {
    this.rootView = rootView;
    this.notificationIV = notificationIV;
    this.notificationTitleTV = notificationTitleTV;
    this.notificationYesBt = notificationYesBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root that has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that it happens only on request, and it requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.notification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order image, title, button; the first null result breaks out with id
    // still set to its ID.
    missingId: {
      id = R.id.notificationIV;
      ImageView notificationIV = ViewBindings.findChildViewById(rootView, id);
      if (notificationIV == null) {
        break missingId;
      }

      id = R.id.notificationTitleTV;
      TextView notificationTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTV == null) {
        break missingId;
      }

      id = R.id.notificationYesBt;
      Button notificationYesBt = ViewBindings.findChildViewById(rootView, id);
      if (notificationYesBt == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new NotificationSuccessBinding((ConstraintLayout) rootView, notificationIV,
          notificationTitleTV, notificationYesBt);
    }
    // For example, a layout lacking notificationIV fails on the first lookup, so the message names
    // id/notificationIV and the other two views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
