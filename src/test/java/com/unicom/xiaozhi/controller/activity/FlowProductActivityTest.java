/*
 * Tests FlowProductActivity: a tab layout of categories over a view pager whose pages each hold a
 * grid filled from the server, ten products a page, with the next page loaded when the user drags
 * past the bottom. open logs in as the given account before building the screen, so the account
 * decides what the server returns, including whether the bank-card dialog appears. gridAt finds
 * the pager page that is actually on screen. dragUp feeds raw touch events, so the grid's own
 * scroll handling triggers the next load.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.network.NetBean.ProductArrBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J14 data-plan products by category with paging, J15 the bank-card prompt. */
public class FlowProductActivityTest extends AppTest {

    private FlowProductActivity open(String developmentNo) {
        // Login comes first so the account and session are in place when the screen starts.
        loginAs(developmentNo);
        FlowProductActivity activity = Robolectric.buildActivity(FlowProductActivity.class).setup().get();
        runFor(300);
        return activity;
    }

    /** The grid of the page shown at this pager position. */
    private static GridView gridAt(FlowProductActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_flow_product_activity);
        // Without animation the scroll offset lands at once; the pager also keeps neighbouring
        // pages as children, so the page whose left edge equals the scroll offset is the one on
        // screen.
        pager.setCurrentItem(position, false);
        runFor(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return (GridView) page.findViewById(R.id.gridview_page);
            }
        }
        throw new AssertionError("page " + position + " not shown");
    }

    private static void waitForCount(GridView grid, int count) {
        waitFor(() -> grid.getAdapter().getCount() == count);
    }

    /** A finger drag upwards on the grid, as a user pulls further at the bottom. */
    private static void dragUp(GridView grid) {
        // Ten moves of 20 px, 100 ms apart, starting at 80% of the grid's height, make a 200 px
        // pull upward in all, followed by a release; the 500 ms afterwards lets any load request
        // run.
        long t = SystemClock.uptimeMillis();
        float x = grid.getWidth() / 2f;
        float y = grid.getHeight() * 0.8f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - 200, 0));
        runFor(500);
    }

    /**
     * The bank-card dialog is told apart from other dialogs by its confirm button id; null when no
     * such dialog is showing.
     */
    private static Dialog bindBankDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_btn_sure_dialog_2) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void showsNineCategoriesWithTheServersProducts() {
        FlowProductActivity activity = open("10001");
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_flow_product_activity);
        // The nine categories run from the first tab to the ninth; their labels are fixed by the
        // screen, not by the server.
        assertEquals(9, tabs.getTabCount());
        assertEquals("日租", tabs.getTabAt(0).getText().toString());
        assertEquals("其他", tabs.getTabAt(8).getText().toString());

        GridView daily = gridAt(activity, 0);
        waitForCount(daily, 2);
        assertEquals("w101", ((ProductArrBean) daily.getAdapter().getItem(0)).getWealthId());
        // Gives the grid time to lay out its cells before the second cell is read.
        runFor(200);
        View cell = daily.getChildAt(1);
        assertEquals("日租卡 2元2G", textOf(cell, R.id.tv_item_name_product_grid));
        assertEquals("2.0元/天", textOf(cell, R.id.tv_item_price_product_grid));

        GridView video = gridAt(activity, 4);
        waitForCount(video, 2);
        assertEquals("w501", ((ProductArrBean) video.getAdapter().getItem(0)).getWealthId());
        // the account has a bank card: no prompt
        assertNull(bindBankDialog());
    }

    @Test
    public void loadsTheNextPageAtTheBottomUntilTheLast() {
        FlowProductActivity activity = open("10001");
        GridView grid = gridAt(activity, 2);   // 4G: 12 products, 10 a page
        waitForCount(grid, 10);
        // Selecting the last loaded item puts the grid at its bottom, so the drags count as
        // pulling past the end.
        grid.setSelection(9);
        runFor(200);
        dragUp(grid);
        dragUp(grid);
        waitForCount(grid, 12);
        assertEquals("w312", ((ProductArrBean) grid.getAdapter().getItem(11)).getWealthId());

        grid.setSelection(11);
        runFor(200);
        dragUp(grid);
        dragUp(grid);
        // With all 12 loaded, further drags only show the no-more-data toast and leave the count
        // unchanged.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, grid.getAdapter().getCount());
    }

    @Test
    public void anAccountWithoutABankCardIsAskedToBindOne() {
        // Account 10002 has no bank card on the server, so the prompt is expected.
        open("10002");
        waitFor(() -> bindBankDialog() != null);
        Dialog dialog = bindBankDialog();
        // Cancelling only closes the dialog.
        dialog.findViewById(R.id.tv_btn_cancel_dialog_2).performClick();
        assertFalse(dialog.isShowing());
    }
}
