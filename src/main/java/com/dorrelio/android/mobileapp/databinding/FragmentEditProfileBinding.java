/*
 * Binds the fragment_edit_profile layout to twenty-five final typed fields under a FrameLayout
 * root. They include EditText and Material TextInputEditText/TextInputLayout inputs, a RadioGroup
 * with three RadioButtons, several buttons, linear and constraint containers, a
 * ContentLoadingProgressBar and an AppToolbar. inflate creates the views and passes the root to
 * bind, which looks up each child by ID and returns a binding only when all twenty-five are
 * present. Otherwise it throws a NullPointerException naming the first absent ID, so dropping or
 * renaming any of these IDs in the layout fails at bind time.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are public and final, so callers read them directly and cannot swap a view after bind.
   */
  @NonNull
  public final Button addAccountBt;

  @NonNull
  public final LinearLayout addSocialLl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * emailEt is held as a plain TextView, so only TextView methods are available on it without a
   * cast, unlike nameEt and lastNameEt, which are EditText.
   */
  @NonNull
  public final TextView emailEt;

  @NonNull
  public final RadioButton femaleRbtn;

  /**
   * genderRg and the three RadioButtons are separate fields; nothing here ties them together, so
   * checked state is read through genderRg or each button directly.
   */
  @NonNull
  public final RadioGroup genderRg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText lastNameEt;

  @NonNull
  public final RadioButton maleRbtn;

  @NonNull
  public final Button manageAccountBt;

  @NonNull
  public final ConstraintLayout manageSocialLl;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nationalityTv;

  @NonNull
  public final RadioButton otherRbtn;

  /**
   * phoneEt and phoneIl come from the Material Components library: the TextInputLayout wrapper
   * shows hints and errors, while the TextInputEditText holds the typed text.
   */
  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputLayout phoneIl;

  /**
   * ContentLoadingProgressBar delays its show and hide calls, so an indicator toggled quickly may
   * never appear.
   */
  @NonNull
  public final ContentLoadingProgressBar progressPb;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView socialAccountsTv;

  @NonNull
  public final TextView socialConnectedTv;

  @NonNull
  public final LinearLayout socialLl;

  @NonNull
  public final TextView socialTypeTv;

  /**
   * AppToolbar is an app class; the binding only requires that the view with ID toolbar be an
   * instance of it.
   */
  @NonNull
  public final AppToolbar toolbar;

  /**
   * Only stores references; bind is its only caller and passes only non-null views.
   */
  private FragmentEditProfileBinding(@NonNull FrameLayout rootView, @NonNull Button addAccountBt,
      @NonNull LinearLayout addSocialLl, @NonNull TextView dateTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView emailEt, @NonNull RadioButton femaleRbtn,
      @NonNull RadioGroup genderRg, @NonNull TextView hintTv, @NonNull EditText lastNameEt,
      @NonNull RadioButton maleRbtn, @NonNull Button manageAccountBt,
      @NonNull ConstraintLayout manageSocialLl, @NonNull EditText nameEt,
      @NonNull TextView nationalityTv, @NonNull RadioButton otherRbtn,
      @NonNull TextInputEditText phoneEt, @NonNull TextInputLayout phoneIl,
      @NonNull ContentLoadingProgressBar progressPb, @NonNull Button saveBtn,
      @NonNull TextView socialAccountsTv, @NonNull TextView socialConnectedTv,
      @NonNull LinearLayout socialLl, @NonNull TextView socialTypeTv,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.addAccountBt = addAccountBt;
    this.addSocialLl = addSocialLl;
    this.dateTv = dateTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.emailEt = emailEt;
    this.femaleRbtn = femaleRbtn;
    this.genderRg = genderRg;
    this.hintTv = hintTv;
    this.lastNameEt = lastNameEt;
    this.maleRbtn = maleRbtn;
    this.manageAccountBt = manageAccountBt;
    this.manageSocialLl = manageSocialLl;
    this.nameEt = nameEt;
    this.nationalityTv = nationalityTv;
    this.otherRbtn = otherRbtn;
    this.phoneEt = phoneEt;
    this.phoneIl = phoneIl;
    this.progressPb = progressPb;
    this.saveBtn = saveBtn;
    this.socialAccountsTv = socialAccountsTv;
    this.socialConnectedTv = socialConnectedTv;
    this.socialLl = socialLl;
    this.socialTypeTv = socialTypeTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the caller attaches
    // getRoot() itself, for example by returning it from a fragment's onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; parent only contributes layout params,
    // and the addView below does the attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.addAccountBt;
      // Lookups are alphabetical by ID name, so with both addAccountBt and toolbar missing the
      // message names addAccountBt; the toolbar example below applies only when toolbar is the
      // sole missing view.
      Button addAccountBt = ViewBindings.findChildViewById(rootView, id);
      if (addAccountBt == null) {
        break missingId;
      }

      id = R.id.addSocialLl;
      LinearLayout addSocialLl = ViewBindings.findChildViewById(rootView, id);
      if (addSocialLl == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextView emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.femaleRbtn;
      RadioButton femaleRbtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleRbtn == null) {
        break missingId;
      }

      id = R.id.genderRg;
      RadioGroup genderRg = ViewBindings.findChildViewById(rootView, id);
      if (genderRg == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.lastNameEt;
      EditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.maleRbtn;
      RadioButton maleRbtn = ViewBindings.findChildViewById(rootView, id);
      if (maleRbtn == null) {
        break missingId;
      }

      id = R.id.manageAccountBt;
      Button manageAccountBt = ViewBindings.findChildViewById(rootView, id);
      if (manageAccountBt == null) {
        break missingId;
      }

      id = R.id.manageSocialLl;
      ConstraintLayout manageSocialLl = ViewBindings.findChildViewById(rootView, id);
      if (manageSocialLl == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nationalityTv;
      TextView nationalityTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTv == null) {
        break missingId;
      }

      id = R.id.otherRbtn;
      RadioButton otherRbtn = ViewBindings.findChildViewById(rootView, id);
      if (otherRbtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      // A view with this ID of a different class throws ClassCastException at this assignment,
      // before the null check, since the generic result is cast to the declared type; the same
      // applies to every lookup here.
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneIl;
      TextInputLayout phoneIl = ViewBindings.findChildViewById(rootView, id);
      if (phoneIl == null) {
        break missingId;
      }

      id = R.id.progressPb;
      ContentLoadingProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.socialAccountsTv;
      TextView socialAccountsTv = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountsTv == null) {
        break missingId;
      }

      id = R.id.socialConnectedTv;
      TextView socialConnectedTv = ViewBindings.findChildViewById(rootView, id);
      if (socialConnectedTv == null) {
        break missingId;
      }

      id = R.id.socialLl;
      LinearLayout socialLl = ViewBindings.findChildViewById(rootView, id);
      if (socialLl == null) {
        break missingId;
      }

      id = R.id.socialTypeTv;
      TextView socialTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (socialTypeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed, so every public field of the result is
      // non-null; the root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentEditProfileBinding((FrameLayout) rootView, addAccountBt, addSocialLl,
          dateTv, divider1, divider2, emailEt, femaleRbtn, genderRg, hintTv, lastNameEt, maleRbtn,
          manageAccountBt, manageSocialLl, nameEt, nationalityTv, otherRbtn, phoneEt, phoneIl,
          progressPb, saveBtn, socialAccountsTv, socialConnectedTv, socialLl, socialTypeTv, toolbar);
    }
    // Names the first missing view in full, for example
    // "com.dorrelio.android.mobileapp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
