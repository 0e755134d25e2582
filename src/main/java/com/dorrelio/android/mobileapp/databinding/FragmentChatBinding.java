/*
 * Gives callers typed, ready-found references to the chat screen's views. Either inflate overload
 * expands R.layout.fragment_chat and passes the tree to bind, and bind can also be called on a
 * tree the caller already holds. bind finds sixteen required children by id and hands them, with
 * the root, to the private constructor. The fields are final, so a binding stays tied to the one
 * tree it was built from. A missing child makes bind throw instead of returning a partly filled
 * binding.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is always the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once from a view that bind confirmed is present, so none
   * is null in a built binding.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageUnavailableTv;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final ConstraintLayout notAvailableLayout;

  /**
   * Typed as ContentLoadingProgressBar, so the view with R.id.progressPb in this layout must be
   * that type. Otherwise the generic lookup's assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar progressPb;

  @NonNull
  public final ConstraintLayout providerInfoLayout;

  @NonNull
  public final ImageView providerIv;

  @NonNull
  public final TextView providerNameTv;

  @NonNull
  public final ImageButton sendBt;

  @NonNull
  public final TextView tourDateTv;

  @NonNull
  public final ConstraintLayout tourInfoLayout;

  @NonNull
  public final ImageView tourLogoIv;

  @NonNull
  public final TextView tourNameTv;

  @NonNull
  public final TextView tourTimeTv;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText messageEt, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView messageUnavailableTv, @NonNull RecyclerView messagesRv,
      @NonNull ConstraintLayout notAvailableLayout, @NonNull ContentLoadingProgressBar progressPb,
      @NonNull ConstraintLayout providerInfoLayout, @NonNull ImageView providerIv,
      @NonNull TextView providerNameTv, @NonNull ImageButton sendBt, @NonNull TextView tourDateTv,
      @NonNull ConstraintLayout tourInfoLayout, @NonNull ImageView tourLogoIv,
      @NonNull TextView tourNameTv, @NonNull TextView tourTimeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.messageEt = messageEt;
    this.messageLayout = messageLayout;
    this.messageUnavailableTv = messageUnavailableTv;
    this.messagesRv = messagesRv;
    this.notAvailableLayout = notAvailableLayout;
    this.progressPb = progressPb;
    this.providerInfoLayout = providerInfoLayout;
    this.providerIv = providerIv;
    this.providerNameTv = providerNameTv;
    this.sendBt = sendBt;
    this.tourDateTv = tourDateTv;
    this.tourInfoLayout = tourInfoLayout;
    this.tourLogoIv = tourLogoIv;
    this.tourNameTv = tourNameTv;
    this.tourTimeTv = tourTimeTv;
  }

  /**
   * Narrows ViewBinding's return type so callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent, so the root is not attached and gets no LayoutParams
   * until it is added to a container.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a given parent only shapes the root's
    // LayoutParams. Attaching to the parent here would make inflate return the parent, and bind
    // would then receive the wrong view, so the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root already
    // sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Lookups follow field order, and that order decides which id is reported when several views
      // are absent.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.messageEt;
      EditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageUnavailableTv;
      TextView messageUnavailableTv = ViewBindings.findChildViewById(rootView, id);
      if (messageUnavailableTv == null) {
        break missingId;
      }

      id = R.id.messagesRv;
      RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }

      id = R.id.notAvailableLayout;
      ConstraintLayout notAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableLayout == null) {
        break missingId;
      }

      id = R.id.progressPb;
      ContentLoadingProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.providerInfoLayout;
      ConstraintLayout providerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerInfoLayout == null) {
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

      id = R.id.sendBt;
      ImageButton sendBt = ViewBindings.findChildViewById(rootView, id);
      if (sendBt == null) {
        break missingId;
      }

      id = R.id.tourDateTv;
      TextView tourDateTv = ViewBindings.findChildViewById(rootView, id);
      if (tourDateTv == null) {
        break missingId;
      }

      id = R.id.tourInfoLayout;
      ConstraintLayout tourInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourInfoLayout == null) {
        break missingId;
      }

      id = R.id.tourLogoIv;
      ImageView tourLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (tourLogoIv == null) {
        break missingId;
      }

      id = R.id.tourNameTv;
      TextView tourNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tourNameTv == null) {
        break missingId;
      }

      id = R.id.tourTimeTv;
      TextView tourTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tourTimeTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here, after every child check has passed.
      return new FragmentChatBinding((ConstraintLayout) rootView, backIv, messageEt, messageLayout,
          messageUnavailableTv, messagesRv, notAvailableLayout, progressPb, providerInfoLayout,
          providerIv, providerNameTv, sendBt, tourDateTv, tourInfoLayout, tourLogoIv, tourNameTv,
          tourTimeTv);
    }
    // id still holds the lookup that failed, so only the first absent view is named. For example,
    // if backIv exists but messageEt does not, the message ends with
    // "com.dorrelio.android.mobileapp:id/messageEt".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time rather than at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
