/*
 * Binds the fragment_dialog_profile_delete_request layout to final fields: a LinearLayout root
 * plus cancelBt, deleteBt, descriptionTv and titleTv. inflate builds the views from that layout
 * and always finishes in bind. bind looks up the four children by ID and either returns a binding
 * holding all of them or throws a NullPointerException naming the first ID it could not resolve.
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

public final class FragmentDialogProfileDeleteRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBt;

  @NonNull
  public final Button deleteBt;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView titleTv;

  private FragmentDialogProfileDeleteRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBt, @NonNull Button deleteBt, @NonNull TextView descriptionTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.deleteBt = deleteBt;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProfileDeleteRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree whose root
    // is returned by getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProfileDeleteRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_profile_delete_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProfileDeleteRequestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cancelBt;
      // Each lookup searches rootView and its descendants. Because the checks run cancelBt,
      // deleteBt, descriptionTv, titleTv, a layout missing both deleteBt and titleTv is reported
      // as missing deleteBt.
      Button cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.deleteBt;
      Button deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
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

      // Reached only when all four lookups returned non-null views, so every public field of the
      // result is set; the root itself must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentDialogProfileDeleteRequestBinding((LinearLayout) rootView, cancelBt,
          deleteBt, descriptionTv, titleTv);
    }
    // Gives the full resource name, for example "com.dorrelio.android.mobileapp:id/deleteBt",
    // rather than a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
