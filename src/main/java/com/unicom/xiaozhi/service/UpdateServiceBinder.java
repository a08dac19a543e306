/*
 * Operations a client may call on a bound UpdateService.
 */
package com.unicom.xiaozhi.service;

public interface UpdateServiceBinder {
    void downloadApk(String apkurl, long totalSize, String fileName);

    void showNotification();
}
