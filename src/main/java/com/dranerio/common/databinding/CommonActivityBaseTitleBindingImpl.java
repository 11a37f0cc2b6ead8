/*
 * Binds the title frame layout. mapBindings fills a three-slot array with the root at 0, the
 * TitleView at 1 and the content FrameLayout at 2, and the constructor passes the last two to the
 * base class.
 */
package com.dranerio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dranerio.common.R;

/**
 * The layout declares no variables, so binding only finds the views.
 */
public class CommonActivityBaseTitleBindingImpl extends CommonActivityBaseTitleBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.view_content, 2);
  }

  public CommonActivityBaseTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CommonActivityBaseTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.dranerio.common.widget.TitleView) bindings[1],
        (android.widget.FrameLayout) bindings[2]);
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
    // Returns false for every id, so setting viewModel on this binding is reported as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to write, since no expression reads a variable.
   */
  @Override
  protected void executeBindings() {
  }
}
