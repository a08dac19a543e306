/*
 * Drives the my-tasks and my-recommendations screens against the test server as user 10001,
 * checking each list row's text and where a tap on it leads. Each test builds an activity with
 * Robolectric and uses row to wait until the adapter holds the expected count. It then clicks the
 * row it got back and reads the started intent or the toast. One test swaps in an unknown session
 * id so that both screens' list requests are refused, and checks that the refusal message appears
 * and the loading dialog is gone.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.controller.activity.HallViewSetting.HallViewSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20 (my tasks) and J21 (my recommendations).
 */
public class MyTaskTest extends AppTest {

    @Before
    public void logIn() {
        // Runs before every test; the refused-list test then overwrites the session id this login
        // set.
        loginAs("10001");
    }

    /** Waits for the server's rows and returns the row view at the position. */
    private static View row(final RecyclerView list, int rows, int position) {
        // The count must match exactly, so a list that is still empty or only partly filled keeps
        // the test waiting instead of reading a stale row.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == rows;
            }
        });
        // A matching count does not mean the rows are laid out yet; without this pause
        // findViewHolderForAdapterPosition can return null and the next line throws.
        runFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myTasksListTheServersTasksAndOpenThem() {
        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_mytask_activity);

        View first = row(list, 3, 0);
        assertEquals("厅店设置", textOf(first, R.id.tv_item_mytask_activity));
        first.findViewById(R.id.rl_item_mytask_activity).performClick();
        // The first row opens the native hall-settings screen, not a web page.
        assertEquals(HallViewSettingActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());

        row(list, 3, 1).findViewById(R.id.rl_item_mytask_activity).performClick();
        Intent web = waitForStarted(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the suffix is checked, so the server's base URL may differ between runs.
        assertTrue(web.getStringExtra("webview_url").endsWith("task/1"));

        // 客户回访 has no right
        row(list, 3, 2).findViewById(R.id.rl_item_mytask_activity).performClick();
        waitForToast("很抱歉,您无权限访问");
        // The toast alone would not prove the refusal; this also shows the denied row started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRefusedListShowsTheServersMessageAndClosesTheLoadingDialog() {
        // A session id the server does not recognise makes the list request fail with the server's
        // own message.
        MyApplication.getInstance().setSessionId("lost");
        Robolectric.buildActivity(MyTaskActivity.class).setup();
        waitForToast("登录状态异常,请重新登录");
        // Gives the failure callback time to dismiss the loading dialog before it is checked.
        runFor(100);
        assertFalse(loadingDialogShowing());

        // Clears the first screen's toast so the wait below cannot be satisfied by that identical
        // message.
        ShadowToast.reset();
        Robolectric.buildActivity(MyRecommendActivity.class).setup();
        waitForToast("登录状态异常,请重新登录");
        runFor(100);
        assertFalse(loadingDialogShowing());
    }

    @Test
    public void myRecommendationsShowCountsAndOpenThePage() {
        MyRecommendActivity activity = Robolectric.buildActivity(MyRecommendActivity.class).setup().get();
        assertEquals("我的推荐", textOf(activity, R.id.tv_title_mytask_activity));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_mytask_activity);

        // Two rows are expected, and the second one, at position 1, carries the count 7.
        View second = row(list, 2, 1);
        assertEquals("推荐流量包", textOf(second, R.id.tv_item_myrecommend_activity));
        assertEquals("7", textOf(second, R.id.tv_item_count_myrecommend_activity));
        second.findViewById(R.id.rl_item_myrecommend_activity).performClick();
        Intent web = waitForStarted(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webview_url").endsWith("recommend/1"));
    }
}
