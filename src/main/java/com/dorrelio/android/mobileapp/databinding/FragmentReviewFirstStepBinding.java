/*
 * Binds the views of the fragment_review_first_step layout to typed final fields. inflate turns
 * the layout into a view tree and hands its root to bind. bind looks up every required child by
 * id, then either builds the binding through the private constructor or throws, naming the first
 * id it could not find. The fields form five groups of RatingBar, TextView and View, plus the
 * goNextBt Button, and getRoot exposes the ConstraintLayout they sit under. Each call to inflate
 * or bind returns a new binding over its own views, and instances share no state.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;

/**
 * Implementing ViewBinding lets callers handle this class like any other binding and reach its top
 * view through getRoot.
 */
public final class FragmentReviewFirstStepBinding implements ViewBinding {
  /**
   * Kept private: callers reach it through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar atmosphereRb;

  @NonNull
  public final TextView atmosphereTv;

  @NonNull
  public final View atmposphereView;

  @NonNull
  public final RatingBar contentRb;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View contentView;

  @NonNull
  public final Button goNextBt;

  @NonNull
  public final RatingBar guideRb;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final View guideView;

  @NonNull
  public final RatingBar organizationRb;

  @NonNull
  public final TextView organizationTv;

  @NonNull
  public final View organizationView;

  @NonNull
  public final RatingBar usefullRb;

  @NonNull
  public final TextView usefullTv;

  @NonNull
  public final View usefullView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters are positional, and several share a type (five RatingBar, five TextView, five
   * View), so swapping two of the same type would still compile but would store views in the wrong
   * fields.
   */
  private FragmentReviewFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar atmosphereRb, @NonNull TextView atmosphereTv,
      @NonNull View atmposphereView, @NonNull RatingBar contentRb, @NonNull TextView contentTv,
      @NonNull View contentView, @NonNull Button goNextBt, @NonNull RatingBar guideRb,
      @NonNull TextView guideTv, @NonNull View guideView, @NonNull RatingBar organizationRb,
      @NonNull TextView organizationTv, @NonNull View organizationView,
      @NonNull RatingBar usefullRb, @NonNull TextView usefullTv, @NonNull View usefullView) {
    this.rootView = rootView;
    this.atmosphereRb = atmosphereRb;
    this.atmosphereTv = atmosphereTv;
    this.atmposphereView = atmposphereView;
    this.contentRb = contentRb;
    this.contentTv = contentTv;
    this.contentView = contentView;
    this.goNextBt = goNextBt;
    this.guideRb = guideRb;
    this.guideTv = guideTv;
    this.guideView = guideView;
    this.organizationRb = organizationRb;
    this.organizationTv = organizationTv;
    this.organizationView = organizationView;
    this.usefullRb = usefullRb;
    this.usefullTv = usefullTv;
    this.usefullView = usefullView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container,
   * and the caller must add the root to a container itself if it is to be shown.
   */
  @NonNull
  public static FragmentReviewFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches, so the inflater uses parent only to build the root's
    // layout params. Attaching by hand below means bind always receives the inflated layout root;
    // inflate would return the parent instead if asked to attach.
    View root = inflater.inflate(R.layout.fragment_review_first_step, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, including one inflated elsewhere. The root
   * itself must be a ConstraintLayout, or the cast at the end throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static FragmentReviewFirstStepBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup skip the constructor call and fall through to the
    // throw below, with id still holding the id that was last tried.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported. For example, with both guideTv and usefullRb absent, the checks stop at guideTv
      // and the message names it.
      id = R.id.atmosphereRb;
      RatingBar atmosphereRb = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereRb == null) {
        break missingId;
      }

      id = R.id.atmosphereTv;
      TextView atmosphereTv = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereTv == null) {
        break missingId;
      }

      id = R.id.atmposphereView;
      View atmposphereView = ViewBindings.findChildViewById(rootView, id);
      if (atmposphereView == null) {
        break missingId;
      }

      id = R.id.contentRb;
      RatingBar contentRb = ViewBindings.findChildViewById(rootView, id);
      if (contentRb == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.goNextBt;
      Button goNextBt = ViewBindings.findChildViewById(rootView, id);
      if (goNextBt == null) {
        break missingId;
      }

      id = R.id.guideRb;
      RatingBar guideRb = ViewBindings.findChildViewById(rootView, id);
      if (guideRb == null) {
        break missingId;
      }

      id = R.id.guideTv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.guideView;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.organizationRb;
      RatingBar organizationRb = ViewBindings.findChildViewById(rootView, id);
      if (organizationRb == null) {
        break missingId;
      }

      id = R.id.organizationTv;
      TextView organizationTv = ViewBindings.findChildViewById(rootView, id);
      if (organizationTv == null) {
        break missingId;
      }

      id = R.id.organizationView;
      View organizationView = ViewBindings.findChildViewById(rootView, id);
      if (organizationView == null) {
        break missingId;
      }

      id = R.id.usefullRb;
      RatingBar usefullRb = ViewBindings.findChildViewById(rootView, id);
      if (usefullRb == null) {
        break missingId;
      }

      id = R.id.usefullTv;
      TextView usefullTv = ViewBindings.findChildViewById(rootView, id);
      if (usefullTv == null) {
        break missingId;
      }

      id = R.id.usefullView;
      View usefullView = ViewBindings.findChildViewById(rootView, id);
      if (usefullView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view, so every @NonNull field receives a
      // real view.
      return new FragmentReviewFirstStepBinding((ConstraintLayout) rootView, atmosphereRb,
          atmosphereTv, atmposphereView, contentRb, contentTv, contentView, goNextBt, guideRb,
          guideTv, guideView, organizationRb, organizationTv, organizationView, usefullRb,
          usefullTv, usefullView);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // the layout's id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
