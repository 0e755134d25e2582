/*
 * Inflates or binds the fragment_payment_details layout and keeps typed references to its
 * ConstraintLayout root and four children: a ProgressBar, a PDFView, a Button and an AppToolbar.
 * Inflation ends in bind, which resolves the four ids in order. bind either returns a full binding
 * or throws for the first id that has no matching child.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;
import com.pdfview.PDFView;

public final class FragmentPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingPb, @NonNull PDFView pdfView, @NonNull Button saveBtn,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.pdfView = pdfView;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params. The manual
    // addView below runs only when attachToParent is true, and it then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadingPb;
      // Each lookup first overwrites id, so a null result leaves the failing id ready for the
      // message after the block.
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must also be a ConstraintLayout
      // for this cast to succeed.
      return new FragmentPaymentDetailsBinding((ConstraintLayout) rootView, loadingPb, pdfView,
          saveBtn, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the error shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
