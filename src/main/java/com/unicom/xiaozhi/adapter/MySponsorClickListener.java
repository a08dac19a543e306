/*
 * Reports a sponsor row's position to the adapter's transmit listener when that row's button is
 * tapped.
 */
package com.unicom.xiaozhi.adapter;

import android.view.View;

class MySponsorClickListener implements View.OnClickListener {
    final MySponsorListAdapter adapter;
    final int position;

    MySponsorClickListener(MySponsorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still applies; with none
        // set the tap is ignored.
        if (adapter.transmitBtnOnclickListener != null) {
            adapter.transmitBtnOnclickListener.onTransmitClick(position);
        }
    }
}
