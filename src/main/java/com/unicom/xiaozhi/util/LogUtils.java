/*
 * Thin wrappers over android.util.Log: log, debug and info print only when DEBUG is true, while e,
 * error and logError always print at error level; a null message prints as "null".
 */
package com.unicom.xiaozhi.util;

import android.util.Log;

/**
 * 日志输出，DEBUG为false时只输出错误
 */
public class LogUtils {
    /**
     * Copied from DebugConfig.DEBUG when this class loads, so later changes to DebugConfig are not
     * seen here.
     */
    public static boolean DEBUG = DebugConfig.DEBUG;

    public static void log(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
