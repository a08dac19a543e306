/*
 * Gives the PinZhiFragmentV2 web view a Chrome client whose progress callback does nothing, so
 * page loading shows no progress indicator.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 品质Fragment中WebView的WebChromeClient，不处理加载进度
 */
class PinZhiChromeClient extends WebChromeClient {
    final PinZhiFragmentV2 pinZhiFragment;

    PinZhiChromeClient(PinZhiFragmentV2 fragment) {
        super();
        this.pinZhiFragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
