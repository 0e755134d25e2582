/*
 * Holds the item_settings_button layout, whose root is a Button with no other bound children, so
 * the holder consists only of that root, obtained through inflate or bind.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrelio.android.mobileapp.R;

public final class ItemSettingsButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemSettingsButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching afterwards requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsButtonBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null, which would otherwise leave the holder with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than Button throws ClassCastException here.
    return new ItemSettingsButtonBinding((Button) rootView);
  }
}
