/*
 * Binds the item_rv_language layout into typed fields, including a nested RecyclerView and two
 * plain divider views. The inflate overloads build the tree and call bind. bind searches the IDs
 * in order and throws a NullPointerException naming the first one it does not find. The
 * ConstraintLayout root is exposed both through getRoot and as container, so both refer to the
 * same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * The same object as the root, because bind casts rootView for this field instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * divider and divider1 are plain View fields, so the lookup only checks that something with each
   * ID exists.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final RecyclerView timeRv;

  private ItemRvLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull View divider1,
      @NonNull TextView languageTv, @NonNull RecyclerView timeRv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.container = container;
    this.divider = divider;
    this.divider1 = divider1;
    this.languageTv = languageTv;
    this.timeRv = timeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below. That happens only when attachToParent
    // is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it on the first ID that was not found.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // No search is needed here. A root that is not a ConstraintLayout throws ClassCastException
      // at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.timeRv;
      RecyclerView timeRv = ViewBindings.findChildViewById(rootView, id);
      if (timeRv == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded.
      return new ItemRvLanguageBinding((ConstraintLayout) rootView, arrowIv, container, divider,
          divider1, languageTv, timeRv);
    }
    // Converts the failed ID into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
