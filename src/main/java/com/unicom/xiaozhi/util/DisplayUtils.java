/*
 * Converts dp to pixels with the display density and truncates the result: at density 1.5, 10 dp
 * gives 15 px and 3 dp gives 4.
 */
package com.unicom.xiaozhi.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 屏幕尺寸换算工具
 */
public class DisplayUtils {

    /**
     * dp转px
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
