/*
 * Inflates or binds the fragment_notifications_list layout and holds typed references to its
 * ConstraintLayout root and five child views. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds an instance only when all five are present.
 * Otherwise it throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so the only way to get an instance is through bind.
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

public final class FragmentNotificationsListBinding implements ViewBinding {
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

  private FragmentNotificationsListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater only uses parent to build the root's layout params,
    // while attaching is left to the lines below. A true attachToParent needs a non-null parent,
    // or addView is called on null and throws.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches the descendants of rootView. A view found by an earlier lookup
      // is simply dropped if a later lookup fails.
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

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even though every child was found.
      return new FragmentNotificationsListBinding((ConstraintLayout) rootView, animationView,
          chatsRv, noMessageTv, noMessagesLayout, swipeLayout);
    }
    // Example: if animationView is present but chatsRv is not, id still holds the chatsRv id, so
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
