/*
 * Opens a share board with the WEIXIN and WEIXIN_CIRCLE targets on the first window focus change,
 * and closes itself once that has happened. Share data comes from intent extras; unless isUrl is
 * set, it is then overwritten by fixed promotional values (isSpecialShare) or by key=value pairs
 * parsed from the url. isPopuped ties the steps together: it is set after the board opens, stops a
 * second opening on later focus changes, and makes onResume finish the activity. A first touch
 * event also finishes it. showShareMedia builds the per-platform share from the shared fields and
 * umShareListener.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.util.CrashHandler;
import com.unicom.xiaozhi.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 分享页
 */
public class ShareActivity extends BaseActivity implements Thread.UncaughtExceptionHandler {
    private final String TAG = ShareActivity.class.getSimpleName();
    private String url = "";
    /**
     * Becomes true only after initShare returns without an exception; until then every focus
     * change retries building the share content.
     */
    private boolean isPopuped = false;// 共享内容是否被初始化
    private boolean isInvokeInterface = false; // 是否调用过接口
    private boolean isSpecialShare = false; // 是否是其他分享
    private boolean isSignShare = false; // 普通签到分享界面
    /**
     * When true, the extras are shared as given, with no url parsing or fixed text.
     */
    private boolean isUrl = false;// 分享的是链接还是直接分享内容

    Handler mHandler = new Handler();

    /**
     * Only the zero value matters: the first touch event finishes the activity.
     */
    private int touchCount = 0;

    /**
     * 分享图片
     */
    UMImage mImage;
    String mTargetUrl = "";// 点击跳转的url
    String mText = "";// 分享消息内容
    String mTitle = "";// 分享标题
    String mPic = "";// 分享图标对应的url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatas();
    }

    private void initDatas() {
        Intent intent = getIntent();
        isSpecialShare = intent.getBooleanExtra("isSpecialShare", false);
        isSignShare = intent.getBooleanExtra("isSignShare", false);
        // Special shares read no extras here; initShareContent sets all their content.
        if (!isSpecialShare) {
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url");
            } else {
                // Without a "url" extra, the intent's data string is taken but the activity is
                // finished at once.
                url = intent.getDataString();
                finish();
            }

            mTargetUrl = url;
            LogUtils.info("url_share", url);

            if (intent.hasExtra("isUrl")) {
                isUrl = intent.getBooleanExtra("isUrl", false);
            }

            if (intent.hasExtra("title")) {
                mTitle = intent.getStringExtra("title");
            } else {
                mTitle = "";
            }

            if (intent.hasExtra("shareSentence")) {
                mText = intent.getStringExtra("shareSentence");
            }

            if (intent.hasExtra("shareLogo")) {
                mPic = intent.getStringExtra("shareLogo");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Forwards results to the share SDK so it can complete its platform callbacks; its
            // exceptions are logged rather than thrown, and super still runs.
            UMShareAPI.get(ShareActivity.this).onActivityResult(requestCode,
                    resultCode, data);
        } catch (Exception e) {
            CrashHandler.getInstance().logCaughtException(TAG, e);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this activity after the board has opened, e.g. from a share app, closes
        // it.
        if (isPopuped) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, gained or lost; isPopuped keeps the board from opening more
        // than once.
        initShareContent();
        super.onWindowFocusChanged(hasFocus);
    }

    private void initShareContent() {
        try {
            if (!isPopuped) {
                if (!isUrl) {
                    if (isSpecialShare) {
                        // isSignShare only picks the body text; the title, target link and picture
                        // are the same fixed values either way.
                        if (isSignShare) {
                            mText = "一起沃客户端签到抢流量啦！现在签到不仅可以得流量，还可以抽苹果6s，速来！";
                        } else {
                            mText = "精准查流量、免流量下应用玩游戏看新闻，免费兑换流量、随心换肤、卡片首页";
                        }
                        mTitle = "一起沃客户端 签到送流量,抽苹果6s！";
                        mTargetUrl = "http://a.app.qq.com/o/simple.jsp?" +
                                "pkgname=com.unicom.yiqiwo&g_f=991653";
                        mPic = "http://pp.myapp.com/ma_icon/0/icon_12126055_1446692796/96";
                    } else {
                        String[] strs = url.split("&");
                        strs[0] = strs[0].split("//")[1];

                        for (String str : strs) {
                            // The length check skips keys with no value; a value that itself
                            // contains = keeps only the part before that sign, since only
                            // params[1] is read.
                            String[] params = str.split("=");// 0:key 1:value
                            try {
                                if (params[0].equals("title") && 1 < params.length) {
                                    mTitle = URLDecoder.decode(params[1], "UTF-8");
                                }
                                if (params[0].equals("url") && 1 < params.length) {
                                    mTargetUrl = URLDecoder.decode(params[1], "UTF-8");
                                }
                                if (params[0].equals("content") && 1 < params.length) {
                                    mText = URLDecoder.decode(params[1], "UTF-8");
                                }
                                if (params[0].equals("pic") && 1 < params.length) {
                                    mPic = URLDecoder.decode(params[1], "UTF-8");
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        LogUtils.debug(TAG, "share title:" + mTitle);
                        LogUtils.debug(TAG, "share url:" + mTargetUrl);
                        LogUtils.debug(TAG, "share content:" + mText);
                        LogUtils.debug(TAG, "share pic:" + mPic);
                    }
                }

                // isPopuped is set after initShare, so a failure in parsing or in opening the
                // board leaves it false for the next focus change.
                initShare();
                isPopuped = true;
            }
        } catch (Exception e) {
            CrashHandler.getInstance().logCaughtException(TAG, e);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Prints and logs the throwable, then tries a failure toast; if the toast itself throws,
        // that is logged instead of propagating.
        ex.printStackTrace();
        CrashHandler.getInstance().logCaughtMessage(TAG, ex.toString());
        try {
            Toast.makeText(ShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            CrashHandler.getInstance().logCaughtException(TAG, e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first touch event finishes; later ones just increment the counter.
        if (touchCount == 0) {
            finish();
        }
        touchCount++;
        return super.onTouchEvent(event);
    }

    /**
     * UI线程执行
     */
    private void initShare() {
        // The launcher bitmap is decoded on every call, even when mPic is used.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // The given or parsed picture is shared; without one, the launcher icon.
        mImage = TextUtils.isEmpty(mPic) ? new UMImage(ShareActivity.this, bitmap) : new UMImage(ShareActivity.this, mPic);

        // These Config fields are static, so the editor flag and progress dialog set here stay in
        // place for later shares in the same process.
        Config.OpenEditor = true;
        ProgressDialog dialog = new ProgressDialog(ShareActivity.this);
        dialog.setTitle("正在分享中...");
        dialog.setMessage("全力加载中，请耐心等待片刻");
        Config.dialog = dialog;

        // The board lists only WEIXIN and WEIXIN_CIRCLE, and its clicks go to shareBoardlistener.
        new ShareAction(ShareActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(shareBoardlistener).open();
    }

    /**
     * Field initializers run before onCreate, so both listeners exist before initShare or
     * showShareMedia uses them.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardClickListener(this);
    UMShareListener umShareListener = new UmShareResultListener(this);

    /**
     * Builds a share for the chosen platform from the current text, image, title and target link,
     * and reports results to umShareListener; any platform other than these five is ignored.
     */
    private void showShareMedia(SHARE_MEDIA share_media) {
        if (share_media == SHARE_MEDIA.QQ) {
            new ShareAction(ShareActivity.this)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(umShareListener)
                    .withText(mText).withMedia(mImage)
                    .withTitle(mTitle).withTargetUrl(mTargetUrl)
                    .share();
        } else if (share_media == SHARE_MEDIA.QZONE) {
            new ShareAction(ShareActivity.this)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(umShareListener)
                    .withText(mText)
                    .withMedia(mImage)
                    .withTargetUrl(mTargetUrl)
                    .withTitle(mTitle)
                    .share();
        } else if (share_media == SHARE_MEDIA.SINA) {
            new ShareAction(ShareActivity.this)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(umShareListener)
                    .withText(mText)
                    .withMedia(mImage)
                    .withTargetUrl(mTargetUrl)
                    .withTitle(mTitle)
                    .share();
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            new ShareAction(ShareActivity.this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener)
                    .withText(mText)
                    .withMedia(mImage)
                    .withTargetUrl(mTargetUrl)
                    .withTitle(mTitle)
                    .share();
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            new ShareAction(ShareActivity.this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .withText(mText)
                    .withMedia(mImage)
                    .withTargetUrl(mTargetUrl)
                    .withTitle(mTitle+"，"+mText)
                    .share();
        }
    }
}
