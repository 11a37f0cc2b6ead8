/*
 * Maps this module's two layouts to their binding classes for the data-binding runtime.
 * getDataBinder turns the layout id into a local index through LAYOUT_IDS, checks the root view's
 * tag against that layout's expected tag, and builds the matching binding. getLayoutId maps a tag
 * back to a layout id, and convertBrIdToString names the BR ids.
 */
package com.dranerio.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranerio.common.databinding.ActivityWebviewBindingImpl;
import com.dranerio.common.databinding.CommonActivityBaseTitleBindingImpl;

/**
 * Binds this module's two data-binding layouts: the title frame and the web screen.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.activity_webview, 1);
    LAYOUT_IDS.put(R.layout.common_activity_base_title, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so a layout outside this module gives 0 and
    // the method returns null.
    int local = LAYOUT_IDS.get(layoutId);
    if (local > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (local == 1 && "layout/activity_webview_0".equals(tag)) {
        return new ActivityWebviewBindingImpl(component, view);
      }
      if (local == 2 && "layout/common_activity_base_title_0".equals(tag)) {
        return new CommonActivityBaseTitleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_webview_0".equals(tag)) return R.layout.activity_webview;
    if ("layout/common_activity_base_title_0".equals(tag)) return R.layout.common_activity_base_title;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 or 1 gives null.
    return localId == BR.viewModel ? "viewModel" : localId == BR._all ? "_all" : null;
  }
}
