/*
 * Small stand-in for the Umeng social share SDK (com.umeng.socialize, 6.x API), written for this
 * project because that SDK is served by no registry. No share service can be reached here: the
 * board is a plain dialog and a share only reports its outcome to the listener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * One share: content (with*), a platform and a result listener, then share(); or a display list
 * and a board listener, then open() to let the user pick the platform.
 */
public class ShareAction {
    private final Activity activity;
    private String text;
    private String title;
    private String targetUrl;
    private UMImage media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /**
     * Shows the board: a plain list dialog of the display list (all platforms when none was set).
     * A choice goes to the board listener, or, without one, is shared at once.
     */
    public void open() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SHARE_MEDIA[] items = displayList != null && displayList.length > 0
                ? displayList.clone() : SHARE_MEDIA.values();
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = label(items[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA chosen = items[which];
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(), chosen);
                        } else {
                            setPlatform(chosen);
                            share();
                        }
                    }
                })
                .show();
    }

    /**
     * "Shares": no share service exists here, so the listener is told the outcome on the main
     * thread: onResult(platform) when there is a platform and a target URL or text, else
     * onError(platform, IllegalStateException).
     */
    public void share() {
        final UMShareListener l = callback;
        if (l == null) {
            return;
        }
        final SHARE_MEDIA p = platform;
        final boolean hasContent = !TextUtils.isEmpty(targetUrl) || !TextUtils.isEmpty(text);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (p == null) {
                    l.onError(null, new IllegalStateException("no platform set"));
                } else if (!hasContent) {
                    l.onError(p, new IllegalStateException("nothing to share"));
                } else {
                    l.onResult(p);
                }
            }
        });
    }

    private static String label(SHARE_MEDIA m) {
        switch (m) {
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            default:
                return m.name();
        }
    }
}
