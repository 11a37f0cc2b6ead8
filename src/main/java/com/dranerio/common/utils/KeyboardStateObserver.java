/*
 * Watches every global layout of the activity's content view and decides whether the keyboard is
 * up by comparing the root view's height with the bottom of the visible window frame. Only a
 * change from the last seen state reaches the listener, so repeated layouts with the keyboard
 * still up call nothing.
 */
package com.dranerio.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard shows or hides, from the visible height of the activity's content.
 */
public class KeyboardStateObserver {
    private final View content;
    private OnKeyboardVisibilityListener listener;
    private boolean shown;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            content.getWindowVisibleDisplayFrame(r);
            // More than a quarter of the root height hidden below the visible frame counts as
            // shown. For example, a root of 2000 px with a visible bottom of 1200 px hides 800 px,
            // which is more than 500, so the keyboard is shown.
            boolean nowShown = content.getRootView().getHeight() - r.bottom > content.getRootView().getHeight() / 4;
            if (nowShown != shown && listener != null) {
                if (nowShown) listener.onKeyboardShow(); else listener.onKeyboardHide();
            }
            // This is updated even with no listener set, so a listener set later hears only the
            // next change, not the current state.
            shown = nowShown;
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
