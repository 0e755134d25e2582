/*
 * Binds the R.layout.fragment_book_tip layout to eleven typed, final view fields, including a
 * RecyclerView, a CardView, a ProgressBar and an AppToolbar. inflate inflates the layout detached,
 * optionally adds it to the given parent, and hands the root to bind. bind looks the children up
 * in a fixed order and returns a new instance only when all of them are found; otherwise it
 * throws, naming the first missing id. Callers use getRoot for the root view and the public fields
 * for the children.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentBookTipBinding implements ViewBinding {
  /**
   * Private and set once; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueBt;

  @NonNull
  public final TextView customTipTv;

  @NonNull
  public final TextView groupSizeTv;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final CardView providerCard;

  @NonNull
  public final ImageView providerIv;

  @NonNull
  public final TextView providerNameTv;

  /**
   * Only a reference to the list view is held here; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView selectRv;

  @NonNull
  public final TextView tipsSuggestionTv;

  @NonNull
  public final TextView tipsTitleTv;

  /**
   * Declared with the app's own AppToolbar type, so the view under R.id.toolbar must be an
   * AppToolbar or a subclass of it for bind to succeed.
   */
  @NonNull
  public final AppToolbar toolbar;

  /**
   * Reached only from bind once each of the eleven children has been found, so callers can rely on
   * every field being non-null.
   */
  private FragmentBookTipBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueBt,
      @NonNull TextView customTipTv, @NonNull TextView groupSizeTv,
      @NonNull ProgressBar loadingPb, @NonNull CardView providerCard,
      @NonNull ImageView providerIv, @NonNull TextView providerNameTv,
      @NonNull RecyclerView selectRv, @NonNull TextView tipsSuggestionTv,
      @NonNull TextView tipsTitleTv, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.continueBt = continueBt;
    this.customTipTv = customTipTv;
    this.groupSizeTv = groupSizeTv;
    this.loadingPb = loadingPb;
    this.providerCard = providerCard;
    this.providerIv = providerIv;
    this.providerNameTv = providerNameTv;
    this.selectRv = selectRv;
    this.tipsSuggestionTv = tipsSuggestionTv;
    this.tipsTitleTv = tipsTitleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the call returns the layout root
    // itself and the optional parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_book_tip, parent, false);
    // When true, parent must not be null; addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same checks whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static FragmentBookTipBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so the throw after the block can report which view was
    // absent.
    int id;
    // A failed lookup breaks to the code after this block; the constructor call at the end runs
    // only if no break happened.
    missingId: {
      id = R.id.continueBt;
      Button continueBt = ViewBindings.findChildViewById(rootView, id);
      if (continueBt == null) {
        break missingId;
      }

      id = R.id.customTipTv;
      TextView customTipTv = ViewBindings.findChildViewById(rootView, id);
      if (customTipTv == null) {
        break missingId;
      }

      id = R.id.groupSizeTv;
      TextView groupSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (groupSizeTv == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.providerCard;
      CardView providerCard = ViewBindings.findChildViewById(rootView, id);
      if (providerCard == null) {
        break missingId;
      }

      id = R.id.providerIv;
      ImageView providerIv = ViewBindings.findChildViewById(rootView, id);
      if (providerIv == null) {
        break missingId;
      }

      id = R.id.providerNameTv;
      TextView providerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (providerNameTv == null) {
        break missingId;
      }

      id = R.id.selectRv;
      // Null when no view with this id is found under rootView; a view of a class other than
      // RecyclerView fails with ClassCastException on this assignment.
      RecyclerView selectRv = ViewBindings.findChildViewById(rootView, id);
      if (selectRv == null) {
        break missingId;
      }

      id = R.id.tipsSuggestionTv;
      TextView tipsSuggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsSuggestionTv == null) {
        break missingId;
      }

      id = R.id.tipsTitleTv;
      TextView tipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even after every child lookup succeeded.
      return new FragmentBookTipBinding((ConstraintLayout) rootView, continueBt, customTipTv,
          groupSizeTv, loadingPb, providerCard, providerIv, providerNameTv, selectRv,
          tipsSuggestionTv, tipsTitleTv, toolbar);
    }
    // Worked case: a layout without providerIv passes the first five lookups, breaks with id equal
    // to R.id.providerIv, and produces the message "Missing required view with ID: " followed by
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting only the first gap in lookup order means a layout missing several views is
    // reported one missing view per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
