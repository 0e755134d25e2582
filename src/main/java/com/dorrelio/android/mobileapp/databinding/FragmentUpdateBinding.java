// Written by hand in the form ViewBinding generates from res/layout/fragment_update.xml.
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
 * Holds the fragment_update layout's message text and update button; instances come only from
 * bind, which requires both below a LinearLayout root.
 */
public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button updateBt;

  private FragmentUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTv,
      @NonNull Button updateBt) {
    this.rootView = rootView;
    this.messageTv = messageTv;
    this.updateBt = updateBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so the view returned and bound is the layout's root
    // rather than parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still holding the id of the lookup that
    // returned null; messageTv is tried first.
    missingId: {
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.updateBt;
      Button updateBt = ViewBindings.findChildViewById(rootView, id);
      if (updateBt == null) {
        break missingId;
      }

      return new FragmentUpdateBinding((LinearLayout) rootView, messageTv, updateBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing updateBt gives a message ending in id/updateBt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
