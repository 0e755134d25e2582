/*
 * Binds the email registration layout, whose root is a ScrollView, to typed fields for its text
 * fields, check box, images, progress bar and button. Callers get an instance from either inflate
 * method or by handing an inflated root to bind; both paths end in bind. bind resolves each
 * required id in field order and reaches the private constructor only after all of them were
 * found, so no field of a returned instance is null. A missing id stops binding with a
 * NullPointerException naming that id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.OnOffImage;

public final class FragmentRegistrationEmailBinding implements ViewBinding {
  /**
   * Exposed as ScrollView through getRoot; bind casts the root to that class, so the layout's root
   * element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox acceptCb;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView passwordErrorTv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView passwordLengthTv;

  @NonNull
  public final ContentLoadingProgressBar progressPb;

  @NonNull
  public final Button registrationBtn;

  @NonNull
  public final OnOffImage showPassword;

  @NonNull
  public final OnOffImage showPasswordConfirm;

  @NonNull
  public final TextView termsAndPrivacyTv;

  @NonNull
  public final LinearLayout termsLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this. Several parameters share the EditText or TextView type, so arguments are
   * matched by position alone and a swapped pair would compile but bind fields to the wrong views.
   */
  private FragmentRegistrationEmailBinding(@NonNull ScrollView rootView, @NonNull CheckBox acceptCb,
      @NonNull EditText confirmPasswordEt, @NonNull EditText emailEt, @NonNull ImageView logoIv,
      @NonNull EditText nameEt, @NonNull TextView passwordErrorTv, @NonNull EditText passwordEt,
      @NonNull TextView passwordLengthTv, @NonNull ContentLoadingProgressBar progressPb,
      @NonNull Button registrationBtn, @NonNull OnOffImage showPassword,
      @NonNull OnOffImage showPasswordConfirm, @NonNull TextView termsAndPrivacyTv,
      @NonNull LinearLayout termsLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.acceptCb = acceptCb;
    this.confirmPasswordEt = confirmPasswordEt;
    this.emailEt = emailEt;
    this.logoIv = logoIv;
    this.nameEt = nameEt;
    this.passwordErrorTv = passwordErrorTv;
    this.passwordEt = passwordEt;
    this.passwordLengthTv = passwordLengthTv;
    this.progressPb = progressPb;
    this.registrationBtn = registrationBtn;
    this.showPassword = showPassword;
    this.showPasswordConfirm = showPasswordConfirm;
    this.termsAndPrivacyTv = termsAndPrivacyTv;
    this.termsLl = termsLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are derived for the ScrollView root from its
    // layout_ attributes; a container that adds it later falls back to its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given: the parent only supplies
    // LayoutParams, and the inflater then returns the ScrollView root itself, which bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_registration_email, parent, false);
    // A true attachToParent with a null parent throws here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // id is overwritten before each lookup, so when a break jumps to the throw it still holds the
    // id that failed; the block ends in return, so leaving it without a break always returns a
    // binding.
    missingId: {
      id = R.id.acceptCb;
      // The found view is cast to the declared class, so an id that exists on a view of another
      // class throws ClassCastException instead.
      CheckBox acceptCb = ViewBindings.findChildViewById(rootView, id);
      if (acceptCb == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEt;
      EditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.passwordErrorTv;
      TextView passwordErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorTv == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordLengthTv;
      TextView passwordLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordLengthTv == null) {
        break missingId;
      }

      id = R.id.progressPb;
      ContentLoadingProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.registrationBtn;
      Button registrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (registrationBtn == null) {
        break missingId;
      }

      id = R.id.showPassword;
      OnOffImage showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.showPasswordConfirm;
      OnOffImage showPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.termsAndPrivacyTv;
      TextView termsAndPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacyTv == null) {
        break missingId;
      }

      id = R.id.termsLl;
      LinearLayout termsLl = ViewBindings.findChildViewById(rootView, id);
      if (termsLl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ScrollView.
      return new FragmentRegistrationEmailBinding((ScrollView) rootView, acceptCb,
          confirmPasswordEt, emailEt, logoIv, nameEt, passwordErrorTv, passwordEt, passwordLengthTv,
          progressPb, registrationBtn, showPassword, showPasswordConfirm, termsAndPrivacyTv, termsLl,
          titleTv);
    }
    // The resource name has package:type/entry form, for example ending in id/acceptCb when the
    // check box is missing; with several ids missing, only the first in field order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
