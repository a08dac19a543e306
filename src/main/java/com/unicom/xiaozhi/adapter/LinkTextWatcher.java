/*
 * Copies the text of an input field into one picture bean's link after every change; the before
 * and on-change callbacks do nothing.
 */
package com.unicom.xiaozhi.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.unicom.xiaozhi.network.NetBean.UploadedPicBean;

/**
 * 链接输入框的监听：把输入的链接记到对应的图片上
 */
class LinkTextWatcher implements TextWatcher {
    final HallPageTodayAdaper adapter;
    final UploadedPicBean bean;

    LinkTextWatcher(HallPageTodayAdaper adapter, UploadedPicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit replaces the whole link with the current field text, so clearing the field
        // sets the link to "".
        bean.setLink(s.toString());
    }
}
