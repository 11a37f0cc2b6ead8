/*
 * Rounds dpValue times the system display density to the nearest pixel. The float input allows
 * fractional dp, such as 0.5.
 */
package com.dranerio.common.widget.rlv.smartrefresh.smartrefreshbaseutil;

import android.content.res.Resources;

/**
 * dp to pixels for list spacing.
 */
public class SmartUtil {
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
