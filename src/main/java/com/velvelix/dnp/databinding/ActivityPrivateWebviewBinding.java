/*
 * Exposes the PDF view and web view of the private-webview layout as final fields and provides
 * static factories that either inflate R.layout.activity_private_webview or wrap an already
 * inflated view, all through ViewDataBinding. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take an explicit
 * component.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wdeo3601.pdfview.PDFView;
import com.velvelix.dnp.R;

public abstract class ActivityPrivateWebviewBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final WebView webView;

  /**
   * Called by the concrete subclass with views it has already cast; the parameter order here must
   * match the order of its super call.
   */
  protected ActivityPrivateWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPrivateWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivateWebviewBinding>inflateInternal(inflater, R.layout.activity_private_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityPrivateWebviewBinding>inflateInternal(inflater, R.layout.activity_private_webview, null, false, component);
  }

  public static ActivityPrivateWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivateWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view that must come from activity_private_webview rather than inflating
    // a new one.
    return (ActivityPrivateWebviewBinding)bind(component, view, R.layout.activity_private_webview);
  }
}
