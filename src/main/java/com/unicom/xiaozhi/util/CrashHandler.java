/*
 * Installs itself as the default handler for uncaught exceptions and appends crash and diagnostic
 * entries to a per-day text file. It also tracks registered activities so it can finish them and
 * kill the process. init must run first: it supplies the log directory and context and installs
 * the handler. Without a directory nothing is written, and without a context an uncaught exception
 * is logged but the process is not ended here.
 */
package com.unicom.xiaozhi.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 应用意外崩溃机制，在程序抛出异常时调用代码
 * 可将崩溃信息输出到日志文件中
 * 可清除程序所有activity保证干净退出
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private String tag = "CrashHandler";
    private Context context;

    private static CrashHandler instance = null;
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");

    private String crashLogDir;// 异常统计日志所在的目录路径

    private Boolean enabled = true;// 是否启动程序意外崩溃机制

    /**
     * Stored as Context but cast to Activity when finishing. A non-Activity entry makes the cast
     * throw, the catch ends the loop, and clear is skipped.
     */
    private ArrayList<Context> activities = new ArrayList<Context>();// 保存该程序中所有的activity
    static final int killMessageCode = 1;

    /**
     * Handler() with no arguments binds to the Looper of the thread that creates this instance.
     * The first getInstance call therefore has to happen on a thread with a Looper, and delayed
     * kills run on that thread.
     */
    private Handler handler = new ProcessKillHandler(this);// 处理延迟杀死进程的handler

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                instance = new CrashHandler();
            }
        }
        return instance;
    }

    /**
     * 初始化CrashHandler实例
     */
    public void init(String crashLogDir, Context context) {
        this.context = context;
        this.crashLogDir = crashLogDir;
        // Replaces any previously installed default handler; that handler is not kept or called.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 退出应用
     *
     * @param delayed 为true时延迟1秒后结束进程，否则立即结束
     */
    public void exitApp(boolean delayed) {
        try {
            for (int i = 0; i < activities.size(); i++) {
                if (activities.get(i) != null)
                    ((Activity) activities.get(i)).finish();
            }
            activities.clear();

            // With delayed true, killMessageCode is posted and ProcessKillHandler kills the
            // process 1000 ms later. Otherwise the process dies inside this call.
            if (!delayed) {
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                handler.sendEmptyMessageDelayed(killMessageCode, 1000);// 延迟1秒结束进程
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 关闭当前进程中的所有Activity
     */
    public void finishAllActivities() {
        try {
            for (int i = 0; i < activities.size(); i++) {
                if (activities.get(i) != null)
                    ((Activity) activities.get(i)).finish();
            }
            activities.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // ex.getCause() may be null, in which case the text "null" is logged before the message.
        LogUtils.error(tag, ex.getCause() + "\n" + ex.getMessage());
        ex.printStackTrace();
        //自动记录日志
        if (instance != null) {
            this.writeCrashLog(ex);
            // 退出程序APP
            if (context != null) {
                exitApp(false);
            }
        }
    }

    /**
     * 将崩溃信息写入到日志文件中
     * @param ex 异常对象
     */
    public void writeCrashLog(Throwable ex){
        if (!enabled) {
            return;
        }

        // With no directory from init, nothing is written.
        if (TextUtils.isEmpty(crashLogDir)) {
            return;
        }

        Date now = new Date();
        // The name uses only the date, so every entry on the same day, from writeCrashLog or
        // writeLogFile, goes into one file.
        String fileName = dateFormat.format(now);// 日志文件名不包含时间

        String dateString = "捕获到异常信息的时间为："
                + dateTimeFormat.format(now) + "\n";

        // 确定存放错误日志的文件夹是否存在
        File crashLogDirFile = new File(crashLogDir);
        if (!crashLogDirFile.exists()) {
            crashLogDirFile.mkdirs();
        }

        // 如果日志文件尚不存在，会先被创建
        File logFile = new File(crashLogDir, fileName + ".txt");
        try {
            // true opens the file in append mode. The entry is the labelled timestamp line, the
            // full stack trace and a trailing newline.
            FileOutputStream fileOutputStream = new FileOutputStream(logFile,
                    true);

            PrintStream ps = new PrintStream(fileOutputStream);
            ps.print(dateString);
            ex.printStackTrace(ps);
            ps.print("\n");
            ps.flush();
            ps.close();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 注册内部维护的activity集合中，以便在必要时关闭该应用所有的activity
     */
    public void registerActivity(Context context) {
        // contains blocks duplicates, so registering the same activity twice leaves one entry and
        // a single unregister removes it.
        if (!activities.contains(context)) {
            activities.add(context);
        }
    }

    public void unregisterActivity(Context context) {
        activities.remove(context);
    }


    /**
     * 在捕获到异常之后执行该方法可以使该异常信息保存在异常日志文件中
     *
     * @param from 从哪里捕获到的异常
     */
    public void logCaughtException(String from, Exception exception) {
        if (!enabled) {
            return;
        }
        // Only getMessage reaches the file; the stack trace goes to standard error alone.
        exception.printStackTrace();
        this.writeLogFile("捕获到的来自" + from + "的异常信息\n"
                + exception.getMessage());
    }

    /**
     * 记录捕获到的非异常信息
     *
     * @param message 捕获到的信息
     */
    public void logCaughtMessage(String from, String message) {
        if (!enabled) {
            return;
        }
        this.writeLogFile("捕获到的来自" + from + "的异常信息\n" + message);
    }

    /**
     * @param message   开发人员自定义消息
     * @param exception 捕获到的异常
     */
    public void logCaughtExceptionWithMessage(String from, String message,
                                              Exception exception) {
        if (!enabled) {
            return;
        }
        exception.printStackTrace();
        // Writes two separate timestamped entries under the same source label: first the custom
        // message, then the exception message.
        this.writeLogFile("捕获到的来自" + from + "的异常信息\n" + message);
        this.writeLogFile("捕获到的来自" + from + "的异常信息\n" + exception.getMessage());
    }

    /**
     * 用于输出异常相关的记录信息，其中包括捕获到的异常信息
     *
     * @param message 捕获到的异常相关信息
     */
    private void writeLogFile(String message) {

        // Unlike writeCrashLog, this method does not check enabled; the public log methods check
        // it before calling.
        if (TextUtils.isEmpty(crashLogDir)) {
            return;
        }

        Date now = new Date();
        String fileName = dateFormat.format(now);// 日志文件名不包含时间
        String dateString = dateTimeFormat.format(now) + "\n";
        String info = dateString + message;

        // 确定存放运行日志的文件夹是否存在
        File crashLogDirFile = new File(crashLogDir);
        if (!crashLogDirFile.exists()) {
            crashLogDirFile.mkdirs();
        }

        // 如果日志文件尚不存在，会先被创建
        File logFile = new File(crashLogDir, fileName + ".txt");
        try {
            FileWriter fileWriter = new FileWriter(logFile, true);
            BufferedWriter bufferWriter = new BufferedWriter(fileWriter);
            bufferWriter.write(info);
            bufferWriter.newLine();
            bufferWriter.close();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
