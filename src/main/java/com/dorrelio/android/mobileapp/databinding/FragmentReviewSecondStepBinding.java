/*
 * Binds the fragment_review_second_step layout to typed final fields. inflate produces the view
 * tree, and bind finds each required child by id. The private constructor stores the children only
 * once all of them are present. The fields cover three EditText inputs, the submitBt Button, and
 * languageCl with its ImageView and TextView, all under the root that getRoot returns. A missing
 * id stops binding with an exception that names it.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

public final class FragmentReviewSecondStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout languageCl;

  @NonNull
  public final ImageView languageIv;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText reviewEt;

  @NonNull
  public final Button submitBt;

  @NonNull
  public final EditText titleEt;

  /**
   * Positional parameters: nameEt, reviewEt and titleEt share the EditText type, so passing them
   * in the wrong order would compile and mix up the fields.
   */
  private FragmentReviewSecondStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout languageCl, @NonNull ImageView languageIv,
      @NonNull TextView languageTv, @NonNull EditText nameEt, @NonNull EditText reviewEt,
      @NonNull Button submitBt, @NonNull EditText titleEt) {
    this.rootView = rootView;
    this.languageCl = languageCl;
    this.languageIv = languageIv;
    this.languageTv = languageTv;
    this.nameEt = nameEt;
    this.reviewEt = reviewEt;
    this.submitBt = submitBt;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The inflater never attaches, so the value returned
    // stays the inflated root. The attach step below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewSecondStepBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in order. The first null leaves the block with id set to the failed id, so
    // later ids are never checked.
    missingId: {
      id = R.id.languageCl;
      // languageCl is a ConstraintLayout found by id, separate from the root; the root is cast to
      // ConstraintLayout only when the binding is built.
      ConstraintLayout languageCl = ViewBindings.findChildViewById(rootView, id);
      if (languageCl == null) {
        break missingId;
      }

      id = R.id.languageIv;
      ImageView languageIv = ViewBindings.findChildViewById(rootView, id);
      if (languageIv == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.reviewEt;
      EditText reviewEt = ViewBindings.findChildViewById(rootView, id);
      if (reviewEt == null) {
        break missingId;
      }

      id = R.id.submitBt;
      Button submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      // Runs only after all seven views are found. A root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new FragmentReviewSecondStepBinding((ConstraintLayout) rootView, languageCl,
          languageIv, languageTv, nameEt, reviewEt, submitBt, titleEt);
    }
    // For example, if titleEt is the only id absent, the six earlier lookups succeed and the
    // message carries the full resource name of titleEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
