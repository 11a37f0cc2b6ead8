/*
 * Abstract binding type for the activity_pdf_webview layout; it declares no view fields and passes
 * every constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_pdf_webview.
 */
public abstract class ActivityPdfWebviewBinding extends ViewDataBinding {
  protected ActivityPdfWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
