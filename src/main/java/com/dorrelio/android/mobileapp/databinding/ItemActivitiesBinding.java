/*
 * Binds R.layout.item_activities, whose root is itself the single TextView, so its one field and
 * its root are the same object.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrelio.android.mobileapp.R;

public final class ItemActivitiesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView activityTv;

  private ItemActivitiesBinding(@NonNull TextView rootView, @NonNull TextView activityTv) {
    this.rootView = rootView;
    this.activityTv = activityTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesBinding bind(@NonNull View rootView) {
    // This layout needs no child lookup, so null is checked directly and reported with the message
    // rootView instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search happens: the root itself is the text view, so activityTv and rootView refer to the
    // same object, and a root that is not a TextView throws ClassCastException.
    TextView activityTv = (TextView) rootView;

    // The same object fills both constructor arguments.
    return new ItemActivitiesBinding((TextView) rootView, activityTv);
  }
}
