/*
 * App-wide string constants plus two mutable status values; the image cache directory is resolved
 * through FileUtils once, when the class first loads.
 */
package com.unicom.xiaozhi.util;

public class AppConfig {
    public static final String APP_KEY = "CHANGEME";
    public static final String WEBVIEW_URL_KEY = "webview_url";

    public static final String HOME_LOGIN_URL = "http://shop.example/store_app/#!/login";

    public static String successResultCode = "0";
    public static String secondaryState = "1";

    public static final String IMAGE_CACHE_DIR = FileUtils.getOrCreateDir("imgcache");//图片缓存路径

}
