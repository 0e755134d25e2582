/*
 * Binds the item_social layout to typed final fields: three TextViews found by id, plus item,
 * which is the ConstraintLayout root itself. inflate builds the tree and passes it to bind. bind
 * checks each TextView in order and either returns a filled holder or throws with the resource
 * name of the first missing id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  /**
   * Same object as rootView and getRoot; bind takes it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView socialStateTv;

  @NonNull
  public final TextView socialTypeTv;

  private ItemSocialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTv,
      @NonNull ConstraintLayout item, @NonNull TextView socialStateTv,
      @NonNull TextView socialTypeTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.item = item;
    this.socialStateTv = socialStateTv;
    this.socialTypeTv = socialTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching it below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it set to the first id that was not
    // found.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      // Sets no id: a cast cannot break out of the block, and findChildViewById searches
      // descendants, so it would not find the root. A non-ConstraintLayout root throws
      // ClassCastException here, after actionTv has been found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.socialStateTv;
      TextView socialStateTv = ViewBindings.findChildViewById(rootView, id);
      if (socialStateTv == null) {
        break missingId;
      }

      id = R.id.socialTypeTv;
      TextView socialTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (socialTypeTv == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed; the root is passed both as rootView and as item.
      return new ItemSocialBinding((ConstraintLayout) rootView, actionTv, item, socialStateTv,
          socialTypeTv);
    }
    // Example: if socialStateTv is absent, id holds R.id.socialStateTv, and the message names it;
    // socialTypeTv is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
