/*
 * Binds the notification_review layout, exposing a title and a subtitle TextView and yes and no
 * Buttons under a ConstraintLayout root. Unlike the no-show notification bindings, it requires no
 * action-title or hint view. inflate creates the view tree and passes it to bind. bind checks the
 * four IDs in order and either returns a fully populated binding or throws, naming the first ID it
 * could not find.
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

public final class NotificationReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button notificationNoBt;

  @NonNull
  public final TextView notificationSubTitleTV;

  @NonNull
  public final TextView notificationTitleTV;

  @NonNull
  public final Button notificationYesBt;

  /**
   * Only bind calls this, and only once all four views have been found.
   */
  private NotificationReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button notificationNoBt, @NonNull TextView notificationSubTitleTV,
      @NonNull TextView notificationTitleTV, @NonNull Button notificationYesBt) {
    this.rootView = rootView;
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
  public static NotificationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.notification_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each jump out of this block carries the failing ID in id to the throw that follows it.
    missingId: {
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

      // The cast succeeds only when the layout's root is a ConstraintLayout.
      return new NotificationReviewBinding((ConstraintLayout) rootView, notificationNoBt,
          notificationSubTitleTV, notificationTitleTV, notificationYesBt);
    }
    // With notificationYesBt absent, for example, the first three lookups succeed, id ends as
    // R.id.notificationYesBt, and the message ends in id/notificationYesBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
