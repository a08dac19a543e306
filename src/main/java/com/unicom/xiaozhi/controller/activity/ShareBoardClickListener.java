/*
 * Turns a tap on the Umeng share board into a ShareAction for the chosen platform. Each branch
 * fills the action with ShareActivity's mText, mImage, mTitle and mTargetUrl. It attaches the
 * activity's umShareListener to receive the result and then calls share(). Only QQ, QZONE, SINA,
 * WEIXIN and WEIXIN_CIRCLE are handled; a tap on any other platform does nothing.
 */
package com.unicom.xiaozhi.controller.activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * shareboard
 * */

class ShareBoardClickListener implements ShareBoardlistener{
    final ShareActivity activity;

    ShareBoardClickListener(ShareActivity activity){
        this.activity = activity;

    }



    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

        // SHARE_MEDIA is an enum, so == comparison picks the branch for the tapped platform.
        if (share_media== SHARE_MEDIA.QQ) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).setCallback(activity.umShareListener)
                    .withText(activity.mText).withMedia(activity.mImage).withTitle(activity.mTitle).withTargetUrl(activity.mTargetUrl)
                    .share();
        } else if (share_media == SHARE_MEDIA.QZONE) {
            // QZONE, SINA and WEIXIN receive the same four pieces of content as QQ; only the order
            // of the with calls differs.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).setCallback(activity.umShareListener)
                    .withText(activity.mText).withMedia(activity.mImage).withTargetUrl(activity.mTargetUrl).withTitle(activity.mTitle)
                    .share();
        } else if (share_media == SHARE_MEDIA.SINA) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).setCallback(activity.umShareListener)
                    .withText(activity.mText).withMedia(activity.mImage).withTargetUrl(activity.mTargetUrl).withTitle(activity.mTitle)
                    .share();
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(activity.umShareListener)
                    .withText(activity.mText).withMedia(activity.mImage).withTargetUrl(activity.mTargetUrl).withTitle(activity.mTitle)
                    .share();
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // For WEIXIN_CIRCLE the title is the title and text joined by a full-width comma. A
            // title A and a text B give the title "A，B", while the text itself stays B.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(activity.umShareListener)
                    .withText(activity.mText).withMedia(activity.mImage).withTargetUrl(activity.mTargetUrl).withTitle(activity.mTitle + "，" + activity.mText)
                    .share();
        }
    }
}
