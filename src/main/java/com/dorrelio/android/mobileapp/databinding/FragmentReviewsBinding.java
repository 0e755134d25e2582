/*
 * Binds the fragment_reviews layout to typed final fields. inflate builds the view tree and passes
 * its root to bind. bind looks up eight children by id and constructs the binding only if every
 * one is found; otherwise it throws, naming the first missing id. The fields mix platform widgets,
 * a RecyclerView and the app's own AppToolbar type, all reached from the ConstraintLayout that
 * getRoot returns.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyReviewTV;

  @NonNull
  public final RadioButton englishRb;

  @NonNull
  public final RadioGroup languageRg;

  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final RadioButton spanishRb;

  /**
   * titleTv is typed as AppToolbar, not TextView. The lookup returns whatever view carries this
   * id, and the assignment in bind throws ClassCastException if that view is not an AppToolbar.
   */
  @NonNull
  public final AppToolbar titleTv;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * englishRb and spanishRb share the RadioButton type and are passed by position, so their order
   * here must match the order of the fields they fill.
   */
  private FragmentReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyReviewTV, @NonNull RadioButton englishRb,
      @NonNull RadioGroup languageRg, @NonNull ProgressBar progressPb,
      @NonNull RecyclerView reviewsRv, @NonNull RadioButton spanishRb, @NonNull AppToolbar titleTv,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.emptyReviewTV = emptyReviewTV;
    this.englishRb = englishRb;
    this.languageRg = languageRg;
    this.progressPb = progressPb;
    this.reviewsRv = reviewsRv;
    this.spanishRb = spanishRb;
    this.titleTv = titleTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller owns placing the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each of the eight ids is tried in order, and the block is left at the first one whose view
    // is missing.
    missingId: {
      id = R.id.emptyReviewTV;
      TextView emptyReviewTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyReviewTV == null) {
        break missingId;
      }

      id = R.id.englishRb;
      RadioButton englishRb = ViewBindings.findChildViewById(rootView, id);
      if (englishRb == null) {
        break missingId;
      }

      id = R.id.languageRg;
      RadioGroup languageRg = ViewBindings.findChildViewById(rootView, id);
      if (languageRg == null) {
        break missingId;
      }

      id = R.id.progressPb;
      ProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      // reviewsRv is only found here; no adapter or layout manager is set by this binding, so the
      // caller must supply both.
      id = R.id.reviewsRv;
      RecyclerView reviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      id = R.id.spanishRb;
      RadioButton spanishRb = ViewBindings.findChildViewById(rootView, id);
      if (spanishRb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppToolbar titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so the only failure left is the cast of rootView if
      // it is not a ConstraintLayout.
      return new FragmentReviewsBinding((ConstraintLayout) rootView, emptyReviewTV, englishRb,
          languageRg, progressPb, reviewsRv, spanishRb, titleTv, toolbarLayout);
    }
    // Built from the id of the failed lookup, e.g. a layout lacking progressPb yields a message
    // ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
