/*
 * Wraps the inflated fragment_book_tip_pay layout and keeps direct references to sixteen of its
 * child views, so callers use fields instead of repeated ID lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds every required child by ID and only then
 * calls the private constructor. A caller that already holds an inflated view can call bind
 * directly. Every field is set once at construction and never reassigned, so the binding stays
 * tied to the single view tree it was built from.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.base.payment.PaymentMethodCardView;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.slider.SlideToConfirm;

public final class FragmentBookTipPayBinding implements ViewBinding {
  /**
   * The layout root is private and reachable only through getRoot. bind casts the view it receives
   * to ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final SlideToConfirm confirmSTC;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView mainPriceCurrencyTv;

  @NonNull
  public final TextView mainPriceTv;

  @NonNull
  public final ConstraintLayout payButton;

  @NonNull
  public final ImageView payButtonIV;

  @NonNull
  public final TextView payButtonTV;

  @NonNull
  public final PaymentMethodCardView paymentMethodCard;

  /**
   * A ConstraintLayout Group refers to other views by ID, so changing the group's visibility shows
   * or hides all of those views together.
   */
  @NonNull
  public final Group tipGroup;

  @NonNull
  public final Group tipSuggestionGroup;

  @NonNull
  public final ImageView tipsImageIv;

  @NonNull
  public final TextView tipsSuggestSubtitleIv;

  @NonNull
  public final TextView tipsSuggestTitleIv;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentBookTipPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentEt, @NonNull TextView commentTv, @NonNull SlideToConfirm confirmSTC,
      @NonNull ProgressBar loadingPb, @NonNull TextView mainPriceCurrencyTv,
      @NonNull TextView mainPriceTv, @NonNull ConstraintLayout payButton,
      @NonNull ImageView payButtonIV, @NonNull TextView payButtonTV,
      @NonNull PaymentMethodCardView paymentMethodCard, @NonNull Group tipGroup,
      @NonNull Group tipSuggestionGroup, @NonNull ImageView tipsImageIv,
      @NonNull TextView tipsSuggestSubtitleIv, @NonNull TextView tipsSuggestTitleIv,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.commentTv = commentTv;
    this.confirmSTC = confirmSTC;
    this.loadingPb = loadingPb;
    this.mainPriceCurrencyTv = mainPriceCurrencyTv;
    this.mainPriceTv = mainPriceTv;
    this.payButton = payButton;
    this.payButtonIV = payButtonIV;
    this.payButtonTV = payButtonTV;
    this.paymentMethodCard = paymentMethodCard;
    this.tipGroup = tipGroup;
    this.tipSuggestionGroup = tipSuggestionGroup;
    this.tipsImageIv = tipsImageIv;
    this.tipsSuggestSubtitleIv = tipsSuggestSubtitleIv;
    this.tipsSuggestTitleIv = tipsSuggestTitleIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookTipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to decide where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookTipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. That way the
    // returned view is the layout's own root rather than the parent. Passing parent still lets the
    // root's layout parameters be built from it. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_book_tip_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookTipPayBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching. When a break leaves the labelled block,
    // this variable still names the view that was not found. Lookups run in field order, so only
    // the first missing view is reported. For example, if commentEt exists but commentTv does not,
    // id equals R.id.commentTv at the break and the exception names that resource.
    int id;
    missingId: {
      id = R.id.commentEt;
      // Searches the children of rootView for this ID and yields null when nothing matches instead
      // of throwing, which is why each result is tested right after.
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.confirmSTC;
      SlideToConfirm confirmSTC = ViewBindings.findChildViewById(rootView, id);
      if (confirmSTC == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.mainPriceCurrencyTv;
      TextView mainPriceCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (mainPriceCurrencyTv == null) {
        break missingId;
      }

      id = R.id.mainPriceTv;
      TextView mainPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mainPriceTv == null) {
        break missingId;
      }

      id = R.id.payButton;
      ConstraintLayout payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payButtonIV;
      ImageView payButtonIV = ViewBindings.findChildViewById(rootView, id);
      if (payButtonIV == null) {
        break missingId;
      }

      id = R.id.payButtonTV;
      TextView payButtonTV = ViewBindings.findChildViewById(rootView, id);
      if (payButtonTV == null) {
        break missingId;
      }

      id = R.id.paymentMethodCard;
      PaymentMethodCardView paymentMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCard == null) {
        break missingId;
      }

      id = R.id.tipGroup;
      Group tipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipGroup == null) {
        break missingId;
      }

      id = R.id.tipSuggestionGroup;
      Group tipSuggestionGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipSuggestionGroup == null) {
        break missingId;
      }

      id = R.id.tipsImageIv;
      ImageView tipsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageIv == null) {
        break missingId;
      }

      id = R.id.tipsSuggestSubtitleIv;
      TextView tipsSuggestSubtitleIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsSuggestSubtitleIv == null) {
        break missingId;
      }

      id = R.id.tipsSuggestTitleIv;
      TextView tipsSuggestTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsSuggestTitleIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their view, so every argument here is
      // non-null.
      return new FragmentBookTipPayBinding((ConstraintLayout) rootView, commentEt, commentTv,
          confirmSTC, loadingPb, mainPriceCurrencyTv, mainPriceTv, payButton, payButtonIV,
          payButtonTV, paymentMethodCard, tipGroup, tipSuggestionGroup, tipsImageIv,
          tipsSuggestSubtitleIv, tipsSuggestTitleIv, toolbar);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the
    // exception message says which view is missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
