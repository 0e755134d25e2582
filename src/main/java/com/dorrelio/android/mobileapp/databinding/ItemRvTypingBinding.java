/*
 * Binds the six required children of the item_rv_typing layout, under a ConstraintLayout root, to
 * typed final fields, one of which is a LoadingDots view. inflate builds the tree and passes it to
 * bind. bind finds each child by id in field order and returns a holder only if all of them exist;
 * otherwise it throws, naming the first missing id. typingLayout is a distinct inner
 * ConstraintLayout, not the root.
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
import com.dorrelio.android.mobileapp.view.custom.LoadingDots;

public final class ItemRvTypingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appendixIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ImageView typingAvatarIv;

  /**
   * Declared with the LoadingDots type, so a view of another class under this id fails the cast
   * when bind assigns it.
   */
  @NonNull
  public final LoadingDots typingDots;

  /**
   * Found by id among the root's descendants, so it is a different object from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout typingLayout;

  @NonNull
  public final TextView typingNameTv;

  private ItemRvTypingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appendixIv,
      @NonNull TextView messageTv, @NonNull ImageView typingAvatarIv,
      @NonNull LoadingDots typingDots, @NonNull ConstraintLayout typingLayout,
      @NonNull TextView typingNameTv) {
    this.rootView = rootView;
    this.appendixIv = appendixIv;
    this.messageTv = messageTv;
    this.typingAvatarIv = typingAvatarIv;
    this.typingDots = typingDots;
    this.typingLayout = typingLayout;
    this.typingNameTv = typingNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTypingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTypingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup records its id first, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.appendixIv;
      ImageView appendixIv = ViewBindings.findChildViewById(rootView, id);
      if (appendixIv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.typingAvatarIv;
      ImageView typingAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (typingAvatarIv == null) {
        break missingId;
      }

      id = R.id.typingDots;
      LoadingDots typingDots = ViewBindings.findChildViewById(rootView, id);
      if (typingDots == null) {
        break missingId;
      }

      id = R.id.typingLayout;
      ConstraintLayout typingLayout = ViewBindings.findChildViewById(rootView, id);
      if (typingLayout == null) {
        break missingId;
      }

      id = R.id.typingNameTv;
      TextView typingNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typingNameTv == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null views.
      return new ItemRvTypingBinding((ConstraintLayout) rootView, appendixIv, messageTv,
          typingAvatarIv, typingDots, typingLayout, typingNameTv);
    }
    // Example: with typingDots absent, id holds R.id.typingDots, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
