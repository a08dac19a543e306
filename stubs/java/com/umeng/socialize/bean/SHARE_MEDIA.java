/*
 * Small stand-in for the Umeng social share SDK (com.umeng.socialize, 6.x API), written for this
 * project because that SDK is served by no registry. No share service can be reached here: the
 * board is a plain dialog and a share only reports its outcome to the listener.
 */
package com.umeng.socialize.bean;

/**
 * Share targets.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
