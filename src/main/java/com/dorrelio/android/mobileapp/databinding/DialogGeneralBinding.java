/*
 * Wraps the dialog_general layout so callers reach its title, message and two buttons as typed
 * fields. inflate builds the view tree and hands it to bind. bind looks up each child by id, then
 * either builds the binding or throws naming the first id it could not find. getRoot returns the
 * same LinearLayout that bind received.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

/**
 * Typed references into the dialog_general layout: a title, a message and the no and yes buttons
 * under a LinearLayout root.
 */
public final class DialogGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button yesBtn;

  /**
   * Private, so an instance comes only from bind, after every view has been found non-null.
   */
  private DialogGeneralBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTv,
      @NonNull Button noBtn, @NonNull TextView titleTv, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.messageTv = messageTv;
    this.noBtn = noBtn;
    this.titleTv = titleTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the layout params declared on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the view returned is the layout's
    // own root and not parent. A given parent still supplies the root's layout params. addView
    // below then attaches it on request, and throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four views is checked in field order. The first absent one ends the block.
    missingId: {
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.noBtn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new DialogGeneralBinding((LinearLayout) rootView, messageTv, noBtn, titleTv, yesBtn);
    }
    // getResourceName gives package:type/entry, so a missing noBtn yields a message ending in
    // id/noBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
