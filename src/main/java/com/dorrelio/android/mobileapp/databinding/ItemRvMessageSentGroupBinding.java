/*
 * Wraps the item_rv_message_sent_group layout in typed fields for its avatar image, appendix image
 * and messages column, using the same fields as the received-group binding. inflate builds the
 * view tree and always passes it to bind, and bind can also be called directly on a tree built
 * elsewhere. bind checks the three children in order and stores them with the ConstraintLayout
 * root through the private constructor. A missing child ends bind with a NullPointerException
 * naming its id.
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

public final class ItemRvMessageSentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView messageAppendixIv;

  @NonNull
  public final LinearLayout messagesLayout;

  private ItemRvMessageSentGroupBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates without a parent and returns an unattached tree, so the caller must add getRoot() to
   * a container itself.
   */
  @NonNull
  public static ItemRvMessageSentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMessageSentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params; the
    // root is attached only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_message_sent_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMessageSentGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups run in a fixed order, and the first null leaves id on that view: if
    // messagesLayout alone is absent, the first two lookups succeed and the error names
    // messagesLayout.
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

      // The root must be a ConstraintLayout for this cast to succeed; the children themselves are
      // only checked for presence and type.
      return new ItemRvMessageSentGroupBinding((ConstraintLayout) rootView, avatarIv,
          messageAppendixIv, messagesLayout);
    }
    // The numeric id is turned into its resource name for the message; this code runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
