/*
 * Binds the web layout. mapBindings walks the root and fills a six-slot array, where slot 0 is the
 * root and slots 1 to 5 are the views keyed in sViewsWithIds. The private constructor casts each
 * slot into the base class fields.
 */
package com.dranerio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dranerio.common.R;

/**
 * The layout's variable viewModel is not read by any view, so binding only finds the views.
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {
  /**
   * The values are array slots. For example, R.id.webView goes to bindings[4], which the
   * constructor casts to WebView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.webTitle, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.smartRefresh, 3);
    sViewsWithIds.put(R.id.webView, 4);
    sViewsWithIds.put(R.id.statusView, 5);
  }

  public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[2],
        (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3], (View) bindings[5],
        (android.webkit.WebView) bindings[4], LayoutWebTitleBinding.bind((View) bindings[1]));
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports true for viewModel but stores nothing, so setting the variable from the base
    // activity has no effect on the views.
    return com.dranerio.common.BR.viewModel == variableId;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
