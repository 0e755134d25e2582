/*
 * Holds typed references to the six views of the notification_noshow_all layout, four text views
 * and two buttons under a ConstraintLayout root. A caller gets an instance from inflate, which
 * inflates the resource and hands the root to bind, or calls bind directly on a view already
 * inflated from that layout. bind checks the six IDs in a fixed order and stops at the first one
 * not found. The error therefore reports only that ID, even if later views are also missing.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class NotificationNoshowAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationActionTitleTV;

  @NonNull
  public final TextView notificationHintTV;

  @NonNull
  public final Button notificationNoBt;

  @NonNull
  public final TextView notificationSubTitleTV;

  @NonNull
  public final TextView notificationTitleTV;

  @NonNull
  public final Button notificationYesBt;

  /**
   * Reachable only from bind, after all six lookups have succeeded.
   */
  private NotificationNoshowAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationActionTitleTV, @NonNull TextView notificationHintTV,
      @NonNull Button notificationNoBt, @NonNull TextView notificationSubTitleTV,
      @NonNull TextView notificationTitleTV, @NonNull Button notificationYesBt) {
    this.rootView = rootView;
    this.notificationActionTitleTV = notificationActionTitleTV;
    this.notificationHintTV = notificationHintTV;
    this.notificationNoBt = notificationNoBt;
    this.notificationSubTitleTV = notificationSubTitleTV;
    this.notificationTitleTV = notificationTitleTV;
    this.notificationYesBt = notificationYesBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationNoshowAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationNoshowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout attributes resolve
    // against the parent, while the addView below attaches it when asked; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.notification_noshow_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationNoshowAllBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this label skips the constructor call and lands on the throw below.
    missingId: {
      id = R.id.notificationActionTitleTV;
      TextView notificationActionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionTitleTV == null) {
        break missingId;
      }

      id = R.id.notificationHintTV;
      TextView notificationHintTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationHintTV == null) {
        break missingId;
      }

      id = R.id.notificationNoBt;
      Button notificationNoBt = ViewBindings.findChildViewById(rootView, id);
      if (notificationNoBt == null) {
        break missingId;
      }

      id = R.id.notificationSubTitleTV;
      TextView notificationSubTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationSubTitleTV == null) {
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

      // A ClassCastException results if the layout's root element is not a ConstraintLayout.
      return new NotificationNoshowAllBinding((ConstraintLayout) rootView,
          notificationActionTitleTV, notificationHintTV, notificationNoBt, notificationSubTitleTV,
          notificationTitleTV, notificationYesBt);
    }
    // If, say, notificationNoBt is the first absent view, id is R.id.notificationNoBt and the
    // message ends with id/notificationNoBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
