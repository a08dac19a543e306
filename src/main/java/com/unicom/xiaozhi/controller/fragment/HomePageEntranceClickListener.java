/*
 * Routes taps on the home page's function entrances. If the tapped entrance's right flag equals
 * HAS_RIGHT, it opens a screen chosen by position; otherwise it shows a no-right toast. Position 0
 * opens the consignee screen with the announcements and complaint URL, 1 and 2 open the entrance's
 * own URL in a web view, and 3 opens the task screen.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.recyclerview.BaseAdapter;
import com.unicom.xiaozhi.controller.activity.ConsigneeActivity;
import com.unicom.xiaozhi.controller.activity.MainActivity;
import com.unicom.xiaozhi.controller.activity.MyTaskActivity;
import com.unicom.xiaozhi.network.NetBean.FunctionEntrance;
import com.unicom.xiaozhi.util.LogUtils;

import java.io.Serializable;

/**
 * HomePageFragment
 * 功能入口点击响应
 */

class HomePageEntranceClickListener implements BaseAdapter.OnItemClickListener {

    HomePageFragment fragment;

    HomePageEntranceClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // Calling equals on HAS_RIGHT keeps a null flag on the no-right branch instead of
            // throwing.
            if (FunctionEntrance.HAS_RIGHT.equals(fragment.functionEntrances.get(position).getHasRight())) {
                // The target depends on the list position, not the entrance data, so reordering
                // the entrances changes what each one opens; positions above 3 do nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(fragment.getActivity(), ConsigneeActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast requires the announcement collection to be Serializable; if it
                        // is not, the exception is caught below and logged.
                        bundle.putSerializable("announceArr", (Serializable) fragment.annoumceDatas);
                        bundle.putString("url", fragment.complaintUrl);
                        intent.putExtras(bundle);
                        // Started from the activity, so the request code comes back to the
                        // activity's onActivityResult, not the fragment's.
                        fragment.getActivity().startActivityForResult(intent, MainActivity.REQUESTCODE_ANNOUNMENT);
                        break;

                    case 1:
                        fragment.jumpToWebView(fragment.functionEntrances.get(position).getTargetUrl());
                        break;

                    case 2:
                        fragment.jumpToWebView(fragment.functionEntrances.get(position).getTargetUrl());
                        break;

                    case 3:
                        Intent myTaskIntent = new Intent(fragment.getActivity(), MyTaskActivity.class);
                        fragment.getActivity().startActivity(myTaskIntent);
                        break;
                }
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_right), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // An out-of-range position or a failed cast ends up here and is only logged.
            LogUtils.e(fragment.TAG, e.toString());
        }
    }
}
