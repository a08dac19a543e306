/*
 * Turns a web view download request into a job for WOAppDownloadService. The first request binds
 * the service and keeps the URL and size in fields; when the connection reports in, it installs a
 * progress callback and starts that stored request. Later requests go straight to the bound
 * service. Service callbacks post message codes to DownloadHandler, which shows toasts on the
 * thread that built this listener. release() cancels and unbinds, so the next request binds again.
 */
package com.unicom.xiaozhi.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.tencent.smtt.sdk.DownloadListener;
import com.unicom.xiaozhi.service.WOAppDownloadService;
import com.unicom.xiaozhi.view.DownloadProgressDialog;

public class AppDownloadListener implements DownloadListener {
    private DownloadServiceConnection connection;
    private String url;
    private String downloadDir;
    private long fileSize;
    private String tag = AppDownloadListener.class.getSimpleName();
    /**
     * Package-private so DownloadHandler can switch on the same codes that the service callback
     * posts.
     */
    static final int msgStart = 1;
    static final int msgStop = 2;
    static final int msgSuccess = 3;
    static final int msgFailure = 4;
    private final int msgProgress = 5;
    WOAppDownloadService downloadService;
    /**
     * 0 selects the three-argument startDownload; any other value is passed through as the fourth
     * argument.
     */
    private int downloadType = 0;
    /**
     * Created with the listener, so its messages run on the Looper of the constructing thread, not
     * on the service callback's thread.
     */
    Handler handler = new DownloadHandler(this);

    Context context;

    /*不带参数
    * 下载类型默认为0
    * **/
    public AppDownloadListener(Context context) {
        this.context = context;
    }

    /*带参数
    * downloadType Integer类型,表示下载文件的类型.
    * progressDialog 未使用
    * */
    public AppDownloadListener(Context context, int downloadType, DownloadProgressDialog progressDialog) {
        this.context = context;
        this.downloadType = downloadType;
    }


    @Override
    public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        if (FileUtils.isExternalMounted()) {
            // Kept in a field because onServiceConnected reads it later, after the asynchronous
            // bind completes.
            downloadDir = FileUtils.getOrCreateDir("file");

            // A null connection means nothing is bound yet, either on the first request or after
            // release().
            if (connection == null) {
                this.url = downloadUrl;
                this.fileSize = contentLength;
                connection = new DownloadServiceConnection();
                Intent intent = new Intent(context, WOAppDownloadService.class);
                // Binding is asynchronous; the download itself starts in onServiceConnected from
                // the url and fileSize stored just above.
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } else {
                // A request that arrives while the service is still connecting or a download is
                // running is dropped, not queued.
                if (downloadService != null && !downloadService.isDownloading()) {
                    this.url = downloadUrl;
                    this.fileSize = contentLength;
                    if (downloadType != 0) {
                        downloadService.startDownload(downloadDir, url, contentLength, downloadType);
                    } else {
                        downloadService.startDownload(downloadDir, url, contentLength);
                    }
                } else {
                    LogUtils.debug(tag, "download isLoading");
                }
            }
        } else {
            Toast.makeText(context, "请先插入SD卡", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stops the download, if the service has connected, and unbinds.
     */
    public void release() {
        // A second call does nothing, because connection is cleared below.
        if (connection != null) {
            if (downloadService != null) {
                downloadService.cancelDownload();
            }
            // Cancel runs before unbinding, while the service reference is still held; if the
            // service never connected, the stored request is dropped because the connection goes
            // away.
            context.unbindService(connection);
            downloadService = null;
            connection = null;
            LogUtils.debug(tag, "download 关闭 service");
        }
    }

    public WOAppDownloadService getDownloadService() {
        return downloadService;
    }

    class DownloadServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast requires the returned binder to be WOAppDownloadService.DownloadBinder.
            downloadService = ((WOAppDownloadService.DownloadBinder) iBinder).getService();
            downloadService.setCallback(new WOAppDownloadService.DownloadProgressCallback() {
                @Override
                public void onStart(long size) {
                    handler.sendEmptyMessage(msgStart);
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onProgress(long progress) {

                }

                @Override
                public void onComplete() {
                    handler.sendEmptyMessage(msgSuccess);
                }

                @Override
                public void onCancel() {
                    handler.sendEmptyMessage(msgStop);
                }

                /**
                 * Callback for the occurrence of any error condition in download transactions
                 */
                @Override
                public void onError() {
                    handler.sendEmptyMessage(msgFailure);
                    // After posting the failure message, the service's current download is
                    // cancelled.
                    downloadService.cancelDownload();
                }
            });
            // Starts the request stored by onDownloadStart unless the service is already busy, in
            // which case that request is not started.
            if (!downloadService.isDownloading()) {
                if (downloadType != 0) {
                    downloadService.startDownload(downloadDir, url, fileSize, downloadType);
                } else {
                    downloadService.startDownload(downloadDir, url, fileSize);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.debug(tag, "download disconnected");
        }
    }


}
