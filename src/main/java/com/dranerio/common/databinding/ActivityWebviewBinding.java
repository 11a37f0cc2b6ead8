/*
 * Holds the web screen's views as final fields for the data-binding runtime.
 * ActivityWebviewBindingImpl finds these views and passes them in, with the included header
 * wrapped as its own LayoutWebTitleBinding.
 */
package com.dranerio.common.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The web screen: its header, progress bar, refresh layout with the web view, and error view.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final SmartRefreshLayout smartRefresh;

  public final View statusView;

  public final WebView webView;

  public final LayoutWebTitleBinding webTitle;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, SmartRefreshLayout smartRefresh, View statusView, WebView webView,
      LayoutWebTitleBinding webTitle) {
    // _localFieldCount is the number of observed fields; ActivityWebviewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.smartRefresh = smartRefresh;
    this.statusView = statusView;
    this.webView = webView;
    this.webTitle = webTitle;
  }
}
