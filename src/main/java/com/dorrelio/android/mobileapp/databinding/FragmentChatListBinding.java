/*
 * Binds the chat list screen from R.layout.fragment_chat_list. inflate expands the layout and
 * calls bind, which finds five required children under a ConstraintLayout root. bind then builds
 * the binding, or throws naming the first view it could not find.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrelio.android.mobileapp.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView chatsRv;

  @NonNull
  public final TextView noMessageTv;

  @NonNull
  public final ConstraintLayout noMessagesLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Only bind calls this, after each argument passed its null check.
   */
  private FragmentChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView chatsRv,
      @NonNull TextView noMessageTv, @NonNull ConstraintLayout noMessagesLayout,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.chatsRv = chatsRv;
    this.noMessageTv = noMessageTv;
    this.noMessagesLayout = noMessagesLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so bind gets the layout's own root. The optional
    // addView then attaches it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Checked first, so its id is the one reported if every child is missing.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.chatsRv;
      RecyclerView chatsRv = ViewBindings.findChildViewById(rootView, id);
      if (chatsRv == null) {
        break missingId;
      }

      id = R.id.noMessageTv;
      TextView noMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageTv == null) {
        break missingId;
      }

      id = R.id.noMessagesLayout;
      ConstraintLayout noMessagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesLayout == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new FragmentChatListBinding((ConstraintLayout) rootView, animationView, chatsRv,
          noMessageTv, noMessagesLayout, swipeLayout);
    }
    // If animationView and chatsRv are found but noMessageTv is not, id still equals
    // R.id.noMessageTv. The message then ends with
    // "com.dorrelio.android.mobileapp:id/noMessageTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
