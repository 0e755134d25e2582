/*
 * Binds the fragment_suggested_tip layout: a ConstraintLayout root with a close icon, a divider, a
 * RecyclerView, a title, two suggestion texts and a tip button. Inflation goes through either
 * inflate overload into bind, which resolves the seven children by id in a fixed order and
 * constructs the binding only when all are present. A missing child makes bind throw
 * NullPointerException naming that child's resource, so callers can rely on every public field
 * being non-null.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentSuggestedTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView selectRv;

  @NonNull
  public final TextView suggestionSubitleTv;

  @NonNull
  public final TextView suggestionTitleTv;

  @NonNull
  public final Button tipBt;

  /**
   * Bound through R.id.titleTv, the same id name FragmentSocialContinueBinding uses; each binding
   * searches only beneath its own root, so the two do not clash.
   */
  @NonNull
  public final TextView titleTv;

  private FragmentSuggestedTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull View dividerView, @NonNull RecyclerView selectRv,
      @NonNull TextView suggestionSubitleTv, @NonNull TextView suggestionTitleTv,
      @NonNull Button tipBt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dividerView = dividerView;
    this.selectRv = selectRv;
    this.suggestionSubitleTv = suggestionSubitleTv;
    this.suggestionTitleTv = suggestionTitleTv;
    this.tipBt = tipBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestedTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no layout parameters from the XML resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggested_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestedTipBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips the constructor call and falls to the code after the
    // block, with id still holding the id just tried; for example, if selectRv is absent, closeIv
    // and dividerView were found and the exception names selectRv.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.selectRv;
      RecyclerView selectRv = ViewBindings.findChildViewById(rootView, id);
      if (selectRv == null) {
        break missingId;
      }

      id = R.id.suggestionSubitleTv;
      TextView suggestionSubitleTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionSubitleTv == null) {
        break missingId;
      }

      id = R.id.suggestionTitleTv;
      TextView suggestionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitleTv == null) {
        break missingId;
      }

      id = R.id.tipBt;
      Button tipBt = ViewBindings.findChildViewById(rootView, id);
      if (tipBt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSuggestedTipBinding((ConstraintLayout) rootView, closeIv, dividerView,
          selectRv, suggestionSubitleTv, suggestionTitleTv, tipBt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
