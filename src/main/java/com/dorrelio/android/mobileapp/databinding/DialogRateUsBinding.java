/*
 * Binds the dialog_rate_us layout's two buttons to typed fields. inflate creates the tree and
 * delegates to bind. bind returns a binding only when both buttons are found below the root, and
 * otherwise throws with the missing id's resource name.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

/**
 * Binds dialog_rate_us. laterBt and rateBt are the required children of the LinearLayout root;
 * the texts around them carry no id.
 */
public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button laterBt;

  @NonNull
  public final Button rateBt;

  /**
   * Only bind calls this, after both lookups returned non-null.
   */
  private DialogRateUsBinding(@NonNull LinearLayout rootView, @NonNull Button laterBt,
      @NonNull Button rateBt) {
    this.rootView = rootView;
    this.laterBt = laterBt;
    this.rateBt = rateBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, not parent;
    // attaching, if asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the first missing child, in the order laterBt, rateBt.
    missingId: {
      id = R.id.laterBt;
      Button laterBt = ViewBindings.findChildViewById(rootView, id);
      if (laterBt == null) {
        break missingId;
      }

      id = R.id.rateBt;
      Button rateBt = ViewBindings.findChildViewById(rootView, id);
      if (rateBt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRateUsBinding((LinearLayout) rootView, laterBt, rateBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only rateBt is missing, the message ends in id/rateBt, because laterBt was checked and
    // found first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
