/*
 * Global debug switch, off by default; LogUtils copies it once when it loads.
 */
package com.unicom.xiaozhi.util;

/**
 * 调试开关
 */
public class DebugConfig {
    public static boolean DEBUG = false;
}
