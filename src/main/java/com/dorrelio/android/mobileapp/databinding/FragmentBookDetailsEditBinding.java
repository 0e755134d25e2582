/*
 * Wraps the views of the R.layout.fragment_book_details_edit layout in typed final fields, so
 * callers reach each one without their own id lookups. Both inflate overloads inflate that layout
 * and pass its root to bind. bind looks up each required child by id in a fixed order, then either
 * builds the object through the private constructor or throws at the first id it cannot find.
 * getRoot returns the inflated root, which must be a ConstraintLayout because bind casts it. An
 * instance holds nothing but these view references and is complete once returned.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentBookDetailsEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type comes from the cast
   * in bind, not from a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adultsPlacesTv;

  @NonNull
  public final TextView adultsTv;

  @NonNull
  public final Button cancelBt;

  @NonNull
  public final TextView childrenTv;

  @NonNull
  public final ImageView dateIv;

  /**
   * A nested ConstraintLayout found by id like any other child; it is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout dateSelector;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageButton decreaseChildrenBtn;

  @NonNull
  public final ImageButton decreasePersonsBtn;

  /**
   * A ConstraintLayout Group draws nothing itself; a visibility set on it is applied to every view
   * it references, so the views it references can be shown or hidden together through this field.
   */
  @NonNull
  public final Group groupChildren;

  @NonNull
  public final Group groupPersons;

  @NonNull
  public final ImageButton increaseChildrenBtn;

  @NonNull
  public final ImageButton increasePersonsBtn;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView languageIv;

  @NonNull
  public final Spinner languageSp;

  @NonNull
  public final Button saveBt;

  @NonNull
  public final ImageView startAtIv;

  @NonNull
  public final Spinner startAtSp;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; this is what makes all nineteen public fields safe to dereference for the
   * object's life.
   */
  private FragmentBookDetailsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adultsPlacesTv, @NonNull TextView adultsTv, @NonNull Button cancelBt,
      @NonNull TextView childrenTv, @NonNull ImageView dateIv,
      @NonNull ConstraintLayout dateSelector, @NonNull TextView dateTv,
      @NonNull ImageButton decreaseChildrenBtn, @NonNull ImageButton decreasePersonsBtn,
      @NonNull Group groupChildren, @NonNull Group groupPersons,
      @NonNull ImageButton increaseChildrenBtn, @NonNull ImageButton increasePersonsBtn,
      @NonNull TextView infoTv, @NonNull ImageView languageIv, @NonNull Spinner languageSp,
      @NonNull Button saveBt, @NonNull ImageView startAtIv, @NonNull Spinner startAtSp) {
    this.rootView = rootView;
    this.adultsPlacesTv = adultsPlacesTv;
    this.adultsTv = adultsTv;
    this.cancelBt = cancelBt;
    this.childrenTv = childrenTv;
    this.dateIv = dateIv;
    this.dateSelector = dateSelector;
    this.dateTv = dateTv;
    this.decreaseChildrenBtn = decreaseChildrenBtn;
    this.decreasePersonsBtn = decreasePersonsBtn;
    this.groupChildren = groupChildren;
    this.groupPersons = groupPersons;
    this.increaseChildrenBtn = increaseChildrenBtn;
    this.increasePersonsBtn = increasePersonsBtn;
    this.infoTv = infoTv;
    this.languageIv = languageIv;
    this.languageSp = languageSp;
    this.saveBt = saveBt;
    this.startAtIv = startAtIv;
    this.startAtSp = startAtSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, and bind receives the view it expects; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_book_details_edit, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException; the one-argument overload avoids this by passing null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailsEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a break it still names the view
    // that was not found.
    int id;
    // Labeled block: every break jumps past the return straight to the throw below, so only a pass
    // in which all nineteen lookups succeed returns a binding.
    missingId: {
      id = R.id.adultsPlacesTv;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // target type is inferred from the variable, so a view of another class under this id fails
      // with ClassCastException on assignment instead of returning null.
      TextView adultsPlacesTv = ViewBindings.findChildViewById(rootView, id);
      if (adultsPlacesTv == null) {
        break missingId;
      }

      id = R.id.adultsTv;
      TextView adultsTv = ViewBindings.findChildViewById(rootView, id);
      if (adultsTv == null) {
        break missingId;
      }

      id = R.id.cancelBt;
      Button cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.childrenTv;
      TextView childrenTv = ViewBindings.findChildViewById(rootView, id);
      if (childrenTv == null) {
        break missingId;
      }

      id = R.id.dateIv;
      ImageView dateIv = ViewBindings.findChildViewById(rootView, id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      ConstraintLayout dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.decreaseChildrenBtn;
      ImageButton decreaseChildrenBtn = ViewBindings.findChildViewById(rootView, id);
      if (decreaseChildrenBtn == null) {
        break missingId;
      }

      id = R.id.decreasePersonsBtn;
      ImageButton decreasePersonsBtn = ViewBindings.findChildViewById(rootView, id);
      if (decreasePersonsBtn == null) {
        break missingId;
      }

      id = R.id.groupChildren;
      Group groupChildren = ViewBindings.findChildViewById(rootView, id);
      if (groupChildren == null) {
        break missingId;
      }

      id = R.id.groupPersons;
      Group groupPersons = ViewBindings.findChildViewById(rootView, id);
      if (groupPersons == null) {
        break missingId;
      }

      id = R.id.increaseChildrenBtn;
      ImageButton increaseChildrenBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseChildrenBtn == null) {
        break missingId;
      }

      id = R.id.increasePersonsBtn;
      ImageButton increasePersonsBtn = ViewBindings.findChildViewById(rootView, id);
      if (increasePersonsBtn == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.languageIv;
      ImageView languageIv = ViewBindings.findChildViewById(rootView, id);
      if (languageIv == null) {
        break missingId;
      }

      id = R.id.languageSp;
      Spinner languageSp = ViewBindings.findChildViewById(rootView, id);
      if (languageSp == null) {
        break missingId;
      }

      id = R.id.saveBt;
      Button saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.startAtIv;
      ImageView startAtIv = ViewBindings.findChildViewById(rootView, id);
      if (startAtIv == null) {
        break missingId;
      }

      id = R.id.startAtSp;
      Spinner startAtSp = ViewBindings.findChildViewById(rootView, id);
      if (startAtSp == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new FragmentBookDetailsEditBinding((ConstraintLayout) rootView, adultsPlacesTv,
          adultsTv, cancelBt, childrenTv, dateIv, dateSelector, dateTv, decreaseChildrenBtn,
          decreasePersonsBtn, groupChildren, groupPersons, increaseChildrenBtn, increasePersonsBtn,
          infoTv, languageIv, languageSp, saveBt, startAtIv, startAtSp);
    }
    // Only the first missing id in lookup order is reported; for example, if dateTv is absent, the
    // first six lookups succeed, id stays R.id.dateTv, and the message ends with a resource name
    // of the form package:id/dateTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required view at bind time rather than at the
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
