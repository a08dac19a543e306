/*
 * Inflates the quality page layout and wires its WebView to a PinZhiWebViewClient and a
 * PinZhiChromeClient, each given this fragment. onCreateView loads no URL itself.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseFragment;

/**
 * 品质页：网页由PinZhiWebViewClient加载（加载中显示加载框），PinZhiChromeClient不处理进度
 */
public class PinZhiFragmentV2 extends BaseFragment {

    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_zhi, container, false);
        webView = (WebView) view.findViewById(R.id.pin_zhi_webview);
        // The clients are attached before the view is returned, so they are in place before any
        // page can load.
        webView.setWebViewClient(new PinZhiWebViewClient(this));
        webView.setWebChromeClient(new PinZhiChromeClient(this));
        return view;
    }
}
