/*
 * Binds the item_rv_currency layout, a ConstraintLayout root with a radio button and a text view,
 * into a holder of typed fields. The inflate overloads create the tree and call bind. bind finds
 * checkRb and then currencyNameTv, and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemRvCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton checkRb;

  @NonNull
  public final TextView currencyNameTv;

  private ItemRvCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton checkRb, @NonNull TextView currencyNameTv) {
    this.rootView = rootView;
    this.checkRb = checkRb;
    this.currencyNameTv = currencyNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. addView below attaches it only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_rv_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the ID that was not found.
      id = R.id.checkRb;
      RadioButton checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.currencyNameTv;
      TextView currencyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyNameTv == null) {
        break missingId;
      }

      // Both children were found. The root must be a ConstraintLayout for the cast to succeed.
      return new ItemRvCurrencyBinding((ConstraintLayout) rootView, checkRb, currencyNameTv);
    }
    // Gives the missing ID in package:id/name form, for example
    // com.dorrelio.android.mobileapp:id/checkRb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
