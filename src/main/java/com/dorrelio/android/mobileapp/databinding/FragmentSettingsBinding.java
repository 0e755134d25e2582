/*
 * Binds the fragment_settings layout, rooted in a LinearLayout, into one object holding a toolbar,
 * two ConstraintLayout fields and four text views. Callers reach it through inflate, which passes
 * the new tree to bind, or by calling bind directly on an existing tree. bind fills every field or
 * throws naming the first absent ID.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * currencyBt and languageBt are ConstraintLayout, not Button, so only ViewGroup and View methods
   * such as setOnClickListener are available on them without a cast.
   */
  @NonNull
  public final ConstraintLayout currencyBt;

  @NonNull
  public final TextView currencyTitleTv;

  @NonNull
  public final TextView currencyValueTv;

  @NonNull
  public final ConstraintLayout languageBt;

  @NonNull
  public final TextView languageTitleTv;

  @NonNull
  public final TextView languageValueTv;

  /**
   * Typed as AppToolbar, so the lookup in bind returns that subtype directly. A view with this ID
   * of another type fails with ClassCastException at the assignment.
   */
  @NonNull
  public final AppToolbar toolbar;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout currencyBt, @NonNull TextView currencyTitleTv,
      @NonNull TextView currencyValueTv, @NonNull ConstraintLayout languageBt,
      @NonNull TextView languageTitleTv, @NonNull TextView languageValueTv,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.currencyBt = currencyBt;
    this.currencyTitleTv = currencyTitleTv;
    this.currencyValueTv = currencyValueTv;
    this.languageBt = languageBt;
    this.languageTitleTv = languageTitleTv;
    this.languageValueTv = languageValueTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the LinearLayout root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order currencyBt, currencyTitleTv, currencyValueTv, languageBt,
    // languageTitleTv, languageValueTv, toolbar. The first null breaks out with id naming that
    // view, so if both languageBt and toolbar are absent, only languageBt is reported.
    missingId: {
      id = R.id.currencyBt;
      ConstraintLayout currencyBt = ViewBindings.findChildViewById(rootView, id);
      if (currencyBt == null) {
        break missingId;
      }

      id = R.id.currencyTitleTv;
      TextView currencyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTitleTv == null) {
        break missingId;
      }

      id = R.id.currencyValueTv;
      TextView currencyValueTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyValueTv == null) {
        break missingId;
      }

      id = R.id.languageBt;
      ConstraintLayout languageBt = ViewBindings.findChildViewById(rootView, id);
      if (languageBt == null) {
        break missingId;
      }

      id = R.id.languageTitleTv;
      TextView languageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleTv == null) {
        break missingId;
      }

      id = R.id.languageValueTv;
      TextView languageValueTv = ViewBindings.findChildViewById(rootView, id);
      if (languageValueTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, currencyBt, currencyTitleTv,
          currencyValueTv, languageBt, languageTitleTv, languageValueTv, toolbar);
    }
    // getResourceName turns the stored int into a readable name, so the exception text says which
    // view the layout lacks rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
