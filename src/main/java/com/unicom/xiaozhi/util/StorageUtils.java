/*
 * Static helpers over Android's Environment and StatFs. They report whether external storage is
 * mounted, its path with a trailing separator, and free space in bytes, either for external
 * storage or for whichever volume a path lies on.
 */
package com.unicom.xiaozhi.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * sd卡工具类
 *
 */
public class StorageUtils {

    private StorageUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 判断外部存储（SD卡）是否可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator;
    }

    /**
     * 取得外部存储空余空间大小
     */
    public static long getAvailableExternalStorageSize() {
        if (isExternalStorageMounted()) {
            StatFs stat = new StatFs(
                    getExternalStoragePath());
            // The block count is widened to long before multiplying, so 2,000,000 free blocks of
            // 4096 bytes give 8,192,000,000 instead of overflowing int.
            long availableBlocks = (long) stat.getAvailableBlocks();
            return availableBlocks * stat.getBlockSize();// 获得存储空间大小 单位：byte
        }
        return 0;
    }

    /**
     * 根据路径获取文件所在存储系统空余空间大小
     */
    public static long getAvailableSizeForPath(String path) {
        String usePath;
        if (path.startsWith(getExternalStoragePath())) {// 文件保存在外部存储器
            usePath = getExternalStoragePath();
        } else {
            usePath = Environment.getDataDirectory().getAbsolutePath();
        }
        StatFs sf = new StatFs(usePath);
        // Four blocks are held back, so 1000 free blocks of 4096 bytes report 996 * 4096 =
        // 4,079,616 bytes. Fewer than four free blocks give a negative result.
        long availCount = sf.getAvailableBlocks() - 4L;// 先预留4块
        return availCount * sf.getBlockSize();// 获得存储空间大小 单位：byte
    }

    public static String getRootDirectoryPath() {
        return Environment.getRootDirectory().getAbsolutePath();
    }
}
