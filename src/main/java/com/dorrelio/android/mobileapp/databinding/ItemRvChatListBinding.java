/*
 * Binds the item_rv_chat_list layout, a ConstraintLayout root with an avatar, two marker views and
 * three text views, into a holder of typed fields. The inflate overloads build the tree and pass
 * it to bind. bind finds the children in a fixed order and builds the holder only if all six are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemRvChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  /**
   * dividerView and unreadView are typed as plain View, so only their presence is checked, not
   * their widget class.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView lastMessageTv;

  @NonNull
  public final TextView messageDateTv;

  @NonNull
  public final View unreadView;

  @NonNull
  public final TextView userNameTv;

  private ItemRvChatListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull View dividerView, @NonNull TextView lastMessageTv, @NonNull TextView messageDateTv,
      @NonNull View unreadView, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.dividerView = dividerView;
    this.lastMessageTv = lastMessageTv;
    this.messageDateTv = messageDateTv;
    this.unreadView = unreadView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Attachment happens only through
    // the addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_rv_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, so when a view is missing the break leaves id holding that
      // view's ID and the remaining lookups are skipped.
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.lastMessageTv;
      TextView lastMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTv == null) {
        break missingId;
      }

      id = R.id.messageDateTv;
      TextView messageDateTv = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTv == null) {
        break missingId;
      }

      id = R.id.unreadView;
      View unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemRvChatListBinding((ConstraintLayout) rootView, avatarIv, dividerView,
          lastMessageTv, messageDateTv, unreadView, userNameTv);
    }
    // Converts the numeric ID into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
