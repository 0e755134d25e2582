/*
 * Builds a typed holder for the late-cancellation screen. inflate creates the view tree from
 * R.layout.fragment_late_cancellation and hands its root to bind, which finds every required child
 * by id and passes them to the private constructor. The holder keeps only final references, so its
 * fields stay tied to the one view tree they were found in. bind can also be called on a root
 * inflated elsewhere, as long as that root is a ConstraintLayout and contains all seven ids.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

public final class FragmentLateCancellationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancelLateContainer;

  @NonNull
  public final TextView cancelLateDescription;

  @NonNull
  public final ProgressBar cancelLatePb;

  @NonNull
  public final EditText cancelLateReasonEt;

  @NonNull
  public final Button cancelLateSendBt;

  @NonNull
  public final TextView cancelLateTitle;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentLateCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelLateContainer, @NonNull TextView cancelLateDescription,
      @NonNull ProgressBar cancelLatePb, @NonNull EditText cancelLateReasonEt,
      @NonNull Button cancelLateSendBt, @NonNull TextView cancelLateTitle,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.cancelLateContainer = cancelLateContainer;
    this.cancelLateDescription = cancelLateDescription;
    this.cancelLatePb = cancelLatePb;
    this.cancelLateReasonEt = cancelLateReasonEt;
    this.cancelLateSendBt = cancelLateSendBt;
    this.cancelLateTitle = cancelLateTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLateCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters for the
   * root. Attaching is done by addView instead. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentLateCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_late_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView. Its generic result is cast to each
   * local's declared type, so a view with the right id but a different class throws
   * ClassCastException rather than reaching the null check.
   */
  @NonNull
  public static FragmentLateCancellationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelLateContainer;
      ConstraintLayout cancelLateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelLateContainer == null) {
        break missingId;
      }

      id = R.id.cancelLateDescription;
      TextView cancelLateDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancelLateDescription == null) {
        break missingId;
      }

      id = R.id.cancelLatePb;
      ProgressBar cancelLatePb = ViewBindings.findChildViewById(rootView, id);
      if (cancelLatePb == null) {
        break missingId;
      }

      id = R.id.cancelLateReasonEt;
      EditText cancelLateReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (cancelLateReasonEt == null) {
        break missingId;
      }

      id = R.id.cancelLateSendBt;
      Button cancelLateSendBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelLateSendBt == null) {
        break missingId;
      }

      id = R.id.cancelLateTitle;
      TextView cancelLateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelLateTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLateCancellationBinding((ConstraintLayout) rootView, cancelLateContainer,
          cancelLateDescription, cancelLatePb, cancelLateReasonEt, cancelLateSendBt, cancelLateTitle,
          toolbar);
    }
    // Reached only through a break, with id holding the first missing view in lookup order. For
    // example, if both cancelLatePb and toolbar are absent, the message names cancelLatePb,
    // because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
