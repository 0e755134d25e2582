/*
 * Binds the fragment_social_continue layout, whose FrameLayout root holds a title, a description,
 * an image, a text field, a progress bar, an or label and two buttons. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up all eight children by id and
 * returns a binding only when every one is found. The fields are final and set once in the private
 * constructor, so a binding keeps the same view objects for its whole life.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentSocialContinueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmBt;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final EditText enterValueEt;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final Button sendCodeBt;

  @NonNull
  public final TextView titleTv;

  private FragmentSocialContinueBinding(@NonNull FrameLayout rootView, @NonNull Button confirmBt,
      @NonNull ImageView contentIv, @NonNull TextView descriptionTv, @NonNull EditText enterValueEt,
      @NonNull ProgressBar loadingPb, @NonNull TextView orTv, @NonNull Button sendCodeBt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmBt = confirmBt;
    this.contentIv = contentIv;
    this.descriptionTv = descriptionTv;
    this.enterValueEt = enterValueEt;
    this.loadingPb = loadingPb;
    this.orTv = orTv;
    this.sendCodeBt = sendCodeBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentSocialContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent adds the root to parent after inflation, so it needs a non-null parent; with
   * false, parent only supplies layout parameters to the inflater.
   */
  @NonNull
  public static FragmentSocialContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialContinueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and a null result jumps past the return to the error code
    // with id still naming that view, so only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.confirmBt;
      Button confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.contentIv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.enterValueEt;
      EditText enterValueEt = ViewBindings.findChildViewById(rootView, id);
      if (enterValueEt == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.orTv;
      TextView orTv = ViewBindings.findChildViewById(rootView, id);
      if (orTv == null) {
        break missingId;
      }

      id = R.id.sendCodeBt;
      Button sendCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, even when all
      // eight children were found.
      return new FragmentSocialContinueBinding((FrameLayout) rootView, confirmBt, contentIv,
          descriptionTv, enterValueEt, loadingPb, orTv, sendCodeBt, titleTv);
    }
    // getResourceName turns the numeric id into its package-qualified name; for example, a missing
    // sendCodeBt yields a message ending in :id/sendCodeBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
