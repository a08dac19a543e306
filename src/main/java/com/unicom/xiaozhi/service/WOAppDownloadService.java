/*
 * Bound service that downloads one APK into a directory the caller chooses. It mirrors progress in
 * a DownloadNotification and in an optional DownloadProgressCallback, and opens the installer when
 * the download is done. A client binds, obtains the service from DownloadBinder.getService,
 * optionally sets a callback and then calls startDownload. Files above 90 MiB are streamed by the
 * inner DownloadTask, and smaller ones go through AsyncHttpUtils with a DownloadHandler. A 50 ms
 * Timer sets progressReady and DownloadTask clears it after each shown update, which limits
 * notification and callback updates to about twenty per second.
 */
package com.unicom.xiaozhi.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.unicom.xiaozhi.util.AsyncHttpUtils;
import com.unicom.xiaozhi.view.DownloadNotification;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

public class WOAppDownloadService extends Service {

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Milliseconds between ticks that each allow one progress update.
     */
    private static final int PROGRESS_TIMER_PERIOD = 50;

    /**
     * 文件总大小
     */
    private long fileSize;
    /**
     * 存放路径
     */
    String saveDir;
    /**
     * 下载的url
     */
    private String downloadUrl;
    private Context context;
    private String TAG = WOAppDownloadService.class.getSimpleName();

    private DownloadTask downloadTask;
    DownloadProgressCallback callback;

    /**
     * 下载进度提示
     */
    DownloadNotification progressView;
    /**
     * Set once a request passes validation; cleared by cancelDownload and when DownloadTask
     * finishes.
     */
    boolean downloading = false;
    /**
     * Raised by ProgressTimerTask and consumed by DownloadTask.onProgressUpdate; stopTimer resets
     * it.
     */
    boolean progressReady = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    public class DownloadBinder extends Binder {
        public WOAppDownloadService getService() {
            return WOAppDownloadService.this;
        }
    }

    /**
     * 开始下载
     */

    public void startDownload(String dir, String url, long fileSize) {
        // The notification is built before validation, so an invalid request still replaces
        // progressView but leaves downloading false and starts neither download nor timer.
        progressView = new DownloadNotification(this);
        progressView.setIntent(null);
        this.downloadUrl = url;
        this.fileSize = fileSize;
        this.saveDir = dir;

        // Rejects a null or empty directory or URL and any size of zero or less.
        if (this.saveDir == null || "".equals(this.saveDir)
                || this.downloadUrl == null || "".equals(this.downloadUrl)
                || this.fileSize <= 0) {
            return;
        }

        progressView.setProgressInfo(fileSize, 0, "有1个文件正在下载中");

        if (callback != null) {
            callback.onStart(fileSize);
        }

        downloading = true;
        // 90 * 1024 * 1024 is 94,371,840 bytes, so a 100,000,000-byte file takes the DownloadTask
        // path and a 20 MB file the AsyncHttpUtils path.
        if (fileSize > 90 * 1024 * 1024) {
            downloadTask = new DownloadTask(fileSize);
            downloadTask.execute(downloadUrl);
        } else {
            prepareProgress(downloadUrl, fileSize);
        }

        // The timer is started last, and because it is scheduled with no delay its first tick
        // already allows an update.
        progressView.setOnCompleteListener(new DownloadCompleteListener(this));
        startTimer();

    }

    /**
     * 开始下载，使用指定的通知id
     */
    public void startDownload(String dir, String url, long fileSize, int notificationsId) {
        // Same steps as the other overload, except that the DownloadNotification is built with the
        // given id.
        progressView = new DownloadNotification(this, notificationsId);
        progressView.setIntent(null);

        this.downloadUrl = url;
        this.fileSize = fileSize;
        this.saveDir = dir;

        if (this.saveDir == null || "".equals(this.saveDir)
                || this.downloadUrl == null || "".equals(this.downloadUrl)
                || this.fileSize <= 0) {
            return;
        }
        progressView.setProgressInfo(fileSize, 0, "有1个文件正在下载中");
        if (callback != null) {
            callback.onStart(fileSize);
        }

        downloading = true;

        if (fileSize > 90 * 1024 * 1024) {
            downloadTask = new DownloadTask(fileSize);
            downloadTask.execute(downloadUrl);
        } else {
            prepareProgress(downloadUrl, fileSize);
        }

        progressView.setOnCompleteListener(new DownloadCompleteListener(this));
        startTimer();
    }

    /**
     * 是否正在下载
     */
    public boolean isDownloading() {
        return downloading;
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // The notification and callback are told first, then the timer stops, then the transfer is
        // cancelled; any exception is printed and swallowed, so the caller never sees a failure.
        try {
            progressView.cancelNotification();
            progressView = null;
            if (callback != null) {
                callback.onCancel();
            }
            stopTimer();

            downloading = false;
            // When no DownloadTask exists, requests made through AsyncHttpUtils for this context
            // are cancelled instead; a task is cancelled only while RUNNING, with interruption
            // allowed.
            if (downloadTask == null) {
                AsyncHttpUtils.cancelRequests(this.context, true);
            } else {
                if (downloadTask != null) {
                    if (downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
                        downloadTask.cancel(true);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 启动更新进度定时器
     */
    private void startTimer() {
        // Schedules only when the timer or the task is missing; stopTimer nulls both, so the next
        // download gets a fresh Timer, since a cancelled Timer cannot schedule again.
        if (timer == null || timerTask == null) {
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                timerTask = new ProgressTimerTask(this);
            }
            timer.schedule(timerTask, 0, PROGRESS_TIMER_PERIOD);
        }
    }

    /**
     * 关闭更新进度定时器
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // A cancelled TimerTask cannot be scheduled again, so it is dropped along with the
            // timer.
            timerTask.cancel();
            timerTask = null;
            progressReady = false;
            Log.d(TAG, "关闭更新倒计时");
        }
    }

    /**
     * 准备更新进度
     */
    private void prepareProgress(String url, long downloadSize) {
        // The notification is shown before the request is sent, and the content types given to
        // DownloadHandler contain only the APK MIME type.
        progressView.show();

        String[] allowedContentTypes = new String[]{"application/vnd.android.package-archive"};
        AsyncHttpUtils.getSimple(url, new DownloadHandler(this, allowedContentTypes, url));
    }

    /**
     * 保存文件
     */
    boolean saveFile(String filename, byte[] data) {

        // Writes the whole array to saveDir/filename in one call, replacing any existing file; I/O
        // exceptions are printed and not rethrown.
        File saveFile = new File(this.saveDir, filename);

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(saveFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(data);
            bos.flush();
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 生成安装应用的Intent
     *
     * @param apkFile
     * @return Intent
     */
    Intent createInstallIntent(File apkFile) {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
        // context, not from an activity.
        Uri uri = Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        return intent;
    }

    /**
     * Streams a large download on a background thread and publishes the running byte count.
     * Progress and completion run on the main thread, while failures are reported from the worker
     * thread.
     */
    class DownloadTask extends AsyncTask<String, String, String> {
        long fileSize;
        String lastUrl;

        public DownloadTask(long fileSize) {
            this.fileSize = fileSize;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView.show();
        }

        protected String doInBackground(String... aurl) {
            if (!isCancelled()) {
                // Kept so that onPostExecute can rebuild the saved file's path.
                this.lastUrl = aurl[0];

                int count = 0;
                try {
                    URL url = new URL(aurl[0]);
                    URLConnection conexion = url.openConnection();
                    conexion.connect();
                    int lenghtOfFile = conexion.getContentLength();

                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    // The file is named after the URL's last path segment, e.g. .../files/app.apk
                    // is saved as app.apk in saveDir.
                    String nameFile = Uri.parse(aurl[0]).getLastPathSegment();
                    OutputStream output = new FileOutputStream(new File(saveDir, nameFile));

                    byte data[] = new byte[1024];
                    long total = 0;

                    // Each read of up to 1024 bytes is added to total, which is published as a
                    // decimal string before the chunk is written.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress("" + total);
                        output.write(data, 0, count);
                    }
                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                    return nameFile;
                } catch (Exception e) {
                    // Failure is reported here on the worker thread, and the method then returns
                    // null, which onPostExecute treats as failure.
                    Log.e("Error: ", e.getMessage());
                    if (progressView != null) {
                        progressView.failNotification();
                    }
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }

            return null;
        }

        protected void onProgressUpdate(String... progress) {
            if (!isCancelled()) {
                // A burst of chunks within one 50 ms tick yields a single update with the latest
                // byte count, because the flag is cleared here until ProgressTimerTask sets it
                // again.
                if (progressReady) {
                    if (progressView != null) {
                        progressView.updateProgress(Integer.parseInt(progress[0]));
                    }
                    if (callback != null) {
                        callback.onProgress(Integer.parseInt(progress[0]));
                    }
                    progressReady = false;
                }
            }
        }

        protected void onPostExecute(String savedName) {
            // A failed download returns null; doInBackground has already reported the failure.
            if (savedName == null) {
                downloading = false;
                return;
            }
            // Recomputes, from lastUrl, the same name that doInBackground returned.
            String nameFile = Uri.parse(lastUrl).getLastPathSegment();
            File file = new File(saveDir, nameFile);
            Intent requestIntent = createInstallIntent(file);
            // The installer is launched before the notification is finished with the same intent.
            WOAppDownloadService.this.startActivity(requestIntent);
            if (progressView != null) {
                progressView.finishWithIntent(requestIntent);
            }
            if (callback != null) {
                callback.onComplete();
            }
            downloading = false;
        }
    }


    /**
     * 设置回调方法
     */
    public void setCallback(DownloadProgressCallback callback) {
        // With a null callback nothing is reported, because every call site checks for null first.
        this.callback = callback;
    }


    /**
     * 下载进度回调
     */
    public interface DownloadProgressCallback {
        /**
         * 准备就绪
         */
        public void onStart(long fileSize);

        /**
         * 下载取消
         */
        public void onCancel();

        /**
         * 下载错误
         */
        public void onError();

        /**
         * 下载暂停
         */
        public void onPause();

        /**
         * 下载进度
         */
        public void onProgress(long progress);

        /**
         * 下载完成
         */
        public void onComplete();
    }

}
