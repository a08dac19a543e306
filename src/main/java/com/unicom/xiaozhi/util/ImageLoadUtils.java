/*
 * Wraps the Universal Image Loader singleton. buildLoaderConfig sizes its caches from device
 * memory, and the display methods pair one shared DisplayImageOptions with a listener class per
 * use case. The loader has to be initialised, for example with buildLoaderConfig's result, before
 * the other methods run, since they all call ImageLoader.getInstance(). Failures while probing
 * memory fall back to the middle cache profile and are logged through CrashHandler.
 */
package com.unicom.xiaozhi.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 网络图片加载工具
 *
 */
public class ImageLoadUtils {
    private static final String TAG = ImageLoadUtils.class.getSimpleName();

    /**
     * Bytes in one mebibyte, 1024 * 1024.
     */
    private static final int ONE_MB = 1048576;

    public static ImageLoaderConfiguration buildLoaderConfig(Context context) {
        int threadPoolSize = 3;
        int threadPriority = 3;
        int maxWidth = 0;// 缓存图片的最大宽度(只在非低内存设备上才会有值)
        int maxHeight;// 缓存图片的最大高度
        File cacheDir = null;
        // memoryCache is the capacity of the LruMemoryCache instance, and memoryCacheSize is a
        // separate builder setting; the branches below adjust each one independently.
        int memoryCache = 4 * ONE_MB;
        int memoryCacheSize = ONE_MB;
        if (!TextUtils.isEmpty(AppConfig.IMAGE_CACHE_DIR)) {
            cacheDir = new File(AppConfig.IMAGE_CACHE_DIR);
        }
        // Low memory is checked first, so a device under memory pressure gets the smallest
        // profile. That means a 262144-byte LRU cache (ONE_MB / 4), memoryCacheSize left at 1 MB,
        // and no width or height limit because maxWidth stays 0.
        if (isLowMemoryDevice(context.getApplicationContext())) {// 低内存设备，启动极低图片缓存
            memoryCache = ONE_MB / 4;
            maxHeight = 0;
        } else if (getMemoryClassMb(context.getApplicationContext()) > 256) {// 最大运行内存大于256M
            memoryCacheSize = 32 * ONE_MB;
            maxWidth = 720;
            maxHeight = 1280;// 高度对应设置
        } else {// 最大运行内存不超过256M
            maxWidth = 480;
            maxHeight = 800;
            memoryCacheSize = 4 * ONE_MB;
            memoryCache = ONE_MB;
        }
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
                context.getApplicationContext())
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .threadPoolSize(threadPoolSize)
                .threadPriority(threadPriority)
                .diskCacheFileCount(10 * ONE_MB)
                .diskCacheSize(1024 * ONE_MB)
                .memoryCache(new LruMemoryCache(
                        memoryCache)).memoryCacheSize(memoryCacheSize)
                .tasksProcessingOrder(QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory()
                .imageDownloader(new BaseImageDownloader(context, 5000, 30000));
        // Both values must be positive, so the low-memory branch, which leaves them at 0, sets no
        // limit.
        if (maxWidth > 0 && maxHeight > 0) {// 限制缓存图片的最大宽高
            builder.memoryCacheExtraOptions(maxWidth, maxHeight);
        }
        // A disk cache is set only when the configured directory already exists and is writable;
        // otherwise this builder sets none.
        if (cacheDir != null && cacheDir.isDirectory() && cacheDir.canWrite()) {// 设置磁盘缓存
            builder.diskCache(new LimitedAgeDiskCache(cacheDir,
                    16070400L));
        }
        if (LogUtils.DEBUG) {
            builder.writeDebugLogs();
        }
        return builder.build();
    }

    /**
     * 获得应用能够拿到的最大内存
     *
     * @return 单位：Mb
     */
    private static int getMemoryClassMb(Context context) {
        int memoryClassMb = 0;
        try {
            ActivityManager am = ((ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE));
            // 获得应用程序最大可用内存
            int memoryClass = am.getMemoryClass();
            LogUtils.debug(TAG, "app正常运存大小:" + memoryClass);
            // When largeHeap is requested in the manifest, the limit from getLargeMemoryClass
            // replaces the normal one.
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                memoryClass = am.getLargeMemoryClass();
                LogUtils.debug(TAG, "app最大运存大小：" + memoryClass);
            }
            memoryClassMb = memoryClass;
        } catch (Exception e) {
            CrashHandler.getInstance().logCaughtException(
                    TAG, e);
        }
        return memoryClassMb;
    }

    /**
     * 低内存设备
     */
    private static boolean isLowMemoryDevice(Context context) {
        boolean isLowMemory = false;
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            long size = memoryInfo.availMem;// 系统剩余内存
            // Shifting by 10 and then dividing by 1024 turns bytes into MB: 2147483648 becomes
            // 2097152, then 2048.
            LogUtils.debug(TAG, "系统剩余内存:" + ((size >> 10) / 1024) + "M");
            LogUtils.debug(TAG, "系统是否处于低内存运行：" + memoryInfo.lowMemory);
            LogUtils.debug(TAG, "当系统剩余内存低于" + memoryInfo.threshold + "时就看成低内存运行");
            // The flag reflects current memory pressure, so the cache profile depends on free
            // memory when the config is built.
            isLowMemory = memoryInfo.lowMemory;
        } catch (Exception e) {
            CrashHandler.getInstance().logCaughtException(
                    TAG, e);
        }
        return isLowMemory;
    }

    /**
     * 显示图片，开始加载时会清除原有图片
     */
    public static void displayImage(String imageUrl, ImageView imageView) {
        // An empty URL starts no load and leaves the view untouched, old image included.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, imageView,
                    getDisplayOptions(),
                    new ClearImageListener(imageView), new IdleProgressListener());
        }
    }

    /**
     * 下载并显示图片
     */
    public static void displayImageWithPlaceholder(String url,
                                                   ImageView imageView, int placeResId) {
        // Only an empty URL with a positive id is shown directly; an empty URL with an id of 0 or
        // less still goes to the loader.
        if (TextUtils.isEmpty(url) && (placeResId > 0)) {
            imageView.setImageResource(placeResId);
        } else {
            ImageLoader.getInstance().displayImage(url, imageView,
                    getDisplayOptions(),
                    new PlaceholderImageListener(imageView, placeResId), new QuietProgressListener());
        }
    }

    /**
     * 加载图片资源
     */
    public static Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return ImageLoader.getInstance()
                .loadImageSync(url, getDisplayOptions());
    }

    /**
     * 加载图片并显示进度
     */
    public static void displayImageWithProgress(String url,
                                                ImageView imageView, ProgressBar progressBar) {
        // Null views or an empty URL return without starting a load.
        if (TextUtils.isEmpty(url) || (imageView == null)
                || (progressBar == null)) {
            return;
        }
        ImageLoader.getInstance().displayImage(url, imageView,
                getDisplayOptions(),
                new ProgressBarListener(progressBar), new SilentProgressListener());
    }

    /**
     * 图片加载并添加回调
     */
    public static void displayImageWithCallback(String url,
                                                ImageView imageView, ImageLoadCallback callback) {
        if (TextUtils.isEmpty(url) || (imageView == null)) {
            return;
        }
        ImageLoader.getInstance().displayImage(url, imageView,
                getDisplayOptions(),
                new CallbackImageListener(callback), new BlankProgressListener());
    }

    /**
     * Built once by getDisplayOptions and shared by every load in this class. The options are
     * RGB_565, EXACTLY scaling, memory and disk caching, and a 100 ms fade-in.
     */
    private static DisplayImageOptions defaultOptions;

    private static DisplayImageOptions getDisplayOptions() {
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .displayer(new FadeInBitmapDisplayer(100))
                    .build();
        }
        return defaultOptions;
    }

    /**
     * 主动预加载图片
     */
    public static void preloadImage(String url) {
        // Looks up the memory cache under the raw URL. On a miss it starts an asynchronous load
        // with no listener, so the result only fills the caches.
        Bitmap cacheBitmap = ImageLoader
                .getInstance().getMemoryCache().get(url);
        if (cacheBitmap == null) {
            ImageLoader.getInstance().loadImage(url,
                    getDisplayOptions(), null);
        }
    }

    /**
     * 清除图片缓存
     */
    public static void clearCache() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    /**
     * 从文件中载入
     */
    public static void loadFileIntoView(String path, ImageView imageView) {
        FileInputStream fis;
        try {
            fis = new FileInputStream(path);
            BufferedInputStream bis = new BufferedInputStream(fis);

            BitmapFactory.Options option = new BitmapFactory.Options();
            // Decodes at a quarter of each dimension: 4000x3000 becomes 1000x750, one sixteenth of
            // the pixels.
            option.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeStream(bis, null, option);
            bis.close();
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Implemented by callers of displayImageWithCallback; CallbackImageListener calls it only
     * after a successful load, never on failure.
     */
    public interface ImageLoadCallback {
        /**
         * 加载完成，用户可以在此执行自定义的逻辑
         */
        void onLoadComplete(String imageURI, View view, Bitmap loadedImage);
    }
}
