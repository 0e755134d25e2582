/*
 * Binds the registration select layout, rooted at a ConstraintLayout, to typed fields for its
 * buttons, Facebook LoginButton, image, progress bar and text views. Both inflate methods hand the
 * inflated root to bind, which callers may also invoke directly. bind resolves the ids in field
 * order and constructs the object only when every one was found; otherwise it throws a
 * NullPointerException naming the first id missing.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrelio.android.mobileapp.view.custom.TermsTextView;
import com.google.android.material.button.MaterialButton;

public final class FragmentRegistrationSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; since bind casts the root to ConstraintLayout, this binding cannot wrap a
   * root of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLl;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final MaterialButton emailBt;

  @NonNull
  public final MaterialButton facebookBt;

  /**
   * LoginButton comes from the Facebook SDK; it is found and held like the other fields, and bind
   * fails if the layout lacks this id.
   */
  @NonNull
  public final LoginButton facebookHiddenBt;

  @NonNull
  public final MaterialButton googleBt;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TermsTextView termsTextView;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind; the three MaterialButton parameters are matched by position, so their
   * order must match the fields they belong to.
   */
  private FragmentRegistrationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLl, @NonNull ImageView contentIv,
      @NonNull MaterialButton emailBt, @NonNull MaterialButton facebookBt,
      @NonNull LoginButton facebookHiddenBt, @NonNull MaterialButton googleBt,
      @NonNull ProgressBar loadingPb, @NonNull TermsTextView termsTextView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonsLl = buttonsLl;
    this.contentIv = contentIv;
    this.emailBt = emailBt;
    this.facebookBt = facebookBt;
    this.facebookHiddenBt = facebookHiddenBt;
    this.googleBt = googleBt;
    this.loadingPb = loadingPb;
    this.termsTextView = termsTextView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the ConstraintLayout root rather
    // than parent; attaching, when requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each break lands on the throw with id set to the lookup that failed; completing the block
    // always returns a binding.
    missingId: {
      id = R.id.buttonsLl;
      LinearLayout buttonsLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLl == null) {
        break missingId;
      }

      id = R.id.contentIv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.emailBt;
      MaterialButton emailBt = ViewBindings.findChildViewById(rootView, id);
      if (emailBt == null) {
        break missingId;
      }

      id = R.id.facebookBt;
      MaterialButton facebookBt = ViewBindings.findChildViewById(rootView, id);
      if (facebookBt == null) {
        break missingId;
      }

      id = R.id.facebookHiddenBt;
      LoginButton facebookHiddenBt = ViewBindings.findChildViewById(rootView, id);
      if (facebookHiddenBt == null) {
        break missingId;
      }

      id = R.id.googleBt;
      MaterialButton googleBt = ViewBindings.findChildViewById(rootView, id);
      if (googleBt == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      // A view with this id whose class is not TermsTextView throws ClassCastException at this
      // assignment.
      TermsTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentRegistrationSelectBinding((ConstraintLayout) rootView, buttonsLl,
          contentIv, emailBt, facebookBt, facebookHiddenBt, googleBt, loadingPb, termsTextView,
          titleTv);
    }
    // For a missing googleBt the message ends in id/googleBt, in the package:type/entry form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
