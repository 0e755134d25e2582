/*
 * Binds the views of the fragment_booking layout to typed, final fields so callers can reach each
 * view without searching by ID. Control enters through either inflate overload, which inflates the
 * layout and passes its root to bind, or through bind directly on a root inflated elsewhere. bind
 * looks up every required child by resource ID and, only when all are found, hands them to the
 * private constructor, which just stores them. If any lookup fails, no binding is built and a
 * NullPointerException naming the missing resource is thrown instead. The binding holds no state
 * besides these view references, so the views stay owned by the hierarchy they were found in.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.base.payment.PaymentMethodCardView;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final and implementing ViewBinding, so code written against ViewBinding can accept it and call
 * getRoot to reach the layout root. Instances come only from bind, because the constructor is
 * private. Every field is final and set once there, so a binding never starts pointing at a
 * different view later. A binding is tied to one inflated hierarchy: inflating again yields a new
 * binding whose fields refer to new view objects, and an older binding keeps referring to the old
 * ones.
 */
public final class FragmentBookingBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout; bind casts the view it receives to this type, so the layout
   * root must be a FrameLayout or bind fails with a ClassCastException instead of returning a
   * binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The NonNull marks on the public fields hold because bind constructs a binding only after every
   * lookup has returned a view, so callers need no null checks before using any field.
   */
  @NonNull
  public final ConstraintLayout authCl;

  /**
   * Declared as plain View, like balanceDueDivider and totalPriceDivider, so only View methods
   * such as setVisibility are available on it without a cast.
   */
  @NonNull
  public final View authDividerV;

  @NonNull
  public final ConstraintLayout balanceDueCl;

  @NonNull
  public final TextView balanceDueDescriptionTv;

  @NonNull
  public final View balanceDueDivider;

  @NonNull
  public final TextView balanceDueTitleTv;

  @NonNull
  public final TextView balanceDueValueTv;

  /**
   * One of the fields typed Button, along with loginBt, proceedToPaymentBt and registerBt;
   * facebookBt and googleBt are FrameLayout and payButton is a ConstraintLayout, so any click
   * listener for those attaches to the container view itself.
   */
  @NonNull
  public final Button bookBt;

  @NonNull
  public final LinearLayout bookingInfoLayout;

  @NonNull
  public final LinearLayout bookingLl;

  @NonNull
  public final LinearLayout bookingReserveLayout;

  @NonNull
  public final LinearLayout customerDetailsLl;

  @NonNull
  public final TextView detailsTv;

  /**
   * The contact inputs come as a TextInputEditText holding the text, the TextInputLayout around it
   * and a LinearLayout row, for email, first name, last name and phone; the pick-up location has
   * its edit text and input layout plus the separate pickUpLl row.
   */
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailIl;

  @NonNull
  public final LinearLayout emailLl;

  @NonNull
  public final FrameLayout facebookBt;

  /**
   * Typed as the Facebook SDK LoginButton, so code using this field can call that widget's own
   * methods directly; it sits beside facebookBt, which is only a FrameLayout.
   */
  @NonNull
  public final LoginButton facebookHiddenBt;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final TextInputLayout firstNameIl;

  @NonNull
  public final LinearLayout firstNameLl;

  @NonNull
  public final FrameLayout googleBt;

  @NonNull
  public final LinearLayout guaranteeBookingLl;

  @NonNull
  public final LinearLayout guaranteeInfoLl;

  @NonNull
  public final TextView guaranteeInfoTv;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final TextInputLayout lastNameIl;

  @NonNull
  public final LinearLayout lastNameLl;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final TextView loginWithTv;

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
  public final LinearLayout payInfoLl;

  @NonNull
  public final ConstraintLayout payableNowCl;

  @NonNull
  public final TextView payableTitleTv;

  @NonNull
  public final TextView payableValueTv;

  @NonNull
  public final ConstraintLayout paymentLl;

  /**
   * Typed as the app's PaymentMethodCardView, so the lookup in bind only succeeds when the view
   * with this ID is that class or a subclass.
   */
  @NonNull
  public final PaymentMethodCardView paymentMethodCard;

  @NonNull
  public final TextView paymentOrTv;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputLayout phoneIl;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final LinearLayout pickUpLl;

  @NonNull
  public final TextInputEditText pickUpLocationEt;

  @NonNull
  public final TextInputLayout pickUpLocationIl;

  @NonNull
  public final Button proceedToPaymentBt;

  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final FrameLayout readyToGuaranteeBookingLl;

  @NonNull
  public final TextView readyToGuaranteeBookingTv;

  @NonNull
  public final Button registerBt;

  @NonNull
  public final TextView reserveInfoTv;

  @NonNull
  public final FrameLayout reserveTimerLayout;

  @NonNull
  public final TextView reserveTimerTv;

  @NonNull
  public final TextView termsConditionsTv;

  /**
   * Typed AppToolbar; as with paymentMethodCard, the view with this ID must be an AppToolbar or a
   * subclass for bind to accept it.
   */
  @NonNull
  public final AppToolbar toolbarFl;

  @NonNull
  public final ConstraintLayout totalPriceCl;

  @NonNull
  public final TextView totalPriceCurrencyTv;

  @NonNull
  public final View totalPriceDivider;

  @NonNull
  public final LinearLayout totalPriceLl;

  @NonNull
  public final TextView totalPriceTitleTv;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView totalPriceValueTv;

  @NonNull
  public final LinearLayout tourChildrenLl;

  @NonNull
  public final TextView tourChildrenTv;

  @NonNull
  public final LinearLayout tourDurationLl;

  @NonNull
  public final TextView tourDurationTv;

  @NonNull
  public final LinearLayout tourLangLl;

  @NonNull
  public final TextView tourLangTv;

  @NonNull
  public final TextView tourNameTv;

  @NonNull
  public final LinearLayout tourPersonsLl;

  @NonNull
  public final TextView tourPersonsTv;

  @NonNull
  public final LinearLayout tourStartTimeLl;

  @NonNull
  public final TextView tourStartTimeTv;

  @NonNull
  public final TextView useDorrelioTv;

  @NonNull
  public final TextView whyNeedCardTv;

  /**
   * Private, so the only route to an instance is bind, which checks every argument first. The
   * parameter order here must match the argument order at the return in bind exactly: many
   * parameters share a type, mostly TextView and LinearLayout, so a swapped pair would still
   * compile but put views into the wrong fields.
   */
  private FragmentBookingBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout authCl,
      @NonNull View authDividerV, @NonNull ConstraintLayout balanceDueCl,
      @NonNull TextView balanceDueDescriptionTv, @NonNull View balanceDueDivider,
      @NonNull TextView balanceDueTitleTv, @NonNull TextView balanceDueValueTv,
      @NonNull Button bookBt, @NonNull LinearLayout bookingInfoLayout,
      @NonNull LinearLayout bookingLl, @NonNull LinearLayout bookingReserveLayout,
      @NonNull LinearLayout customerDetailsLl, @NonNull TextView detailsTv,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailIl,
      @NonNull LinearLayout emailLl, @NonNull FrameLayout facebookBt,
      @NonNull LoginButton facebookHiddenBt, @NonNull TextInputEditText firstNameEt,
      @NonNull TextInputLayout firstNameIl, @NonNull LinearLayout firstNameLl,
      @NonNull FrameLayout googleBt, @NonNull LinearLayout guaranteeBookingLl,
      @NonNull LinearLayout guaranteeInfoLl, @NonNull TextView guaranteeInfoTv,
      @NonNull TextInputEditText lastNameEt, @NonNull TextInputLayout lastNameIl,
      @NonNull LinearLayout lastNameLl, @NonNull Button loginBt, @NonNull TextView loginWithTv,
      @NonNull TextView mainPriceCurrencyTv, @NonNull TextView mainPriceTv,
      @NonNull ConstraintLayout payButton, @NonNull ImageView payButtonIV,
      @NonNull TextView payButtonTV, @NonNull LinearLayout payInfoLl,
      @NonNull ConstraintLayout payableNowCl, @NonNull TextView payableTitleTv,
      @NonNull TextView payableValueTv, @NonNull ConstraintLayout paymentLl,
      @NonNull PaymentMethodCardView paymentMethodCard, @NonNull TextView paymentOrTv,
      @NonNull TextInputEditText phoneEt, @NonNull TextInputLayout phoneIl,
      @NonNull LinearLayout phoneLl, @NonNull LinearLayout pickUpLl,
      @NonNull TextInputEditText pickUpLocationEt, @NonNull TextInputLayout pickUpLocationIl,
      @NonNull Button proceedToPaymentBt, @NonNull ProgressBar progressPb,
      @NonNull FrameLayout readyToGuaranteeBookingLl,
      @NonNull TextView readyToGuaranteeBookingTv, @NonNull Button registerBt,
      @NonNull TextView reserveInfoTv, @NonNull FrameLayout reserveTimerLayout,
      @NonNull TextView reserveTimerTv, @NonNull TextView termsConditionsTv,
      @NonNull AppToolbar toolbarFl, @NonNull ConstraintLayout totalPriceCl,
      @NonNull TextView totalPriceCurrencyTv, @NonNull View totalPriceDivider,
      @NonNull LinearLayout totalPriceLl, @NonNull TextView totalPriceTitleTv,
      @NonNull TextView totalPriceTv, @NonNull TextView totalPriceValueTv,
      @NonNull LinearLayout tourChildrenLl, @NonNull TextView tourChildrenTv,
      @NonNull LinearLayout tourDurationLl, @NonNull TextView tourDurationTv,
      @NonNull LinearLayout tourLangLl, @NonNull TextView tourLangTv,
      @NonNull TextView tourNameTv, @NonNull LinearLayout tourPersonsLl,
      @NonNull TextView tourPersonsTv, @NonNull LinearLayout tourStartTimeLl,
      @NonNull TextView tourStartTimeTv, @NonNull TextView useDorrelioTv,
      @NonNull TextView whyNeedCardTv) {
    // Plain assignments with no checks or side effects; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.authCl = authCl;
    this.authDividerV = authDividerV;
    this.balanceDueCl = balanceDueCl;
    this.balanceDueDescriptionTv = balanceDueDescriptionTv;
    this.balanceDueDivider = balanceDueDivider;
    this.balanceDueTitleTv = balanceDueTitleTv;
    this.balanceDueValueTv = balanceDueValueTv;
    this.bookBt = bookBt;
    this.bookingInfoLayout = bookingInfoLayout;
    this.bookingLl = bookingLl;
    this.bookingReserveLayout = bookingReserveLayout;
    this.customerDetailsLl = customerDetailsLl;
    this.detailsTv = detailsTv;
    this.emailEt = emailEt;
    this.emailIl = emailIl;
    this.emailLl = emailLl;
    this.facebookBt = facebookBt;
    this.facebookHiddenBt = facebookHiddenBt;
    this.firstNameEt = firstNameEt;
    this.firstNameIl = firstNameIl;
    this.firstNameLl = firstNameLl;
    this.googleBt = googleBt;
    this.guaranteeBookingLl = guaranteeBookingLl;
    this.guaranteeInfoLl = guaranteeInfoLl;
    this.guaranteeInfoTv = guaranteeInfoTv;
    this.lastNameEt = lastNameEt;
    this.lastNameIl = lastNameIl;
    this.lastNameLl = lastNameLl;
    this.loginBt = loginBt;
    this.loginWithTv = loginWithTv;
    this.mainPriceCurrencyTv = mainPriceCurrencyTv;
    this.mainPriceTv = mainPriceTv;
    this.payButton = payButton;
    this.payButtonIV = payButtonIV;
    this.payButtonTV = payButtonTV;
    this.payInfoLl = payInfoLl;
    this.payableNowCl = payableNowCl;
    this.payableTitleTv = payableTitleTv;
    this.payableValueTv = payableValueTv;
    this.paymentLl = paymentLl;
    this.paymentMethodCard = paymentMethodCard;
    this.paymentOrTv = paymentOrTv;
    this.phoneEt = phoneEt;
    this.phoneIl = phoneIl;
    this.phoneLl = phoneLl;
    this.pickUpLl = pickUpLl;
    this.pickUpLocationEt = pickUpLocationEt;
    this.pickUpLocationIl = pickUpLocationIl;
    this.proceedToPaymentBt = proceedToPaymentBt;
    this.progressPb = progressPb;
    this.readyToGuaranteeBookingLl = readyToGuaranteeBookingLl;
    this.readyToGuaranteeBookingTv = readyToGuaranteeBookingTv;
    this.registerBt = registerBt;
    this.reserveInfoTv = reserveInfoTv;
    this.reserveTimerLayout = reserveTimerLayout;
    this.reserveTimerTv = reserveTimerTv;
    this.termsConditionsTv = termsConditionsTv;
    this.toolbarFl = toolbarFl;
    this.totalPriceCl = totalPriceCl;
    this.totalPriceCurrencyTv = totalPriceCurrencyTv;
    this.totalPriceDivider = totalPriceDivider;
    this.totalPriceLl = totalPriceLl;
    this.totalPriceTitleTv = totalPriceTitleTv;
    this.totalPriceTv = totalPriceTv;
    this.totalPriceValueTv = totalPriceValueTv;
    this.tourChildrenLl = tourChildrenLl;
    this.tourChildrenTv = tourChildrenTv;
    this.tourDurationLl = tourDurationLl;
    this.tourDurationTv = tourDurationTv;
    this.tourLangLl = tourLangLl;
    this.tourLangTv = tourLangTv;
    this.tourNameTv = tourNameTv;
    this.tourPersonsLl = tourPersonsLl;
    this.tourPersonsTv = tourPersonsTv;
    this.tourStartTimeLl = tourStartTimeLl;
    this.tourStartTimeTv = tourStartTimeTv;
    this.useDorrelioTv = useDorrelioTv;
    this.whyNeedCardTv = whyNeedCardTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout stored at construction, the same object bind received; the narrower
    // FrameLayout return type lets callers use it without a cast while still satisfying
    // ViewBinding's getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is attached nowhere and, with no parent to build
    // them from, its layout_width and layout_height attributes are not turned into LayoutParams;
    // the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; with false, parent may be null and is only forwarded to the inflater.
   */
  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested: the inflater then
    // returns the layout's own root instead of the parent, which bind needs, while a non-null
    // parent still supplies matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root is already in
      // the parent when the NullPointerException is thrown.
      parent.addView(root);
    }
    // Any exception from bind propagates to the caller unchanged; neither inflate overload adds
    // handling of its own.
    return bind(root);
  }

  /**
   * Can also bind a root that was inflated elsewhere, as long as it comes from a layout with the
   * same IDs and compatible view types; the view passed in must be the FrameLayout root itself,
   * since it is stored and cast, not searched.
   */
  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block is the single exit for failures: any break skips every remaining lookup
    // and the return, landing on the throw after the block while id still holds the ID that
    // failed. Only completing every check reaches the return, so the throw runs only after a
    // failed lookup.
    missingId: {
      // id is set before each lookup instead of being passed inline so that, on a break, it names
      // the view being sought. Example: if authCl is found but authDividerV is absent, id equals
      // R.id.authDividerV when control leaves the block, and the message names that resource.
      id = R.id.authCl;
      // findChildViewById searches below rootView by ID and returns null when nothing matches; the
      // result's static type comes from the assignment target, so a view with the right ID but an
      // incompatible class fails with ClassCastException here instead of yielding null.
      ConstraintLayout authCl = ViewBindings.findChildViewById(rootView, id);
      if (authCl == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields and constructor parameters, so when several
      // views are missing only the first in that order is reported; restoring it can reveal the
      // next one on the following run.
      id = R.id.authDividerV;
      View authDividerV = ViewBindings.findChildViewById(rootView, id);
      if (authDividerV == null) {
        break missingId;
      }

      id = R.id.balanceDueCl;
      ConstraintLayout balanceDueCl = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueCl == null) {
        break missingId;
      }

      id = R.id.balanceDueDescriptionTv;
      TextView balanceDueDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueDescriptionTv == null) {
        break missingId;
      }

      id = R.id.balanceDueDivider;
      View balanceDueDivider = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueDivider == null) {
        break missingId;
      }

      id = R.id.balanceDueTitleTv;
      TextView balanceDueTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueTitleTv == null) {
        break missingId;
      }

      id = R.id.balanceDueValueTv;
      TextView balanceDueValueTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueValueTv == null) {
        break missingId;
      }

      id = R.id.bookBt;
      Button bookBt = ViewBindings.findChildViewById(rootView, id);
      if (bookBt == null) {
        break missingId;
      }

      id = R.id.bookingInfoLayout;
      LinearLayout bookingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoLayout == null) {
        break missingId;
      }

      id = R.id.bookingLl;
      LinearLayout bookingLl = ViewBindings.findChildViewById(rootView, id);
      if (bookingLl == null) {
        break missingId;
      }

      id = R.id.bookingReserveLayout;
      LinearLayout bookingReserveLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingReserveLayout == null) {
        break missingId;
      }

      id = R.id.customerDetailsLl;
      LinearLayout customerDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailsLl == null) {
        break missingId;
      }

      id = R.id.detailsTv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailIl;
      TextInputLayout emailIl = ViewBindings.findChildViewById(rootView, id);
      if (emailIl == null) {
        break missingId;
      }

      id = R.id.emailLl;
      LinearLayout emailLl = ViewBindings.findChildViewById(rootView, id);
      if (emailLl == null) {
        break missingId;
      }

      id = R.id.facebookBt;
      FrameLayout facebookBt = ViewBindings.findChildViewById(rootView, id);
      if (facebookBt == null) {
        break missingId;
      }

      // The lookup only checks that the view exists with a compatible type; visibility plays no
      // part, so a view marked gone still satisfies it.
      id = R.id.facebookHiddenBt;
      LoginButton facebookHiddenBt = ViewBindings.findChildViewById(rootView, id);
      if (facebookHiddenBt == null) {
        break missingId;
      }

      id = R.id.firstNameEt;
      TextInputEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.firstNameIl;
      TextInputLayout firstNameIl = ViewBindings.findChildViewById(rootView, id);
      if (firstNameIl == null) {
        break missingId;
      }

      id = R.id.firstNameLl;
      LinearLayout firstNameLl = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLl == null) {
        break missingId;
      }

      id = R.id.googleBt;
      FrameLayout googleBt = ViewBindings.findChildViewById(rootView, id);
      if (googleBt == null) {
        break missingId;
      }

      id = R.id.guaranteeBookingLl;
      LinearLayout guaranteeBookingLl = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeBookingLl == null) {
        break missingId;
      }

      id = R.id.guaranteeInfoLl;
      LinearLayout guaranteeInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeInfoLl == null) {
        break missingId;
      }

      id = R.id.guaranteeInfoTv;
      TextView guaranteeInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeInfoTv == null) {
        break missingId;
      }

      id = R.id.lastNameEt;
      TextInputEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.lastNameIl;
      TextInputLayout lastNameIl = ViewBindings.findChildViewById(rootView, id);
      if (lastNameIl == null) {
        break missingId;
      }

      id = R.id.lastNameLl;
      LinearLayout lastNameLl = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLl == null) {
        break missingId;
      }

      id = R.id.loginBt;
      Button loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.loginWithTv;
      TextView loginWithTv = ViewBindings.findChildViewById(rootView, id);
      if (loginWithTv == null) {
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

      // Every view that has a field is required; there is no optional lookup path, so removing any
      // of these IDs from the layout makes every call to bind for it fail.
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

      id = R.id.payInfoLl;
      LinearLayout payInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (payInfoLl == null) {
        break missingId;
      }

      id = R.id.payableNowCl;
      ConstraintLayout payableNowCl = ViewBindings.findChildViewById(rootView, id);
      if (payableNowCl == null) {
        break missingId;
      }

      id = R.id.payableTitleTv;
      TextView payableTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payableTitleTv == null) {
        break missingId;
      }

      id = R.id.payableValueTv;
      TextView payableValueTv = ViewBindings.findChildViewById(rootView, id);
      if (payableValueTv == null) {
        break missingId;
      }

      id = R.id.paymentLl;
      ConstraintLayout paymentLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentLl == null) {
        break missingId;
      }

      // App-defined view types are looked up exactly like framework ones; the view was already
      // constructed during inflation, and this step only finds it by ID.
      id = R.id.paymentMethodCard;
      PaymentMethodCardView paymentMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCard == null) {
        break missingId;
      }

      id = R.id.paymentOrTv;
      TextView paymentOrTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneIl;
      TextInputLayout phoneIl = ViewBindings.findChildViewById(rootView, id);
      if (phoneIl == null) {
        break missingId;
      }

      id = R.id.phoneLl;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.pickUpLl;
      LinearLayout pickUpLl = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLl == null) {
        break missingId;
      }

      id = R.id.pickUpLocationEt;
      TextInputEditText pickUpLocationEt = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocationEt == null) {
        break missingId;
      }

      id = R.id.pickUpLocationIl;
      TextInputLayout pickUpLocationIl = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocationIl == null) {
        break missingId;
      }

      id = R.id.proceedToPaymentBt;
      Button proceedToPaymentBt = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPaymentBt == null) {
        break missingId;
      }

      // Each lookup searches from rootView again rather than inside a container found earlier, so
      // a view found here need not sit inside any particular view found before it.
      id = R.id.progressPb;
      ProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.readyToGuaranteeBookingLl;
      FrameLayout readyToGuaranteeBookingLl = ViewBindings.findChildViewById(rootView, id);
      if (readyToGuaranteeBookingLl == null) {
        break missingId;
      }

      id = R.id.readyToGuaranteeBookingTv;
      TextView readyToGuaranteeBookingTv = ViewBindings.findChildViewById(rootView, id);
      if (readyToGuaranteeBookingTv == null) {
        break missingId;
      }

      id = R.id.registerBt;
      Button registerBt = ViewBindings.findChildViewById(rootView, id);
      if (registerBt == null) {
        break missingId;
      }

      id = R.id.reserveInfoTv;
      TextView reserveInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveInfoTv == null) {
        break missingId;
      }

      id = R.id.reserveTimerLayout;
      FrameLayout reserveTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (reserveTimerLayout == null) {
        break missingId;
      }

      id = R.id.reserveTimerTv;
      TextView reserveTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveTimerTv == null) {
        break missingId;
      }

      id = R.id.termsConditionsTv;
      TextView termsConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTv == null) {
        break missingId;
      }

      id = R.id.toolbarFl;
      AppToolbar toolbarFl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFl == null) {
        break missingId;
      }

      // Because IDs are matched from the root down, a duplicated ID in the layout would bind
      // whichever match the search reaches first; the code has no check for duplicates.
      id = R.id.totalPriceCl;
      ConstraintLayout totalPriceCl = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceCl == null) {
        break missingId;
      }

      id = R.id.totalPriceCurrencyTv;
      TextView totalPriceCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceCurrencyTv == null) {
        break missingId;
      }

      id = R.id.totalPriceDivider;
      View totalPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceDivider == null) {
        break missingId;
      }

      id = R.id.totalPriceLl;
      LinearLayout totalPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLl == null) {
        break missingId;
      }

      id = R.id.totalPriceTitleTv;
      TextView totalPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.totalPriceValueTv;
      TextView totalPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValueTv == null) {
        break missingId;
      }

      id = R.id.tourChildrenLl;
      LinearLayout tourChildrenLl = ViewBindings.findChildViewById(rootView, id);
      if (tourChildrenLl == null) {
        break missingId;
      }

      id = R.id.tourChildrenTv;
      TextView tourChildrenTv = ViewBindings.findChildViewById(rootView, id);
      if (tourChildrenTv == null) {
        break missingId;
      }

      id = R.id.tourDurationLl;
      LinearLayout tourDurationLl = ViewBindings.findChildViewById(rootView, id);
      if (tourDurationLl == null) {
        break missingId;
      }

      id = R.id.tourDurationTv;
      TextView tourDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (tourDurationTv == null) {
        break missingId;
      }

      id = R.id.tourLangLl;
      LinearLayout tourLangLl = ViewBindings.findChildViewById(rootView, id);
      if (tourLangLl == null) {
        break missingId;
      }

      id = R.id.tourLangTv;
      TextView tourLangTv = ViewBindings.findChildViewById(rootView, id);
      if (tourLangTv == null) {
        break missingId;
      }

      id = R.id.tourNameTv;
      TextView tourNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tourNameTv == null) {
        break missingId;
      }

      id = R.id.tourPersonsLl;
      LinearLayout tourPersonsLl = ViewBindings.findChildViewById(rootView, id);
      if (tourPersonsLl == null) {
        break missingId;
      }

      id = R.id.tourPersonsTv;
      TextView tourPersonsTv = ViewBindings.findChildViewById(rootView, id);
      if (tourPersonsTv == null) {
        break missingId;
      }

      id = R.id.tourStartTimeLl;
      LinearLayout tourStartTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (tourStartTimeLl == null) {
        break missingId;
      }

      id = R.id.tourStartTimeTv;
      TextView tourStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tourStartTimeTv == null) {
        break missingId;
      }

      id = R.id.useDorrelioTv;
      TextView useDorrelioTv = ViewBindings.findChildViewById(rootView, id);
      if (useDorrelioTv == null) {
        break missingId;
      }

      // Last check; getting past it means all lookups returned views, so nothing after this point
      // can fail for a missing view.
      id = R.id.whyNeedCardTv;
      TextView whyNeedCardTv = ViewBindings.findChildViewById(rootView, id);
      if (whyNeedCardTv == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup succeeded, so a root of the
      // wrong type is reported as a ClassCastException rather than as a missing ID; the arguments
      // follow the constructor's parameter order one to one.
      return new FragmentBookingBinding((FrameLayout) rootView, authCl, authDividerV, balanceDueCl,
          balanceDueDescriptionTv, balanceDueDivider, balanceDueTitleTv, balanceDueValueTv, bookBt,
          bookingInfoLayout, bookingLl, bookingReserveLayout, customerDetailsLl, detailsTv, emailEt,
          emailIl, emailLl, facebookBt, facebookHiddenBt, firstNameEt, firstNameIl, firstNameLl,
          googleBt, guaranteeBookingLl, guaranteeInfoLl, guaranteeInfoTv, lastNameEt, lastNameIl,
          lastNameLl, loginBt, loginWithTv, mainPriceCurrencyTv, mainPriceTv, payButton, payButtonIV,
          payButtonTV, payInfoLl, payableNowCl, payableTitleTv, payableValueTv, paymentLl,
          paymentMethodCard, paymentOrTv, phoneEt, phoneIl, phoneLl, pickUpLl, pickUpLocationEt,
          pickUpLocationIl, proceedToPaymentBt, progressPb, readyToGuaranteeBookingLl,
          readyToGuaranteeBookingTv, registerBt, reserveInfoTv, reserveTimerLayout, reserveTimerTv,
          termsConditionsTv, toolbarFl, totalPriceCl, totalPriceCurrencyTv, totalPriceDivider,
          totalPriceLl, totalPriceTitleTv, totalPriceTv, totalPriceValueTv, tourChildrenLl,
          tourChildrenTv, tourDurationLl, tourDurationTv, tourLangLl, tourLangTv, tourNameTv,
          tourPersonsLl, tourPersonsTv, tourStartTimeLl, tourStartTimeTv, useDorrelioTv,
          whyNeedCardTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, in package:type/entry form, so the message names the view rather than printing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; callers of bind or
    // inflate that handle failures should expect this type, and no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
