/*
 * Wraps the item_rv_message_received_group layout so callers can reach its avatar image, appendix
 * image and messages column through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, and bind can also wrap a view tree that was inflated elsewhere. bind
 * looks up the three children in a fixed order, and the private constructor stores them with the
 * ConstraintLayout root in final fields that never change afterwards. If any child is absent, bind
 * throws a NullPointerException that names the first missing id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvMessageReceivedGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView messageAppendixIv;

  @NonNull
  public final LinearLayout messagesLayout;

  private ItemRvMessageReceivedGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull ImageView messageAppendixIv,
      @NonNull LinearLayout messagesLayout) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.messageAppendixIv = messageAppendixIv;
    this.messagesLayout = messagesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes get no parent to
   * build layout params from.
   */
  @NonNull
  public static ItemRvMessageReceivedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMessageReceivedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps it from adding the root; the addView below does that only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_message_received_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMessageReceivedGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing one: if avatarIv
    // is found but messageAppendixIv is not, id is R.id.messageAppendixIv and messagesLayout is
    // never searched.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.messageAppendixIv;
      ImageView messageAppendixIv = ViewBindings.findChildViewById(rootView, id);
      if (messageAppendixIv == null) {
        break missingId;
      }

      id = R.id.messagesLayout;
      LinearLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all three children were found.
      return new ItemRvMessageReceivedGroupBinding((ConstraintLayout) rootView, avatarIv,
          messageAppendixIv, messagesLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
