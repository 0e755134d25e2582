/*
 * Binds the small card-explanation layout R.layout.fragment_why_need_card: inflate builds the
 * tree, and bind finds five children by id before building an instance whose fields are never
 * null.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentWhyNeedCardBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, and getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind, after every lookup has passed, creates instances.
   */
  private FragmentWhyNeedCardBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeIv, @NonNull ImageView icon, @NonNull TextView point1,
      @NonNull TextView point2, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.icon = icon;
    this.point1 = point1;
    this.point2 = point2;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhyNeedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhyNeedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the explicit addView below attaches
    // the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_why_need_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhyNeedCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order closeIv, icon, point1, point2, title; if icon and title were both
    // absent, the message would name icon.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView and throws ClassCastException
      // otherwise.
      return new FragmentWhyNeedCardBinding((NestedScrollView) rootView, closeIv, icon, point1,
          point2, title);
    }
    // The id left in id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
