/*
 * Converts dp to pixels with the given context's density, adding 0.5 so the cast rounds to
 * nearest: 3 dp at density 1.5 gives 5 px.
 */
package com.dranerio.common.utils;

import android.content.Context;

/**
 * Screen measures for Java callers.
 */
public class ZKScreenUtils {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
