/*
 * Pull-to-refresh listener that posts a FlagHolder with flag true on the default EventBus. It does
 * not stop the refresh spinner itself.
 */
package com.unicom.xiaozhi.controller.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.unicom.xiaozhi.holder.FlagHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 秘籍下拉刷新：通知首页重新获取公告，首页取到后以AnnouncementHolder发回本页
 */
class ConsigneeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ConsigneeActivity activity;

    ConsigneeRefreshListener(ConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        FlagHolder flagHolder = new FlagHolder();
        // Posted with flag true, which the subscriber on the home page checks before fetching
        // again.
        flagHolder.setFlag(true);
        EventBus.getDefault().post(flagHolder);
    }
}
