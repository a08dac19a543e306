/*
 * Opens the content screen for a tapped announcement and marks that item read in the adapter's
 * list. The bean travels under the key "item", and the screen is started for a result with request
 * code 0.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.unicom.xiaozhi.controller.activity.ConsigneeContentActivity;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;

class ConsigneeItemClickListener implements View.OnClickListener  {
    final ConsigneeAdapter adapter;
    final AnnoumceBean bean;
    final int position;

    ConsigneeItemClickListener(ConsigneeAdapter adapter, AnnoumceBean bean, final int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ConsigneeContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", bean);
        intent.putExtras(bundle);
        adapter.activity.startActivityForResult(intent, 0);
        // The read flag is set on the list entry at the stored position, so the list must not have
        // shifted since binding or a different row gets marked.
        adapter.datas.get(position).setIsRead(1);
    }
}
