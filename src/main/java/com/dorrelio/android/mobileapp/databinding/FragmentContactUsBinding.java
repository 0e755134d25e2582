/*
 * Binds the contact form from R.layout.fragment_contact_us. The root is a ScrollView holding four
 * MaterialEditText fields, a send Button, a ProgressBar, a TextView and a toolbar LinearLayout.
 * inflate expands the layout and passes it to bind. bind looks up these eight children in order
 * and builds the binding, or throws naming the first one not found.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from R.id.contact_us_toolbar, whose spelling differs from the field name. Search the
   * layout for the id, not for contactUsToolbar.
   */
  @NonNull
  public final LinearLayout contactUsToolbar;

  /**
   * Declared as the library's MaterialEditText, so the matching views in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final MaterialEditText emailEt;

  @NonNull
  public final MaterialEditText nameEt;

  /**
   * R.id.progressPb is one id shared by several layouts. Here it only has to be a ProgressBar, and
   * a ContentLoadingProgressBar, which extends it, would also fit.
   */
  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final MaterialEditText reasonEt;

  @NonNull
  public final Button sendBt;

  @NonNull
  public final MaterialEditText subjectEt;

  @NonNull
  public final TextView textView;

  private FragmentContactUsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contactUsToolbar, @NonNull MaterialEditText emailEt,
      @NonNull MaterialEditText nameEt, @NonNull ProgressBar progressPb,
      @NonNull MaterialEditText reasonEt, @NonNull Button sendBt,
      @NonNull MaterialEditText subjectEt, @NonNull TextView textView) {
    this.rootView = rootView;
    this.contactUsToolbar = contactUsToolbar;
    this.emailEt = emailEt;
    this.nameEt = nameEt;
    this.progressPb = progressPb;
    this.reasonEt = reasonEt;
    this.sendBt = sendBt;
    this.subjectEt = subjectEt;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the ScrollView rather than the parent. The
    // parent, if given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.contact_us_toolbar;
      LinearLayout contactUsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactUsToolbar == null) {
        break missingId;
      }

      id = R.id.emailEt;
      MaterialEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      MaterialEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.progressPb;
      ProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.reasonEt;
      MaterialEditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.sendBt;
      Button sendBt = ViewBindings.findChildViewById(rootView, id);
      if (sendBt == null) {
        break missingId;
      }

      id = R.id.subjectEt;
      MaterialEditText subjectEt = ViewBindings.findChildViewById(rootView, id);
      if (subjectEt == null) {
        break missingId;
      }

      // The last lookup. If it fails, every other child was present and the message names only
      // textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All eight children exist at this point. A root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentContactUsBinding((ScrollView) rootView, contactUsToolbar, emailEt, nameEt,
          progressPb, reasonEt, sendBt, subjectEt, textView);
    }
    // For example, if the toolbar and emailEt are found but nameEt is not, the message ends with
    // "com.dorrelio.android.mobileapp:id/nameEt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
