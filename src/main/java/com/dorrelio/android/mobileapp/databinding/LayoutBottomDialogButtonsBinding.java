/*
 * Gives typed access to the two Buttons of the layout_bottom_dialog_buttons layout, whose root is
 * a FrameLayout. inflate creates the tree and passes it to bind, which requires both buttons to
 * exist before it builds the holder.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class LayoutBottomDialogButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bottomLeftBt;

  @NonNull
  public final Button bottomRightBt;

  private LayoutBottomDialogButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull Button bottomLeftBt, @NonNull Button bottomRightBt) {
    this.rootView = rootView;
    this.bottomLeftBt = bottomLeftBt;
    this.bottomRightBt = bottomRightBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach the view; addView does. That way the returned view is the layout
   * root, and a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static LayoutBottomDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bottomLeftBt is checked first, so if both buttons are absent the exception names
      // bottomLeftBt.
      id = R.id.bottomLeftBt;
      Button bottomLeftBt = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftBt == null) {
        break missingId;
      }

      id = R.id.bottomRightBt;
      Button bottomRightBt = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightBt == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the root to be a FrameLayout.
      return new LayoutBottomDialogButtonsBinding((FrameLayout) rootView, bottomLeftBt,
          bottomRightBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
