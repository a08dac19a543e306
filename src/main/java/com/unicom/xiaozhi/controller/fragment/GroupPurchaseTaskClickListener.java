/*
 * Handles starting a group-purchase task: it marks the row as started, asks for its share URL and
 * redraws the task list.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.unicom.xiaozhi.adapter.GroupPurchaseTaskAdapter;
import com.unicom.xiaozhi.util.LogUtils;

/**
 * GroupPurchaseFragment listener：任务项点击响应
 */
class GroupPurchaseTaskClickListener implements GroupPurchaseTaskAdapter.SponsorClickCallback {

    GroupPurchaseFragment fragment;

    GroupPurchaseTaskClickListener(GroupPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSponsorClick(int position) {
        LogUtils.e(fragment.TAG, position + fragment.groupTasks.get(position).getProductName());
        fragment.groupTasks.get(position).setStarted(true);
        // The literal string "null" goes in the grouponId slot, whereas the started-task forward
        // button passes the task's own groupon id.
        fragment.getShareUrl(fragment.groupTasks.get(position).getGrouponTaskId(), "null",
                fragment.groupTasks.get(position).getShareTitle(), fragment.groupTasks.get(position).getShareSentence(),
                fragment.groupTasks.get(position).getShareLogo());
        fragment.groupPurchaseTaskAdapter.notifyDataSetChanged();
    }
}
