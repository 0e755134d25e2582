/*
 * Gives typed access to the views of the R.layout.fragment_book_details_info layout, which has
 * eleven required children. The inflate overloads inflate the layout without letting the inflater
 * attach it, attach it by hand on request, and delegate to bind. bind resolves the children one
 * after another and stops at the first failure, reporting that child's resource name in a
 * NullPointerException. A successful bind yields an object whose fields are all non-null and never
 * reassigned.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentBookDetailsInfoBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot and is not looked up by id; bind casts the view it
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adultsTv;

  @NonNull
  public final TextView bookingNumberTv;

  @NonNull
  public final Button cancelBt;

  @NonNull
  public final TextView cancelInfoTv;

  @NonNull
  public final TextView childrenTv;

  @NonNull
  public final Button contactBt;

  @NonNull
  public final TextView dateTv;

  /**
   * Typed as plain View, so the lookup below succeeds whatever view class the layout uses for this
   * id.
   */
  @NonNull
  public final View detailsDivider;

  @NonNull
  public final Button editBt;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView startAtTv;

  /**
   * Called only from bind after every child has been found, so no field of a returned instance is
   * null.
   */
  private FragmentBookDetailsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adultsTv, @NonNull TextView bookingNumberTv, @NonNull Button cancelBt,
      @NonNull TextView cancelInfoTv, @NonNull TextView childrenTv, @NonNull Button contactBt,
      @NonNull TextView dateTv, @NonNull View detailsDivider, @NonNull Button editBt,
      @NonNull TextView languageTv, @NonNull TextView startAtTv) {
    this.rootView = rootView;
    this.adultsTv = adultsTv;
    this.bookingNumberTv = bookingNumberTv;
    this.cancelBt = cancelBt;
    this.cancelInfoTv = cancelInfoTv;
    this.childrenTv = childrenTv;
    this.contactBt = contactBt;
    this.dateTv = dateTv;
    this.detailsDivider = detailsDivider;
    this.editBt = editBt;
    this.languageTv = languageTv;
    this.startAtTv = startAtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which is what bind needs; letting the
    // inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_book_details_info, parent, false);
    // Requires parent to be non-null when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailsInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call; falling off the
    // end is impossible because the block ends in a return.
    missingId: {
      id = R.id.adultsTv;
      TextView adultsTv = ViewBindings.findChildViewById(rootView, id);
      if (adultsTv == null) {
        break missingId;
      }

      id = R.id.bookingNumberTv;
      TextView bookingNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingNumberTv == null) {
        break missingId;
      }

      id = R.id.cancelBt;
      Button cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.cancelInfoTv;
      TextView cancelInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfoTv == null) {
        break missingId;
      }

      id = R.id.childrenTv;
      TextView childrenTv = ViewBindings.findChildViewById(rootView, id);
      if (childrenTv == null) {
        break missingId;
      }

      id = R.id.contactBt;
      Button contactBt = ViewBindings.findChildViewById(rootView, id);
      if (contactBt == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.detailsDivider;
      // Null here means no view with this id exists under rootView; a view of a class other than
      // the declared variable type fails on assignment with ClassCastException.
      View detailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailsDivider == null) {
        break missingId;
      }

      id = R.id.editBt;
      Button editBt = ViewBindings.findChildViewById(rootView, id);
      if (editBt == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.startAtTv;
      TextView startAtTv = ViewBindings.findChildViewById(rootView, id);
      if (startAtTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a ConstraintLayout,
      // after all eleven lookups have passed.
      return new FragmentBookDetailsInfoBinding((ConstraintLayout) rootView, adultsTv,
          bookingNumberTv, cancelBt, cancelInfoTv, childrenTv, contactBt, dateTv, detailsDivider,
          editBt, languageTv, startAtTv);
    }
    // For example, if editBt is the first id absent in lookup order, the eight earlier lookups
    // pass, id holds R.id.editBt, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
