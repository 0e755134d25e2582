/*
 * Wraps the item_rv_collage_single layout, whose root is itself the only bound view. bind casts
 * that root to ImageView and stores it as both rootView and collageIv, so there is no child search
 * and no ID that can be missing.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvCollageSingleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView collageIv;

  private ItemRvCollageSingleBinding(@NonNull ImageView rootView, @NonNull ImageView collageIv) {
    this.rootView = rootView;
    this.collageIv = collageIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvCollageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvCollageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which runs only when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rv_collage_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvCollageSingleBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup exists that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView collageIv = (ImageView) rootView;

    return new ItemRvCollageSingleBinding((ImageView) rootView, collageIv);
  }
}
