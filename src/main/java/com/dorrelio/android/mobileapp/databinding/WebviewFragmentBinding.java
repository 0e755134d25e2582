/*
 * Binds the webview_fragment layout's AppToolbar and WebView to typed fields. inflate creates the
 * tree and delegates to bind. bind resolves the two ids below the root and builds the binding only
 * when both exist; otherwise it throws with the missing id's resource name.
 */
package com.dorrelio.android.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelio.android.mobileapp.R;
import com.dorrelio.android.mobileapp.view.custom.AppToolbar;

/**
 * Binds webview_fragment: the AppToolbar and the WebView below it, under a LinearLayout root.
 */
public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller, after both views were found.
   */
  private WebviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value bound is the layout's root. A given parent still supplies
    // layout params. addView below attaches only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the first missing child, in the order toolbar, webView.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WebviewFragmentBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the WebView is absent, the message ends in id/webView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
