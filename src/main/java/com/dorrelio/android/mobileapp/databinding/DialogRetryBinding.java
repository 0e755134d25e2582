/*
 * Exposes the dialog_retry layout's message text and retry button as typed fields. inflate builds
 * the tree unattached and hands it to bind. bind looks up messageTv and then retryBtn under the
 * root. If both are present it returns the binding; otherwise it throws naming the first one
 * missing.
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
 * Binding for dialog_retry: messageTv and retryBtn under a LinearLayout root.
 */
public final class DialogRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button retryBtn;

  private DialogRetryBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTv,
      @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.messageTv = messageTv;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout itself; passing parent still lets the
    // inflater give it the parent's layout params.
    View root = inflater.inflate(R.layout.dialog_retry, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetryBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and drops to the throw below; messageTv is tried before retryBtn,
    // so it is named when both are absent.
    missingId: {
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new DialogRetryBinding((LinearLayout) rootView, messageTv, retryBtn);
    }
    // id names the view that was just not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
