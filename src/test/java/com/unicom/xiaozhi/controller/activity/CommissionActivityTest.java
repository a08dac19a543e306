/*
 * Drives CommissionActivity against the test server. The screen is reached from
 * FlowProductActivity's right title button, loads the current month's commission on start, and
 * queries a month chosen in a date picker when the query button is tapped. Each test logs in
 * first, and the failure test then swaps in an unknown session id so that both kinds of request
 * are refused. pickMonth acts on the newest dialog, so it works only because its own click opens
 * the picker just before.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J18 this month's commission, J19 a chosen month's commission. */
public class CommissionActivityTest extends AppTest {

    private static CommissionActivity open() {
        return Robolectric.buildActivity(CommissionActivity.class).setup().get();
    }

    /** Picks year and zero-based month in the year/month picker and confirms. */
    private static void pickMonth(CommissionActivity activity, int year, int month) {
        activity.findViewById(R.id.fl_select_commission_activity).performClick();
        // The newest shown dialog is taken to be the picker the click just opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Day 1 is valid in every month, and only year and month are read back.
        dialog.getDatePicker().updateDate(year, month, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(100);
    }

    @Test
    public void showsThisMonthsAndAChosenMonthsCommission() {
        loginAs("10001");
        FlowProductActivity flow = Robolectric.buildActivity(FlowProductActivity.class).setup().get();
        // Going through the flow screen checks that its button really starts this screen, and the
        // captured intent is the one used to build it.
        flow.findViewById(R.id.tv_right_btn_canback_activity).performClick();
        Intent intent = waitForStarted(flow);
        CommissionActivity activity = Robolectric.buildActivity(CommissionActivity.class, intent).setup().get();
        // The amount is what the server returns for account 10001 in the current month.
        waitFor(() -> textOf(activity, R.id.tv_commission_count_activity).equals("¥49.75"));

        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Calendar.MONTH is zero-based, so the label adds one: in a month with index 0, lastMonth
        // becomes index 11 of the year before and is labelled 12.
        String time = String.format("%d-%02d", lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        pickMonth(activity, lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH));
        assertEquals(time, textOf(activity, R.id.tv_time_commission_activity));
        activity.findViewById(R.id.tv_btn_select_commission_activity).performClick();
        // The chosen-month label is the yyyy-MM time followed by the amount text.
        waitFor(() -> textOf(activity, R.id.tv_check_commission_activity).equals(time + "佣金: ¥40.0"));
    }

    @Test
    public void theBackArrowClosesTheScreen() {
        loginAs("10001");
        CommissionActivity activity = open();
        activity.findViewById(R.id.iv_back_canback_activity).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheFailureToasts() {
        // "1": a query before a month is picked sends no time
        loginAs("10001");
        CommissionActivity activity = open();
        // Lets the automatic this-month request finish first, so the toast awaited next comes from
        // the button's query.
        runFor(300);
        activity.findViewById(R.id.tv_btn_select_commission_activity).performClick();
        waitForToast("系统忙,请稍后再试");

        // "-1": the session is gone, for this month's and for a chosen month's commission
        ShadowToast.reset();
        // showedToast also matches toasts shown earlier, so the toasts are reset before each new
        // wait.
        MyApplication.getInstance().setSessionId("lost");
        activity = open();
        waitForToast("登录状态异常,请重新登录");
        ShadowToast.reset();
        pickMonth(activity, 2018, 2);
        activity.findViewById(R.id.tv_btn_select_commission_activity).performClick();
        waitForToast("登录状态异常,请重新登录");
        // A refused query leaves the chosen-month label empty.
        assertEquals("", textOf(activity, R.id.tv_check_commission_activity));
    }
}
