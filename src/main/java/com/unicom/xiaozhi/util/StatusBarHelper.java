/*
 * Measures status bar and navigation bar heights for an activity. attach stores the activity in a
 * static field shared by every instance and builds a helper that registers a GlobalLayoutListener
 * on the given view. The height getters read that static activity, so they need attach to have run
 * first.
 */
package com.unicom.xiaozhi.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 状态栏与虚拟导航栏高度工具类
 */
public class StatusBarHelper {
    private View view;
    /**
     * Static, so each attach call replaces it for every instance.
     */
    private static AppCompatActivity activity;
    private int statusBarHeight;
    private ViewGroup.LayoutParams layoutParams;

    private StatusBarHelper(final View view) {
        this.view=view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        layoutParams = this.view.getLayoutParams();
    }

    /**
     * 获取可见区域高度
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        // Height of the window's visible frame: with top 72 and bottom 1920 the result is 1848.
        return r.bottom - r.top;
    }
    /**
     * 获取状态栏高度，获取不到时返回-1
     */
    public int getStatusBarHeight() {
        // Looks up the framework dimen by name; an id of 0 means it was not found, giving -1.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = -1;
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //获取虚拟导航栏高度
    public int getNavigationBarHeight() {
        int navigationBarHeight = 0;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            // Calls Display.getRealMetrics by reflection; the full height minus getHeight, which
            // leaves out system decorations, gives the bar height, e.g. 1920 - 1794 = 126, and any
            // failure returns 0.
            Class.forName("android.view.Display").getMethod("getRealMetrics",
                    DisplayMetrics.class).invoke(display, realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            navigationBarHeight = realHeight - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationBarHeight;
    }

    final void onLayoutChanged() {
        // 布局变化时暂不处理
    }

    public static void attach(View view, AppCompatActivity appCompatActivity){
        activity = appCompatActivity;
        // The instance is not stored here; the listener registered on the view's tree observer
        // keeps it reachable.
        new StatusBarHelper(view);
    }

}
