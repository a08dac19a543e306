/*
 * Handles the forward button on a started-task row by requesting a share URL for that task, using
 * its share title, sentence and logo.
 */
package com.unicom.xiaozhi.controller.fragment;

import com.unicom.xiaozhi.adapter.MySponsorListAdapter;

/**
 * GroupPurchaseFragment listener：我发起的任务项转发按钮
 */

class GroupPurchaseSponsorClickListener implements MySponsorListAdapter.TransmitBtnListener {

    GroupPurchaseFragment fragment;

    GroupPurchaseSponsorClickListener(GroupPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransmitClick(int position) {
        // Every value comes from sponsorTasks at the clicked position, so the position must still
        // be in range for that list.
        fragment.getShareUrl(
                fragment.sponsorTasks.get(position).getGrouponTaskId(),
                fragment.sponsorTasks.get(position).getGrouponId(),
                fragment.sponsorTasks.get(position).getShareTitle(),
                fragment.sponsorTasks.get(position).getShareSentence(),
                fragment.sponsorTasks.get(position).getShareLogo());
    }
}
