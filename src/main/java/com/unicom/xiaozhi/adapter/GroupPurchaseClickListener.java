/*
 * Forwards a tap on a group-purchase task to the adapter's sponsor listener, passing the stored
 * row position rather than the task.
 */
package com.unicom.xiaozhi.adapter;

import android.view.View;

import com.unicom.xiaozhi.network.NetBean.GroupPurchaseTask;

class GroupPurchaseClickListener implements View.OnClickListener {
    final GroupPurchaseTaskAdapter adapter;
    final GroupPurchaseTask task;
    final int position;

    GroupPurchaseClickListener(GroupPurchaseTaskAdapter adapter, GroupPurchaseTask task, final int index) {
        this.adapter = adapter;
        this.task = task;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        // The tap is ignored if no listener has been set or if the task has already started.
        if (adapter.sponBtnOnClickListener != null) {
            if (!task.isStarted()) {
                adapter.sponBtnOnClickListener.onSponsorClick(position);
            }
        }
    }
}
