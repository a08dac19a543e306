/*
 * Bound service that downloads a new APK of the app to external storage and shows its progress in
 * one notification with id 10. A client binds, receives an UpdateServiceBinder, calls
 * showNotification to create the builder and then calls downloadApk. ApkDownloadCallback and
 * UpdateHandler then modify that same builder, so showNotification has to come first. Progress
 * flows from the download callback through updateHandler into the notification, and a completed
 * file opens the installer.
 */
package com.unicom.xiaozhi.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.NotificationCompat;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.receiver.NotificationClickReceiver;
import com.unicom.xiaozhi.util.StorageUtils;
import com.unicom.xiaozhi.util.UiUtils;

import java.io.File;

public class UpdateService extends Service {

    private String tag = "UpdateService";
    private HttpUtils httpUtils;
    NotificationCompat.Builder builder;
    NotificationManager nm;
    static final int NOTIFICATION_ID = 10;
    /**
     * Created while the service is being constructed, so it is tied to the main thread's looper
     * and handles progress messages there.
     */
    Handler updateHandler = new UpdateHandler(this);
    static final int MSG_PROGRESS = 0;
    /**
     * Last percentage posted; starting at -1 makes the first reported value, even 0, count as a
     * change.
     */
    int lastProgress = -1;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new UpdateBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        httpUtils = new HttpUtils<>(tag);
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears any notification left over from an earlier run of the service.
        nm.cancel(NOTIFICATION_ID);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Work starts only through the binder, so the system does not recreate this service after
        // killing it.
        return START_NOT_STICKY;
    }

    /**
     * Stops with a toast when external storage is not mounted or has less free space than
     * totalSize; the saved file name is fixed to 营业小智.apk.
     */
    private void downloadApk(String apkurl, long totalSize, String fileName) {
        if (!StorageUtils.isExternalStorageMounted()) {
            UiUtils.showToast("SD卡不可用,请重试");
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory() + "/Download/APK");
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (StorageUtils.getAvailableExternalStorageSize() < totalSize) {
            UiUtils.showToast("SD卡内存不足");
            return;
        }
        ApkDownloadCallback apkDownloadCallback = new ApkDownloadCallback(this, dir.getAbsolutePath(), "营业小智.apk", totalSize);
        httpUtils.downloadFile(apkurl, apkDownloadCallback);

    }

    public void showNotification() {
        builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.desktop_icon);
        Bitmap largeBitMap = BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.desktop_icon);
        builder.setLargeIcon(largeBitMap);
        builder.setAutoCancel(true);
        builder.setShowWhen(false);
        builder.setContentTitle("一起沃.apk 开始下载");
        Intent intent = new Intent(this, NotificationClickReceiver.class);
        // Using seconds since the epoch as the request code gives each call its own PendingIntent
        // instead of updating the previous one.
        int time = (int) (System.currentTimeMillis() / 1000);
        PendingIntent contentIntent = PendingIntent.getBroadcast(getApplicationContext(), time, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        // The bar stays indeterminate and ongoing until the first progress message replaces it.
        builder.setProgress(0, 0, true);
        builder.setOngoing(true);
        builder.setShowWhen(false);
        Notification n = builder.build();
        n.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        nm.notify(NOTIFICATION_ID, builder.build());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binder handed to clients; it forwards both interface calls to the enclosing service.
     */
    class UpdateBinder extends Binder implements UpdateServiceBinder {
        @Override
        public void downloadApk(String apkurl, long totalSize, String fileName) {
            UpdateService.this.downloadApk(apkurl, totalSize, fileName);
        }

        @Override
        public void showNotification() {
            UpdateService.this.showNotification();
        }
    }
}
