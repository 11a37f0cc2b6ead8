/*
 * Wraps the included web header view. bind looks up the back icon and the centre text by id under
 * the given root, and keeps them together with the root.
 */
package com.dranerio.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dranerio.common.R;

/**
 * The web screen's header (layout_web_title), included in activity_webview.
 */
public final class LayoutWebTitleBinding implements ViewBinding {
  public final View titleRoot;

  public final ImageView ivHeaderLeft;

  public final TextView tvHeaderCenter;

  private LayoutWebTitleBinding(View titleRoot, ImageView ivHeaderLeft, TextView tvHeaderCenter) {
    this.titleRoot = titleRoot;
    this.ivHeaderLeft = ivHeaderLeft;
    this.tvHeaderCenter = tvHeaderCenter;
  }

  @Override
  public View getRoot() {
    return titleRoot;
  }

  public static LayoutWebTitleBinding bind(View root) {
    // No check follows the lookups, so a root lacking either id leaves that field null.
    return new LayoutWebTitleBinding(root, root.findViewById(R.id.ivHeaderLeft), root.findViewById(R.id.tvHeaderCenter));
  }
}
