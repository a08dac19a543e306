/*
 * Small stand-in for the Umeng social share SDK (com.umeng.socialize, 6.x API), written for this
 * project because that SDK is served by no registry. No share service can be reached here: the
 * board is a plain dialog and a share only reports its outcome to the listener.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Told which platform was chosen on the share board.
 */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
