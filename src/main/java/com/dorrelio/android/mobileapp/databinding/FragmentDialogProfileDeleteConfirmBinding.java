/*
 * Binds the fragment_dialog_profile_delete_confirm layout to final fields: a LinearLayout root
 * plus closeBt, descriptionTv and titleTv. inflate turns the layout into views and passes the root
 * to bind. bind resolves each child by ID in that order and either returns a complete binding or
 * throws a NullPointerException for the first missing ID.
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

public final class FragmentDialogProfileDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBt;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView titleTv;

  private FragmentDialogProfileDeleteConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeBt, @NonNull TextView descriptionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProfileDeleteConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root are not applied and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProfileDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_profile_delete_confirm, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the inflater call
      // above never attaches, so the root is added exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProfileDeleteConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.closeBt;
      Button closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, for instance a view
      // from another layout that happens to contain these three IDs.
      return new FragmentDialogProfileDeleteConfirmBinding((LinearLayout) rootView, closeBt,
          descriptionTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
