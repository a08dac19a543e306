/*
 * Holds an app-wide Context and screen metrics set by init, and offers layout inflation,
 * dp-to-pixel conversion, main-thread dispatch and a reused Toast. init must run before dp2px,
 * inflateLayout and showToast, which read the static context and density.
 */
package com.unicom.xiaozhi.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * UI相关的工具
 *
 */

public class UiUtils {
    public static Context context;

    private static Toast toast;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static float density;
    public static float screenHeight;
    public static float screenWidth;

    public static void init(Context context) {
        UiUtils.context = context;
        initScreenMetrics();
    }

    private static void initScreenMetrics() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
    }

    public static int dp2px(int dp) {
        // Truncates toward zero: at density 1.5, 11 dp gives 16.5 and returns 16. Before init,
        // density is 0, so every result is 0.
        return (int) (dp * density);
    }

    public static View inflateLayout(int id, ViewGroup root) {
        return LayoutInflater.from(UiUtils.context).inflate(id,
                root, false);
    }

    public static View inflateWithoutParent(int id) {
        return inflateLayout(id, null);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 判断当前是否为UI线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 在主线程中执行runnable
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs before this method returns; from any other thread
        // it is queued on the main looper and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void showToast(String content) {
        // One Toast is created on first use; later calls set new text on that same instance and
        // show it again.
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        }
        toast.setText(content);
        toast.show();
    }
}
