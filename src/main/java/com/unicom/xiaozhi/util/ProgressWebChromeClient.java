/*
 * Mirrors a WebView's load progress on a ProgressBar and keeps the last page title received.
 */
package com.unicom.xiaozhi.util;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 支持进度条显示的WebChromeClient
 * 
 */
public class ProgressWebChromeClient extends WebChromeClient {

	/**
	 * 显示进度信息的ProgressBar
	 */
	private ProgressBar progressBar;

	/**
	 * 网页标题
	 */
	private String title = "";

	/**
	 * ProgressWebChromeClient的构造方法
	 * 
	 * @param progressBar
	 *            显示网页加载进度的ProgressBar
	 */
	public ProgressWebChromeClient(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// At 100 the bar becomes INVISIBLE, keeping its layout space; below 100 it is re-shown
		// only from INVISIBLE, so a bar set GONE elsewhere stays gone while its progress still
		// updates.
		if (newProgress == 100) {
			// 网页加载完毕后隐藏进度条
			progressBar.setVisibility(View.INVISIBLE);
		} else {
			if (View.INVISIBLE == progressBar.getVisibility()) {
				progressBar.setVisibility(View.VISIBLE);
			}
			// 显示当前网页加载网度
			progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// 显示网页标题
		this.title = title;
		super.onReceivedTitle(view, title);
	}
	/**
	 * Returns "" until the first title arrives.
	 */
	public String getTitle() {
		return title;
	}
}
