/*
 * Static helpers that read device and app facts: telephony identifiers, network state, formatted
 * dates, manifest meta-data, version name and code, OS version and model, plus phone-number
 * checks. Each method takes what it needs from the Context passed in and keeps no state. Most
 * lookups turn a missing or failing value into "" or 0 and print or log the exception instead of
 * throwing.
 */
package com.unicom.xiaozhi.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户设备工具类
 *
 */
public class DeviceUtils {
    public static final boolean DEBUG = false;

    /**
     * 获取手机IMEI
     */
    public static String getImei(Context context) {
        // getDeviceId needs the READ_PHONE_STATE permission.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei == null ? "" : imei;
    }


    /**
     * 获取手机号码（SIM卡号码的后11位）
     */
    public static String getPhoneNumber(Context context) {
        String tel="";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = tm.getLine1Number();//手机号码，有的可得，有的不可得
        // Keeps the last 11 characters, dropping a country prefix: "+8612345678901" gives
        // "12345678901"; shorter or null numbers give "".
        if ( number != null && number.length() >= 11) {
            tel = number.substring(number.length() - 11, number.length());
        }
        return tel;
    }

    /**
     * 用户的移动号码是否合法
     *
     * @return true: 合法
     */
    public static boolean isMobileNumber(String mobileNumber) {
        // matches() requires the whole string to be digits and the length check requires exactly
        // 11, so "1234567890a" and "123" both fail; a null argument throws.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(mobileNumber);
        if (m.matches() && mobileNumber.length() == 11)
            return true;
        else
            return false;
    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean networkAvailable = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null context or no active network both give false.
            networkAvailable = (networkInfo != null && networkInfo.isAvailable());
        }
        return networkAvailable;
    }

    /**
     * 判断当前Wifi网络是否处于打开状态
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the Wi-Fi network's own connected state, whether or not it is the active
        // network.
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * 用户的当前网络是否为移动网络
     */
    public static boolean isMobileConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前 yyyy-MM-dd HH:mm:ss 格式的日期字符串
     * @return 返回当前日期的字符串格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDateTime(){
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
        // default time zone is used.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis()));
    }
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime(){
        return new SimpleDateFormat("HH:mm")
                .format(new Date(System.currentTimeMillis()));
    }
    /**
     * 获取当前日期加上指定天数后 yyyyMMdd 格式的日期字符串
     * @return 返回该日期的字符串格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateAfterDays(int days){
        Calendar calendar = Calendar.getInstance();//把时间设为当前系统时间
        // Calendar rolls months and years, so adding 2 days to the last day of a month lands in
        // the next month; negative days go back.
        calendar.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    /**
     * 获取友盟频道
     */
    public static String getUmengChannel(Context context) {
        String channelValue = "";
        String appPackageName = context.getApplicationContext().getPackageName();
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(appPackageName, PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                // getString returns null when the bundle lacks UMENG_CHANNEL, so unlike the ""
                // default this method can return null.
                channelValue = ai.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelValue;
    }

    /**
     * 获取应用版本名称
     * @param context    上下文
     * @return    返回应用程序版本名称
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // versionName can be null in the package info, so null maps to "".
        return version == null ? "" : version;
    }

    /**
     * 用户的手机号码是否合法 特例：17951xxxxxxxx
     *
     * @return true: 合法
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        // Optional prefix 0, 86 or 17951, then a listed three-digit range, then 8 digits:
        // "8613912345678" passes, "12012345678" fails because 120 is not listed.
        return phoneNumber.matches("^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$");
    }

    /**
     * @return 返回操作系统版本的名字
     */
    public static String getSystemVersion() {
        String systemVersion = "";
        try {
            systemVersion = android.os.Build.VERSION.RELEASE;
            // Maps a null RELEASE to "", so callers never get null.
            if (systemVersion == null || "".equals(systemVersion)) {
                systemVersion = "";
            }
        } catch (Exception e) {
            systemVersion = "";
            CrashHandler.getInstance().logCaughtException("getSystemInfo", e);
        }
        return systemVersion;
    }

    /**
     * @param context 上下文
     * @return 返回应用程序版本名称
     */
    public static String getAppVersionName(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();

            if (manager != null) {
                PackageInfo info = manager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
                version = info.versionName;
            }
        } catch (Exception e) {
            CrashHandler.getInstance().logCaughtException("getAppVersionName", e);
        }
        return version == null ? "" : version;
    }

    /**
     * @return 返回当前手机型号
     */
    public static String getPhoneModel() {
        String phoneModel = "";
        try {
            phoneModel = android.os.Build.MODEL;
            if (phoneModel == null || "".equals(phoneModel)) {
                phoneModel = "";
            }
        } catch (Exception e) {
            phoneModel = "";
            CrashHandler.getInstance().logCaughtException("getMobileModel", e);
        }
        return phoneModel;
    }

    /**
     *
     * @param context 上下文
     * @return 返回应用程序版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            if (manager != null) {
                PackageInfo info = manager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
                versionCode = info.versionCode;
            }
        } catch (Exception e) {
            CrashHandler.getInstance().logCaughtException("", e);
        }
        return versionCode;
    }

}
