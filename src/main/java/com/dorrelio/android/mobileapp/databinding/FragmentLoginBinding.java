/*
 * Binds the login screen, whose root is a FrameLayout, into twelve final fields: two EditText
 * inputs, two MaterialButtons, a LoginButton, a Button, text views, a ContentLoadingProgressBar
 * and the custom OnOffImage and TermsTextView. inflate builds R.layout.fragment_login and passes
 * the root to bind. bind finds each child by id and hands all of them to the private constructor,
 * or throws naming the first missing id.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.OnOffImage;
import com.dorrelio.android.mobileapp.view.custom.TermsTextView;
import com.google.android.material.button.MaterialButton;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Unlike the other screens bound here, the root is a FrameLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final MaterialButton facebookBt;

  @NonNull
  public final LoginButton facebookHiddenBt;

  /**
   * Typed TextView, not Button, despite its name.
   */
  @NonNull
  public final TextView forgotPasswordBtn;

  @NonNull
  public final MaterialButton googleBt;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ContentLoadingProgressBar progressPb;

  @NonNull
  public final OnOffImage showPassword;

  @NonNull
  public final TermsTextView termsTv;

  @NonNull
  public final TextView titleTv;

  /**
   * There are thirteen parameters with repeated types: EditText twice, MaterialButton twice and
   * TextView three times. Swapping same-typed arguments in bind would compile and bind the wrong
   * view.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull EditText emailEt,
      @NonNull MaterialButton facebookBt, @NonNull LoginButton facebookHiddenBt,
      @NonNull TextView forgotPasswordBtn, @NonNull MaterialButton googleBt,
      @NonNull Button loginBt, @NonNull TextView orTv, @NonNull EditText passwordEt,
      @NonNull ContentLoadingProgressBar progressPb, @NonNull OnOffImage showPassword,
      @NonNull TermsTextView termsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.facebookBt = facebookBt;
    this.facebookHiddenBt = facebookHiddenBt;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.googleBt = googleBt;
    this.loginBt = loginBt;
    this.orTv = orTv;
    this.passwordEt = passwordEt;
    this.progressPb = progressPb;
    this.showPassword = showPassword;
    this.termsTv = termsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the root that bind expects.
    // Attaching with a null parent and attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, and the first null one ends the block with id still set to it.
    missingId: {
      id = R.id.emailEt;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.facebookBt;
      MaterialButton facebookBt = ViewBindings.findChildViewById(rootView, id);
      if (facebookBt == null) {
        break missingId;
      }

      id = R.id.facebookHiddenBt;
      // The view under this id must be a LoginButton. Any other class fails with
      // ClassCastException at this assignment rather than in the null check.
      LoginButton facebookHiddenBt = ViewBindings.findChildViewById(rootView, id);
      if (facebookHiddenBt == null) {
        break missingId;
      }

      id = R.id.forgotPasswordBtn;
      TextView forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.googleBt;
      MaterialButton googleBt = ViewBindings.findChildViewById(rootView, id);
      if (googleBt == null) {
        break missingId;
      }

      id = R.id.loginBt;
      Button loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.orTv;
      TextView orTv = ViewBindings.findChildViewById(rootView, id);
      if (orTv == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.progressPb;
      // Likewise, this view must be a ContentLoadingProgressBar; a plain ProgressBar under
      // R.id.progressPb would throw ClassCastException here.
      ContentLoadingProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.showPassword;
      OnOffImage showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.termsTv;
      TermsTextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentLoginBinding((FrameLayout) rootView, emailEt, facebookBt, facebookHiddenBt,
          forgotPasswordBtn, googleBt, loginBt, orTv, passwordEt, progressPb, showPassword, termsTv,
          titleTv);
    }
    // For example, if passwordEt and termsTv are both absent, the passwordEt lookup breaks first
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
