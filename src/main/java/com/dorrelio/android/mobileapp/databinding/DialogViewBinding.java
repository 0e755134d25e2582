/*
 * Gives typed access to the five child views of the dialog_view layout under its FrameLayout root,
 * so callers can reach them without repeated lookups. Either inflate overload builds the layout
 * and passes the new root to bind. bind finds each required child in a fixed order and builds the
 * binding only if all five are present; otherwise it throws, naming the first id it could not
 * find. Every field is final and set once in the private constructor, so a binding holds the views
 * that were in the tree when bind ran.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alertIv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button okBtn;

  private DialogViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView alertIv,
      @NonNull Button cancelBtn, @NonNull Guideline guideline, @NonNull TextView messageTv,
      @NonNull Button okBtn) {
    this.rootView = rootView;
    this.alertIv = alertIv;
    this.cancelBtn = cancelBtn;
    this.guideline = guideline;
    this.messageTv = messageTv;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent, which is what bind expects to cast; the parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found, so the constructor call is skipped and the code after the block reports that id.
    missingId: {
      id = R.id.alertIv;
      ImageView alertIv = ViewBindings.findChildViewById(rootView, id);
      if (alertIv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new DialogViewBinding((FrameLayout) rootView, alertIv, cancelBtn, guideline, messageTv,
          okBtn);
    }
    // For example, if alertIv and cancelBtn are found but guideline is not, id is R.id.guideline
    // here, and the message ends with its full resource name in package:id/guideline form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
