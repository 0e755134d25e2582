/*
 * Binds one time-slot row: a time label, a ticket selection button and a divider inside a
 * ConstraintLayout root. inflate creates the layout and calls bind. bind finds the children in a
 * fixed order and builds the holder, or throws naming the first missing view.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is the root itself, exposed publicly under a second name; getRoot returns the same
   * object.
   */
  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final Button selectTicketsBtn;

  @NonNull
  public final TextView tourTimeTv;

  private ItemRvTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout parentCl, @NonNull Button selectTicketsBtn,
      @NonNull TextView tourTimeTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.parentCl = parentCl;
    this.selectTicketsBtn = selectTicketsBtn;
    this.tourTimeTv = tourTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this row's root; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTimeBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so each break carries the failing ID to the message after
    // the block. If divider is present but selectTicketsBtn is missing, selectTicketsBtn is
    // reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast directly, so this step can throw ClassCastException
      // but never breaks out, and id still holds R.id.divider here.
      ConstraintLayout parentCl = (ConstraintLayout) rootView;

      id = R.id.selectTicketsBtn;
      Button selectTicketsBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectTicketsBtn == null) {
        break missingId;
      }

      id = R.id.tourTimeTv;
      TextView tourTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tourTimeTv == null) {
        break missingId;
      }

      return new ItemRvTimeBinding((ConstraintLayout) rootView, divider, parentCl, selectTicketsBtn,
          tourTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
