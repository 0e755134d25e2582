/*
 * Wraps the notification_noshow layout in typed fields for its title, subtitle, action-title and
 * hint text views and its yes and no buttons, all under a ConstraintLayout root. Its structure
 * matches NotificationNoshowAllBinding field for field; only the layout resource inflated in
 * inflate differs. bind is the single path to an instance. It resolves each ID in turn and
 * constructs the binding only when none is null; otherwise it throws with the name of the first
 * missing ID.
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

public final class NotificationNoshowBinding implements ViewBinding {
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
   * Private, and every argument has already been null-checked by bind.
   */
  private NotificationNoshowBinding(@NonNull ConstraintLayout rootView,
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
  public static NotificationNoshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching, which leaves placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationNoshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach so that the optional addView below controls attachment; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_noshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationNoshowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup exits this block early, leaving id set to the ID that was searched last.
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

      // Requires the layout's root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new NotificationNoshowBinding((ConstraintLayout) rootView, notificationActionTitleTV,
          notificationHintTV, notificationNoBt, notificationSubTitleTV, notificationTitleTV,
          notificationYesBt);
    }
    // The exception text is the fixed prefix followed by the resource name, for example one ending
    // in id/notificationHintTV when the hint view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
