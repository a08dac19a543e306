/*
 * Loads home page announcements into HomePageFragment. The loading dialog is shown in onBefore and
 * dismissed in onAfter, and handleAnnouncements also dismisses it. On a success code, the
 * fragment's announcement list is cleared and refilled and complaintUrl is updated. If
 * isSendToConsignee is set, the list is posted on the EventBus as an AnnouncementHolder. Request
 * errors are ignored, and exceptions during handling are logged.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.unicom.xiaozhi.holder.AnnouncementHolder;
import com.unicom.xiaozhi.util.AppConfig;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;
import com.unicom.xiaozhi.network.NetBean.AnnoumceData;
import com.unicom.xiaozhi.network.NetBean.AnnounmceResponse;
import com.unicom.xiaozhi.network.callback.AnnounceCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 首页获取公告的回调
 */
class HomePageAnnouncementCallback extends AnnounceCallback {
    final HomePageFragment homeFragment;

    HomePageAnnouncementCallback(HomePageFragment fragment) {
        super();
        this.homeFragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleAnnouncements((AnnounmceResponse) response);
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        homeFragment.showLoadingDialog();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        homeFragment.dismissLoadingDialog();
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    public void handleAnnouncements(AnnounmceResponse response) {
        try {
            if (response != null) {
                if (response.getResultCode().equals(AppConfig.successResultCode)) {
                    // The list is cleared before the data null check, so a success response
                    // without data leaves it empty.
                    homeFragment.annoumceDatas.clear();
                    AnnoumceData data = response.getData();
                    if (data != null) {
                        homeFragment.complaintUrl = data.getComplaintUrl();
                        List<AnnoumceBean> datas = data.getAnnounceArr();
                        // A null or empty announcement array leaves the list empty and skips the
                        // EventBus post.
                        if (datas != null && datas.size() > 0) {
                            homeFragment.annoumceDatas.addAll(datas);

                            // The flag is reset after posting, so later refreshes refill the list
                            // without posting again until the flag is set once more.
                            if (homeFragment.isSendToConsignee) {
                                EventBus.getDefault().post(new AnnouncementHolder(homeFragment.annoumceDatas));
                                homeFragment.isSendToConsignee = false;
                            }
                        }
                    }
                }
            }
            homeFragment.dismissLoadingDialog();
        } catch (Exception e) {
            LogUtils.e(homeFragment.TAG, e.toString());
        }
    }
}
