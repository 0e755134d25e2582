/*
 * Binds the item_filter_checkbox layout, a LinearLayout holding a CheckBox and a TextView, to
 * typed fields. Both inflate overloads inflate the layout and then pass its root to bind. bind
 * looks up each child by id and builds the object only when every view is found; otherwise it
 * throws with the name of the first missing id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemFilterCheckboxBinding implements ViewBinding {
  /**
   * Set once in the private constructor, which only bind calls, and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView checkboxNameTv;

  private ItemFilterCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView checkboxNameTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxNameTv = checkboxNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so inflate returns the layout root rather
    // than the parent, and bind gets the view it expects; when attachToParent is true the parent
    // must be non-null for the next line.
    View root = inflater.inflate(R.layout.item_filter_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        // Skips the return and falls through to the throw with id still R.id.checkbox, so
        // checkboxNameTv is never looked up.
        break missingId;
      }

      id = R.id.checkboxNameTv;
      TextView checkboxNameTv = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNameTv == null) {
        break missingId;
      }

      return new ItemFilterCheckboxBinding((LinearLayout) rootView, checkbox, checkboxNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
