/*
 * Wraps the item_rv_notifications_list layout, holding a divider, date and message texts, and a
 * tour image and name under a ConstraintLayout root. inflate produces the tree and always ends in
 * bind, and bind can also wrap a tree built elsewhere. bind looks up the five children in a fixed
 * order, and the private constructor stores them in final fields. The first child that is absent
 * causes a NullPointerException naming its id, and any children after it are never searched.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvNotificationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView notificationDateTv;

  @NonNull
  public final TextView notificationMessageTv;

  @NonNull
  public final ImageView tourIv;

  @NonNull
  public final TextView tourNameTv;

  /**
   * Each field is set once here and never changes, so a binding always refers to the views it was
   * bound to.
   */
  private ItemRvNotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull TextView notificationDateTv,
      @NonNull TextView notificationMessageTv, @NonNull ImageView tourIv,
      @NonNull TextView tourNameTv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.notificationDateTv = notificationDateTv;
    this.notificationMessageTv = notificationMessageTv;
    this.tourIv = tourIv;
    this.tourNameTv = tourNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without adding the root, and the root is added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvNotificationsListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookup order is dividerView, notificationDateTv, notificationMessageTv, tourIv, tourNameTv;
    // if only tourIv is missing, four lookups run, id stops at R.id.tourIv, and tourNameTv is not
    // searched.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.notificationDateTv;
      // The lookup's return type comes from the variable, so a view with this id but a different
      // class throws ClassCastException here rather than breaking out.
      TextView notificationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationDateTv == null) {
        break missingId;
      }

      id = R.id.notificationMessageTv;
      TextView notificationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageTv == null) {
        break missingId;
      }

      id = R.id.tourIv;
      ImageView tourIv = ViewBindings.findChildViewById(rootView, id);
      if (tourIv == null) {
        break missingId;
      }

      id = R.id.tourNameTv;
      TextView tourNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tourNameTv == null) {
        break missingId;
      }

      // Only presence and type of the five children are checked, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemRvNotificationsListBinding((ConstraintLayout) rootView, dividerView,
          notificationDateTv, notificationMessageTv, tourIv, tourNameTv);
    }
    // Turns the last id tried, which is the first missing one, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
