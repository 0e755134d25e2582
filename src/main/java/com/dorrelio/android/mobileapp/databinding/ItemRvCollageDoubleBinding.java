/*
 * Binds the item_rv_collage_double layout, a LinearLayout holding two image views, into a holder
 * with one field per image. Both inflate overloads build the tree and delegate to bind. bind looks
 * up collageFirstIv and then collageSecondIv, and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvCollageDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collageFirstIv;

  @NonNull
  public final ImageView collageSecondIv;

  private ItemRvCollageDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collageFirstIv, @NonNull ImageView collageSecondIv) {
    this.rootView = rootView;
    this.collageFirstIv = collageFirstIv;
    this.collageSecondIv = collageSecondIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvCollageDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvCollageDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the only way the view joins parent.
    // It runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_collage_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvCollageDoubleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it on the missing ID.
      id = R.id.collageFirstIv;
      ImageView collageFirstIv = ViewBindings.findChildViewById(rootView, id);
      if (collageFirstIv == null) {
        break missingId;
      }

      id = R.id.collageSecondIv;
      ImageView collageSecondIv = ViewBindings.findChildViewById(rootView, id);
      if (collageSecondIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemRvCollageDoubleBinding((LinearLayout) rootView, collageFirstIv,
          collageSecondIv);
    }
    // Resolves the failed ID to its package:id/name form, for example
    // com.dorrelio.android.mobileapp:id/collageSecondIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
