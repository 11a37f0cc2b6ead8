/*
 * Abstract base for the fragment_figure binding, with no view fields; its constructor only
 * forwards to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_figure.
 */
public abstract class FragmentFigureBinding extends ViewDataBinding {
  protected FragmentFigureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
