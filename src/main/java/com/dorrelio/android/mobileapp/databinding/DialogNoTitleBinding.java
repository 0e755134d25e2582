/*
 * Gives typed access to the dialog_no_title layout: a description text and, for each of the two
 * buttons, both the FrameLayout and the TextView inside it. inflate builds the view tree and
 * passes it to bind. bind resolves all five ids under the root and builds the binding only when
 * every one is present; otherwise it throws naming the first missing id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

/**
 * Binding for dialog_no_title: a description and two clickable button layouts, each holding its
 * label, under a LinearLayout root.
 */
public final class DialogNoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final FrameLayout leftBtnLayout;

  @NonNull
  public final TextView leftBtnTv;

  @NonNull
  public final FrameLayout rightBtnLayout;

  @NonNull
  public final TextView rightBtnTv;

  /**
   * Reached only through bind, so all six references are non-null.
   */
  private DialogNoTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTv,
      @NonNull FrameLayout leftBtnLayout, @NonNull TextView leftBtnTv,
      @NonNull FrameLayout rightBtnLayout, @NonNull TextView rightBtnTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.leftBtnLayout = leftBtnLayout;
    this.leftBtnTv = leftBtnTv;
    this.rightBtnLayout = rightBtnLayout;
    this.rightBtnTv = rightBtnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the view passed to bind is the layout's root rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_no_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoTitleBinding bind(@NonNull View rootView) {
    int id;
    // The five views are checked in field order; id names the first one missing.
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.leftBtnLayout;
      FrameLayout leftBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnLayout == null) {
        break missingId;
      }

      id = R.id.leftBtnTv;
      TextView leftBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnTv == null) {
        break missingId;
      }

      id = R.id.rightBtnLayout;
      FrameLayout rightBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnLayout == null) {
        break missingId;
      }

      id = R.id.rightBtnTv;
      TextView rightBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnTv == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root handed to bind is not a LinearLayout.
      return new DialogNoTitleBinding((LinearLayout) rootView, descriptionTv, leftBtnLayout,
          leftBtnTv, rightBtnLayout, rightBtnTv);
    }
    // Reached only through a break, so id holds the failed lookup's id: with leftBtnTv absent, the
    // message ends in id/leftBtnTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
