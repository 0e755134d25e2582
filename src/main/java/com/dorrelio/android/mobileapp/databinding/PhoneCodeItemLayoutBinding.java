/*
 * Binds one row of the phone_code_item_layout layout, a LinearLayout holding a flag ImageView and
 * TextViews for a code and a name. inflate builds the row and passes it to bind. bind finds the
 * three children by ID and constructs the binding only if none is missing; otherwise it throws
 * with the name of the missing ID.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class PhoneCodeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewFlag;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewName;

  private PhoneCodeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewFlag, @NonNull TextView textViewCode,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewFlag = imageViewFlag;
    this.textViewCode = textViewCode;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the row gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a row is inflated for a container, passing that container as parent gives the root
    // correct layout parameters, even though attaching is left to the optional addView.
    View root = inflater.inflate(R.layout.phone_code_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A null lookup exits this block with id holding that view's ID, which leads to the throw
    // below.
    missingId: {
      id = R.id.imageViewFlag;
      ImageView imageViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlag == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PhoneCodeItemLayoutBinding((LinearLayout) rootView, imageViewFlag, textViewCode,
          textViewName);
    }
    // For instance, a row missing textViewName gets past the first two lookups and reports
    // id/textViewName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
