/*
 * Appends request dumps to dated text files in an InterfaceLog directory, only while debugging is
 * on. One lazily created instance looks up the directory once; saveCatchLog adds a header picked
 * by the crypt flag, and writeLogToFile, synchronized on the instance, opens the file in append
 * mode for each entry. The file name joins today's date with curTime, which setCurTime sets for
 * all instances; until it is first called, that part is the text null.
 */
package com.unicom.xiaozhi.network;

import android.text.TextUtils;

import com.unicom.xiaozhi.util.DebugConfig;
import com.unicom.xiaozhi.util.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
    /**
     * volatile so that the double-checked getInstance gives other threads a fully built instance.
     */
    private static volatile LogUtils mLogUtils = null;
    private String TAG = "LogUtils";
    /**
     * Copied once when the instance is built; saveCatchLog checks this copy, while HttpUtils reads
     * DebugConfig.DEBUG directly.
     */
    private Boolean isDebug = DebugConfig.DEBUG;
    private static SimpleDateFormat myLogSdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat fileNameSdf = new SimpleDateFormat("yyyy-MM-dd");
    private String mSaveFilePath;
    private static String curTime;

    public LogUtils() {
        mSaveFilePath = FileUtils.getOrCreateDir("InterfaceLog");
    }

    /**
     * The null check is repeated inside the lock, so two threads still get one instance.
     */
    public static LogUtils getInstance() {
        if (mLogUtils == null) {
            synchronized (LogUtils.class) {
                if (mLogUtils == null) {
                    mLogUtils = new LogUtils();
                }
            }
        }
        return mLogUtils;
    }

    public void saveCatchLog(boolean crypt, String log) {
        if (isDebug) {

            if (crypt) {
                writeLogToFile("（加密方式）请求接口信息如下:" + "\n" + log +"\n");
            } else {
                writeLogToFile("（非加密）方式请求接口如下:" + "\n" + log +"\n");
            }
        }
    }

    public void setCurTime(){
        curTime = new SimpleDateFormat("HH:mm:ss")
                .format(new Date());
    }

    /**
     * 将log写入文件
     */
    private synchronized void writeLogToFile(String text) {
        // An empty path from getOrCreateDir turns off writing.
        if (TextUtils.isEmpty(mSaveFilePath)) {
            return;
        }
        Date nowDate = new Date();
        String fileName = fileNameSdf.format(nowDate) + ","
                + curTime;
        String needWrittenMessage = myLogSdf.format(nowDate) + "\n" + text;
        File fileDir = new File(mSaveFilePath);
        // An unwritable directory drops the entry without any error.
        if (!fileDir.canWrite()) {
            return;
        }
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File logFile = new File(mSaveFilePath, fileName + ".txt");
        FileWriter fw = null;
        try {
            // true opens the file in append mode, so entries with the same date and curTime build
            // up in one file.
            fw = new FileWriter(logFile, true);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(needWrittenMessage);
            bw.newLine();
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
