/*
 * Inflates or wraps the dialog_bottom_options_list layout and exposes its RecyclerView as a typed
 * field, so callers need no findViewById. Both inflate overloads end in bind, which looks the
 * child up under the given root. If the child is absent, bind throws a NullPointerException
 * carrying the missing id's resource name.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

/**
 * Binding for dialog_bottom_options_list with one required child, optionsRv, under a LinearLayout
 * root.
 */
public final class DialogBottomOptionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionsRv;

  /**
   * Private, so instances come only from bind, after optionsRv has been found non-null.
   */
  private DialogBottomOptionsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionsRv) {
    this.rootView = rootView;
    this.optionsRv = optionsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds the root to a view itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned view is the layout root, then attaches by hand.
   * attachToParent true with a null parent throws on addView.
   */
  @NonNull
  public static DialogBottomOptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOptionsListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the message always names optionsRv.
    missingId: {
      id = R.id.optionsRv;
      // Searches only the direct children of rootView for the id, not deeper descendants.
      RecyclerView optionsRv = ViewBindings.findChildViewById(rootView, id);
      if (optionsRv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogBottomOptionsListBinding((LinearLayout) rootView, optionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
