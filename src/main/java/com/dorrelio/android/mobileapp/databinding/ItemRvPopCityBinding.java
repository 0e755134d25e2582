/*
 * Wraps the item_rv_pop_city layout, whose CardView root holds a background image, a title and a
 * subtitle. inflate builds the tree and always ends in bind, and bind can also wrap a tree built
 * elsewhere. bind looks up the three children in order and stores them with the root through the
 * private constructor. A missing child stops bind with a NullPointerException naming its id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvPopCityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView popCityBgIv;

  /**
   * Unlike the other two children, this id ends without a type suffix, and the field keeps that
   * name as it is.
   */
  @NonNull
  public final TextView popCitySubTitle;

  @NonNull
  public final TextView popCityTitleTv;

  private ItemRvPopCityBinding(@NonNull CardView rootView, @NonNull ImageView popCityBgIv,
      @NonNull TextView popCitySubTitle, @NonNull TextView popCityTitleTv) {
    this.rootView = rootView;
    this.popCityBgIv = popCityBgIv;
    this.popCitySubTitle = popCitySubTitle;
    this.popCityTitleTv = popCityTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvPopCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvPopCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not added; the addView below does that
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_pop_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvPopCityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order is background image, subtitle, then title; if the subtitle and title are both missing,
    // id stops at R.id.popCitySubTitle and the title is never searched.
    missingId: {
      id = R.id.popCityBgIv;
      ImageView popCityBgIv = ViewBindings.findChildViewById(rootView, id);
      if (popCityBgIv == null) {
        break missingId;
      }

      id = R.id.popCitySubTitle;
      TextView popCitySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (popCitySubTitle == null) {
        break missingId;
      }

      id = R.id.popCityTitleTv;
      TextView popCityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popCityTitleTv == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed, and only the three children are
      // checked for presence and type.
      return new ItemRvPopCityBinding((CardView) rootView, popCityBgIv, popCitySubTitle,
          popCityTitleTv);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
