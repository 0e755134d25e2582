/*
 * Wraps the view tree of the fragment_select_tour_dialog layout in one object whose 35 public
 * final fields give typed handles to its child views, with a NestedScrollView as the root. Control
 * runs from either inflate overload, which builds the tree and hands it to bind. bind then
 * resolves every ID in field order and passes the results to the private constructor. The result
 * is all-or-nothing: bind either returns an instance with every field non-null or throws before
 * any instance exists. Nothing changes after construction, so one instance stays tied to one view
 * tree.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

/**
 * Implements ViewBinding so generic code can take any binding and reach its root through getRoot.
 * The class is final and its only constructor is private, so bind is the one way to get an
 * instance.
 */
public final class FragmentSelectTourDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. getRoot narrows the return
   * type to NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout additionalPriceInfoCl;

  @NonNull
  public final Button bookBt;

  @NonNull
  public final FrameLayout changeableContentFl;

  /**
   * A ConstraintLayout Group holds no children itself. Changing its visibility applies to each
   * view it references, so toggling it shows or hides that whole set at once.
   */
  @NonNull
  public final Group childrenGroup;

  @NonNull
  public final ImageButton decreaseChildrenBtn;

  @NonNull
  public final ImageButton decreasePersonsBtn;

  /**
   * divider, divider1 and divider2 are typed as plain View, so only base View methods are
   * reachable on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final CheckBox firstTypeCb;

  @NonNull
  public final TextView firstTypeSubtitleTv;

  @NonNull
  public final TextView firstTypeTitleTv;

  @NonNull
  public final TextView guaranteeBookingHintTv;

  @NonNull
  public final ImageButton increaseChildrenBtn;

  @NonNull
  public final ImageButton increasePersonsBtn;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView maxPersonsTv;

  @NonNull
  public final TextView mostPopularTv;

  @NonNull
  public final TextView numberOfChildrenTv;

  @NonNull
  public final TextView numberOfPersonsTv;

  @NonNull
  public final ConstraintLayout optionsCl;

  @NonNull
  public final TextView payablePriceTv;

  @NonNull
  public final TextView payablePriceValueTv;

  @NonNull
  public final TextView reservePlacesAvailableTv;

  @NonNull
  public final CheckBox secondTypeCb;

  /**
   * Same kind of Group as childrenGroup: its visibility drives the views it references rather than
   * a subtree of its own.
   */
  @NonNull
  public final Group secondTypeGroup;

  @NonNull
  public final TextView secondTypeSubtitleTv;

  @NonNull
  public final TextView secondTypeTitleTv;

  @NonNull
  public final TextView selectTicketsTv;

  @NonNull
  public final TextView specialInfoTv;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView totalPriceValueTv;

  @NonNull
  public final TextView tourTimeTv;

  @NonNull
  public final TextView valuesPerChildrenTv;

  @NonNull
  public final TextView valuesPerPersonTv;

  /**
   * Only called from bind after every lookup has succeeded, so each argument is non-null. The
   * parameters follow the same order as the fields and as the lookups in bind.
   */
  private FragmentSelectTourDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout additionalPriceInfoCl, @NonNull Button bookBt,
      @NonNull FrameLayout changeableContentFl, @NonNull Group childrenGroup,
      @NonNull ImageButton decreaseChildrenBtn, @NonNull ImageButton decreasePersonsBtn,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2,
      @NonNull CheckBox firstTypeCb, @NonNull TextView firstTypeSubtitleTv,
      @NonNull TextView firstTypeTitleTv, @NonNull TextView guaranteeBookingHintTv,
      @NonNull ImageButton increaseChildrenBtn, @NonNull ImageButton increasePersonsBtn,
      @NonNull ProgressBar loadingPb, @NonNull TextView maxPersonsTv, @NonNull TextView mostPopularTv,
      @NonNull TextView numberOfChildrenTv, @NonNull TextView numberOfPersonsTv,
      @NonNull ConstraintLayout optionsCl, @NonNull TextView payablePriceTv,
      @NonNull TextView payablePriceValueTv, @NonNull TextView reservePlacesAvailableTv,
      @NonNull CheckBox secondTypeCb, @NonNull Group secondTypeGroup,
      @NonNull TextView secondTypeSubtitleTv, @NonNull TextView secondTypeTitleTv,
      @NonNull TextView selectTicketsTv, @NonNull TextView specialInfoTv,
      @NonNull TextView totalPriceTv, @NonNull TextView totalPriceValueTv,
      @NonNull TextView tourTimeTv, @NonNull TextView valuesPerChildrenTv,
      @NonNull TextView valuesPerPersonTv) {
    this.rootView = rootView;
    this.additionalPriceInfoCl = additionalPriceInfoCl;
    this.bookBt = bookBt;
    this.changeableContentFl = changeableContentFl;
    this.childrenGroup = childrenGroup;
    this.decreaseChildrenBtn = decreaseChildrenBtn;
    this.decreasePersonsBtn = decreasePersonsBtn;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.firstTypeCb = firstTypeCb;
    this.firstTypeSubtitleTv = firstTypeSubtitleTv;
    this.firstTypeTitleTv = firstTypeTitleTv;
    this.guaranteeBookingHintTv = guaranteeBookingHintTv;
    this.increaseChildrenBtn = increaseChildrenBtn;
    this.increasePersonsBtn = increasePersonsBtn;
    this.loadingPb = loadingPb;
    this.maxPersonsTv = maxPersonsTv;
    this.mostPopularTv = mostPopularTv;
    this.numberOfChildrenTv = numberOfChildrenTv;
    this.numberOfPersonsTv = numberOfPersonsTv;
    this.optionsCl = optionsCl;
    this.payablePriceTv = payablePriceTv;
    this.payablePriceValueTv = payablePriceValueTv;
    this.reservePlacesAvailableTv = reservePlacesAvailableTv;
    this.secondTypeCb = secondTypeCb;
    this.secondTypeGroup = secondTypeGroup;
    this.secondTypeSubtitleTv = secondTypeSubtitleTv;
    this.secondTypeTitleTv = secondTypeTitleTv;
    this.selectTicketsTv = selectTicketsTv;
    this.specialInfoTv = specialInfoTv;
    this.totalPriceTv = totalPriceTv;
    this.totalPriceValueTv = totalPriceValueTv;
    this.tourTimeTv = tourTimeTv;
    this.valuesPerChildrenTv = valuesPerChildrenTv;
    this.valuesPerPersonTv = valuesPerPersonTv;
  }

  /**
   * Returns the view that bind received, cast to NestedScrollView; repeated calls return that same
   * instance.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the tree is inflated detached, and the caller must add getRoot() to a
   * hierarchy itself. Without a parent, the inflater has no container from which to build layout
   * params for the root.
   */
  @NonNull
  public static FragmentSelectTourDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. Passing a parent with attachToParent false still lets the inflater create the root's
   * layout params for that container without adding the root to it.
   */
  @NonNull
  public static FragmentSelectTourDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, it would return parent instead
    // of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_select_tour_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as for a tree obtained any other way, so an inflated layout that lacks
    // a required ID fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Accepts any already-built view tree, including one inflated elsewhere. rootView must be a
   * NestedScrollView, or the cast at the end throws ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  public static FragmentSelectTourDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives a break
    // and names the view that was not found.
    int id;
    // Each step sets id first, looks the view up under rootView, and breaks out on null; reaching
    // the return means every lookup succeeded. Lookups run in field order and stop at the first
    // miss, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.additionalPriceInfoCl;
      ConstraintLayout additionalPriceInfoCl = ViewBindings.findChildViewById(rootView, id);
      // Breaking out skips all later lookups and the constructor, landing on the throw below with
      // id still set to this view's ID.
      if (additionalPriceInfoCl == null) {
        break missingId;
      }

      id = R.id.bookBt;
      Button bookBt = ViewBindings.findChildViewById(rootView, id);
      if (bookBt == null) {
        break missingId;
      }

      id = R.id.changeableContentFl;
      FrameLayout changeableContentFl = ViewBindings.findChildViewById(rootView, id);
      if (changeableContentFl == null) {
        break missingId;
      }

      id = R.id.childrenGroup;
      Group childrenGroup = ViewBindings.findChildViewById(rootView, id);
      if (childrenGroup == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.firstTypeCb;
      CheckBox firstTypeCb = ViewBindings.findChildViewById(rootView, id);
      if (firstTypeCb == null) {
        break missingId;
      }

      id = R.id.firstTypeSubtitleTv;
      TextView firstTypeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTypeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.firstTypeTitleTv;
      TextView firstTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.guaranteeBookingHintTv;
      TextView guaranteeBookingHintTv = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeBookingHintTv == null) {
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

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.maxPersonsTv;
      TextView maxPersonsTv = ViewBindings.findChildViewById(rootView, id);
      if (maxPersonsTv == null) {
        break missingId;
      }

      id = R.id.mostPopularTv;
      TextView mostPopularTv = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularTv == null) {
        break missingId;
      }

      id = R.id.numberOfChildrenTv;
      TextView numberOfChildrenTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChildrenTv == null) {
        break missingId;
      }

      id = R.id.numberOfPersonsTv;
      TextView numberOfPersonsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPersonsTv == null) {
        break missingId;
      }

      id = R.id.optionsCl;
      ConstraintLayout optionsCl = ViewBindings.findChildViewById(rootView, id);
      if (optionsCl == null) {
        break missingId;
      }

      id = R.id.payablePriceTv;
      TextView payablePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (payablePriceTv == null) {
        break missingId;
      }

      id = R.id.payablePriceValueTv;
      TextView payablePriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (payablePriceValueTv == null) {
        break missingId;
      }

      id = R.id.reservePlacesAvailableTv;
      TextView reservePlacesAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (reservePlacesAvailableTv == null) {
        break missingId;
      }

      id = R.id.secondTypeCb;
      CheckBox secondTypeCb = ViewBindings.findChildViewById(rootView, id);
      if (secondTypeCb == null) {
        break missingId;
      }

      id = R.id.secondTypeGroup;
      Group secondTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondTypeGroup == null) {
        break missingId;
      }

      id = R.id.secondTypeSubtitleTv;
      TextView secondTypeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTypeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.secondTypeTitleTv;
      TextView secondTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.selectTicketsTv;
      TextView selectTicketsTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTicketsTv == null) {
        break missingId;
      }

      id = R.id.specialInfoTv;
      TextView specialInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (specialInfoTv == null) {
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

      id = R.id.tourTimeTv;
      TextView tourTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tourTimeTv == null) {
        break missingId;
      }

      id = R.id.valuesPerChildrenTv;
      TextView valuesPerChildrenTv = ViewBindings.findChildViewById(rootView, id);
      if (valuesPerChildrenTv == null) {
        break missingId;
      }

      id = R.id.valuesPerPersonTv;
      TextView valuesPerPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (valuesPerPersonTv == null) {
        break missingId;
      }

      // rootView itself is not looked up, only cast, so the root's own ID plays no part in
      // binding.
      return new FragmentSelectTourDialogBinding((NestedScrollView) rootView,
          additionalPriceInfoCl, bookBt, changeableContentFl, childrenGroup, decreaseChildrenBtn,
          decreasePersonsBtn, divider, divider1, divider2, firstTypeCb, firstTypeSubtitleTv,
          firstTypeTitleTv, guaranteeBookingHintTv, increaseChildrenBtn, increasePersonsBtn,
          loadingPb, maxPersonsTv, mostPopularTv, numberOfChildrenTv, numberOfPersonsTv, optionsCl,
          payablePriceTv, payablePriceValueTv, reservePlacesAvailableTv, secondTypeCb,
          secondTypeGroup, secondTypeSubtitleTv, secondTypeTitleTv, selectTicketsTv, specialInfoTv,
          totalPriceTv, totalPriceValueTv, tourTimeTv, valuesPerChildrenTv, valuesPerPersonTv);
    }
    // Turns the numeric ID into its resource name for the message. If bookBt were absent, id would
    // hold the bookBt ID, and getResourceName would give a package:type/entry string ending in
    // id/bookBt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, in line with the @NonNull contract of bind and both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
