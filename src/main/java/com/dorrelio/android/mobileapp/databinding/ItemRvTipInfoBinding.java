/*
 * Gives typed access to a tip value row: one text view inside a ConstraintLayout root that is also
 * exposed as parentLayout. inflate creates the layout and hands the root to bind, which checks for
 * the text view and builds the holder.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvTipInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tipValueTv;

  private ItemRvTipInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView tipValueTv) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tipValueTv = tipValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the row root reaches bind; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_rv_tip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTipInfoBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a wrong root type throws ClassCastException ahead of
    // any missing-view error.
    ConstraintLayout parentLayout = (ConstraintLayout) rootView;

    TextView tipValueTv = ViewBindings.findChildViewById(rootView, R.id.tipValueTv);
    if (tipValueTv == null) {
      // With only one required child, the error uses R.id.tipValueTv directly, giving a message
      // like Missing required view with ID: com.dorrelio.android.mobileapp:id/tipValueTv.
      String missingId = rootView.getResources().getResourceName(R.id.tipValueTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRvTipInfoBinding((ConstraintLayout) rootView, parentLayout, tipValueTv);
  }
}
