/*
 * Opens a viewer for a tapped announcement attachment, choosing the screen from the bean's
 * extension. The whole bean goes to that screen under the key "item". The adapter is held only to
 * reach its activity, which starts the viewer.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.unicom.xiaozhi.controller.activity.ImageActivity;
import com.unicom.xiaozhi.controller.activity.PdfActivity;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;

class ConsigneeFileClickListener implements View.OnClickListener {
    final ConsigneeAdapter adapter;
    final AnnoumceBean bean;

    ConsigneeFileClickListener(ConsigneeAdapter adapter, AnnoumceBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The match is exact and case-sensitive: "jpg" opens the image screen and "pdf" the PDF
        // screen. Any other extension, such as "JPG", "png" or null, returns without starting
        // anything.
        if (("jpg".equals(bean.getExtension()))) {
            intent.setClass(adapter.activity, ImageActivity.class);
        } else if (("pdf".equals(bean.getExtension()))) {
            intent.setClass(adapter.activity, PdfActivity.class);
        } else {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", bean);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
