/*
 * Sets a single sized compound drawable on one side of a TextView, chosen by one of four location
 * codes.
 */
package com.unicom.xiaozhi.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextDrawableHelper {

    /**
     * Arbitrary distinct codes, used only as switch keys for the location argument.
     */
    public static final int DRAWABLE_LEFT = 1111;
    public static final int DRAWABLE_RIGHT = 2222;
    public static final int DRAWABLE_TOP = 3333;
    public static final int DRAWABLE_BOTTOM = 4444;




    /**
     * 为TextView设置指定位置的图标
     *
     * @param drawableId
     * @param width
     * @param height
     * @param location
     */
    public static void setCompoundDrawable(Context context, TextView textView, int drawableId, int width, int height, int location) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first, with
        // width and height given in dp and converted by DisplayUtils.dpToPx.
        drawable.setBounds(0, 0, DisplayUtils.dpToPx(context, width), DisplayUtils.dpToPx(context, height));
        // Each case clears the other three sides; an unknown location leaves the TextView
        // unchanged.
        switch (location) {
            case DRAWABLE_LEFT:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case DRAWABLE_RIGHT:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case DRAWABLE_TOP:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case DRAWABLE_BOTTOM:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
        }

    }
}
