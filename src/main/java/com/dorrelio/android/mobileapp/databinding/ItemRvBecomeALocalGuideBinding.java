/*
 * Wraps the item_rv_become_a_local_guide layout, a CardView root with two text views, in a holder
 * whose fields bind fills once. The inflate overloads create the tree and call bind. bind searches
 * for descriptionTv and then titleTv, and throws a NullPointerException naming the first one it
 * does not find.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvBecomeALocalGuideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView titleTv;

  private ItemRvBecomeALocalGuideBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvBecomeALocalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvBecomeALocalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so it happens only when attachToParent is true, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_become_a_local_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvBecomeALocalGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it on the missing ID.
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both children were found at this point. The root must be a CardView for this cast to
      // succeed.
      return new ItemRvBecomeALocalGuideBinding((CardView) rootView, descriptionTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
