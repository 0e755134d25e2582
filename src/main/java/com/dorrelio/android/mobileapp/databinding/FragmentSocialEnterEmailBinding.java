/*
 * Wraps the fragment_social_enter_email layout, whose FrameLayout root has no child views bound by
 * id, so the binding carries only the root. Both inflate overloads inflate the layout and finish
 * in bind.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrelio.android.mobileapp.R;

public final class FragmentSocialEnterEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSocialEnterEmailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialEnterEmailBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test, which throws
    // NullPointerException with the message rootView, and the FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSocialEnterEmailBinding((FrameLayout) rootView);
  }
}
