/*
 * Binds the toolbar and web_view of the webview_privacy_terms layout, whose root view is expected
 * to be a CoordinatorLayout. Both inflate overloads end in bind on the inflated root. The shorter
 * one passes a null parent and false, and the longer one attaches the root itself only when asked.
 * bind reports the first absent id by its resource name.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class WebviewPrivacyTermsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private WebviewPrivacyTermsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root, which bind needs. With the
    // parent's root, the parent would be returned instead, and the CoordinatorLayout cast would
    // fail unless the parent were one.
    View root = inflater.inflate(R.layout.webview_privacy_terms, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches addView on null and throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPrivacyTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // toolbar is checked before web_view, so if both ids are missing the exception names
      // toolbar.
      return new WebviewPrivacyTermsBinding((CoordinatorLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
