package com.dranerio.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dranerio.common.widget.TitleView;

/**
 * The title frame: the title bar and the slot the screen's own layout goes into.
 */
public abstract class CommonActivityBaseTitleBinding extends ViewDataBinding {
  public final TitleView titleView;

  public final FrameLayout viewContent;

  protected CommonActivityBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView, FrameLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.viewContent = viewContent;
  }
}
