/*
 * Binds the item_payment_method_card layout, a ConstraintLayout root with two ImageViews, a
 * ProgressBar and a TextView, to typed fields. Each inflate overload inflates the layout,
 * optionally adds it to a parent, and calls bind on the root. bind resolves cardTypeIv,
 * paymentMethodIv, paymentMethodLoadPb and paymentMethodTv in that order. It returns a binding
 * only if all four exist; otherwise it throws naming the first missing id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class ItemPaymentMethodCardBinding implements ViewBinding {
  /**
   * Private, assigned only in the constructor, and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardTypeIv;

  @NonNull
  public final ImageView paymentMethodIv;

  /**
   * Typed as ProgressBar, so bind's lookup for paymentMethodLoadPb needs a view of that type under
   * the root.
   */
  @NonNull
  public final ProgressBar paymentMethodLoadPb;

  @NonNull
  public final TextView paymentMethodTv;

  private ItemPaymentMethodCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardTypeIv, @NonNull ImageView paymentMethodIv,
      @NonNull ProgressBar paymentMethodLoadPb, @NonNull TextView paymentMethodTv) {
    this.rootView = rootView;
    this.cardTypeIv = cardTypeIv;
    this.paymentMethodIv = paymentMethodIv;
    this.paymentMethodLoadPb = paymentMethodLoadPb;
    this.paymentMethodTv = paymentMethodTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that keeps the returned view equal to the layout root that bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_payment_method_card, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.cardTypeIv;
      ImageView cardTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeIv == null) {
        // Breaks out with id still R.id.cardTypeIv; none of the other three views are looked up.
        break missingId;
      }

      id = R.id.paymentMethodIv;
      ImageView paymentMethodIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIv == null) {
        break missingId;
      }

      id = R.id.paymentMethodLoadPb;
      ProgressBar paymentMethodLoadPb = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLoadPb == null) {
        // For example, with both ImageViews found but no paymentMethodLoadPb, id is
        // R.id.paymentMethodLoadPb when the break reaches the throw, and paymentMethodTv is never
        // checked.
        break missingId;
      }

      id = R.id.paymentMethodTv;
      TextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a ConstraintLayout fails the cast with
      // ClassCastException.
      return new ItemPaymentMethodCardBinding((ConstraintLayout) rootView, cardTypeIv,
          paymentMethodIv, paymentMethodLoadPb, paymentMethodTv);
    }
    // Reached only through a break; turns the id of the missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
