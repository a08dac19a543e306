/*
 * Covers a data-plan product's detail screen and its send-by-SMS flow. It reaches the screen as a
 * user would: log in, open the flow-product grid, tap its first tile, and start the detail
 * activity with the intent that tap produced. The valid-number test confirms the message dialog,
 * then checks that the server recorded exactly one message whose content equals the activity's
 * message field. The invalid-number test checks each toast and that neither a dialog nor a sent
 * message resulted.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J16 a data-plan product's detail, J17 sending it to a customer by SMS. */
public class ProductDetailActivityTest extends AppTest {

    /** Opens the first 日租 product from the grid, as a tap on it does. */
    private ProductDetailActivity openFirstDailyProduct() {
        loginAs("10001");
        FlowProductActivity flow = Robolectric.buildActivity(FlowProductActivity.class).setup().get();
        GridView grid = (GridView) flow.findViewById(R.id.gridview_page);
        // The grid fills asynchronously, so the tap waits until at least one tile exists.
        waitFor(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = waitForStarted(flow);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // message is filled from the server's detail reply, and both tests compare against it, so
        // nothing may run before it arrives.
        waitFor(() -> activity.message != null);
        return activity;
    }

    private static Dialog messageDialog() {
        // ShadowDialog also lists dialogs that were shown earlier, so a dialog counts only while
        // it is showing and has the confirm button; null means no such dialog is open.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_btn_dialog) != null) {
                return d;
            }
        }
        return null;
    }

    private static void doBusiness(ProductDetailActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.et_input_num_product_activity)).setText(phone);
        activity.findViewById(R.id.tv_do_business_detail_activity).performClick();
        // Lets the click's validation toast or dialog appear before the caller checks for it.
        runFor(100);
    }

    @Test
    public void showsTheDetailAndSendsItToAValidNumber() {
        ProductDetailActivity activity = openFirstDailyProduct();
        assertEquals("日租卡 1元1G", textOf(activity, R.id.tv_name_detail_activity));
        assertEquals("¥1.0", textOf(activity, R.id.tv_price_product_detail_activity));
        assertEquals("全部用户\n0.5元\n1.0元/天", textOf(activity, R.id.tv_fit_detail_activity));
        assertEquals("已推荐18人", textOf(activity, R.id.tv_recommend_count_product_detail_activity));

        doBusiness(activity, "13912345678");
        Dialog dialog = messageDialog();
        assertEquals(activity.message, textOf(dialog.getWindow().getDecorView(), R.id.tv_message_dialog));
        dialog.findViewById(R.id.tv_btn_dialog).performClick();
        waitForToast("发送成功");
        // The recorded line holds recipient, wealth id, product id and the exact text, so a
        // changed message or a second send fails this assertion.
        assertEquals(Collections.singletonList("to=13912345678 wealthId=w101 productId=F101 content=" + activity.message),
                server.sentMessages());
    }

    @Test
    public void refusesAnEmptyOrMalformedNumber() {
        ProductDetailActivity activity = openFirstDailyProduct();
        // Input made only of blanks is reported as empty, not as malformed.
        doBusiness(activity, " ");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        doBusiness(activity, "1391234567");         // ten digits
        assertEquals("您输入的手机号码有误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        doBusiness(activity, "12345678901");        // no mobile prefix
        assertEquals("您输入的手机号码有误", ShadowToast.getTextOfLatestToast());
        // None of the three inputs got as far as the confirm dialog or the server.
        assertNull(messageDialog());
        assertEquals(0, server.sentMessages().size());
    }
}
