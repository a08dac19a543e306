/*
 * Exercises the easy-recommend tab of the main screen against the test server for user 10001: the
 * product list, its type menu, point and price sorts, pull-up paging and each product's user-list
 * link. openTab builds MainActivity, lets its startup work run, then selects the tab, which
 * triggers the first load. row waits for an exact adapter count and scrolls to the position before
 * returning its view. Paging is checked through currentPage and item counts; sorting is checked
 * through the first product in easyPushProducts and the arrow drawable each sort button shows.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.controller.activity.MainActivity;
import com.unicom.xiaozhi.controller.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J29–J30: the easy-recommend tab (type menu, point and price sorts, load-more, user list page).
 */
public class EasyRecommendFragmentTest extends AppTest {

    private MainActivity main;
    private EasyRecommendFragment easy;
    private View view;
    private RecyclerView list;

    @Before
    public void logIn() {
        loginAs("10001");
    }

    /** Opens the main screen and its easy-recommend tab, whose first showing starts the lazy load. */
    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        easy = fragmentOf(main, EasyRecommendFragment.class);
        // Lets the main screen's startup work run before the tab is tapped.
        runFor(600);
        main.findViewById(R.id.easy_recommend_btn).performClick();
        view = easy.getView();
        list = (RecyclerView) view.findViewById(R.id.easy_push_list);
    }

    /** The laid-out row at position once the list holds count products. */
    private View row(RecyclerView recyclerView, final int count, int position) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        waitFor(() -> adapter.getItemCount() == count);
        // Rows off screen have no view holder, so the list scrolls to the position and is then
        // given time to lay it out.
        recyclerView.scrollToPosition(position);
        runFor(100);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String firstName(int count) {
        return textOf(row(list, count, 0), R.id.product_name);
    }

    private int arrow(int id) {
        // Reads the drawable resource the arrow was created from, so the test can tell up from
        // down without comparing bitmaps.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Drags the list's bottom up by most of its height, as a finger pulling to load more. */
    private void pullUp() {
        // Scrolls to the last row first, so the drag starts at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        runFor(100);
        View layout = view.findViewById(R.id.refresh_view);
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The drag starts 5 px above the bottom edge and ends at y = 5, nearly the full height,
        // within 100 ms.
        float bottom = layout.getHeight() - 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bottom, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, 5, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void listsTheHallsProductsByPointsAndLoadsTheNextPageUntilAShortOne() {
        openTab();
        // The first page holds 10 products.
        View first = row(list, 10, 0);
        assertEquals("平板电脑", textOf(first, R.id.product_name));
        assertEquals("￥2299", textOf(first, R.id.price));
        assertEquals("积分350", textOf(first, R.id.product_point));
        assertEquals("4", textOf(first, R.id.push_time));
        assertEquals("33", textOf(first, R.id.user_count));
        assertEquals("音乐会员月包", textOf(row(list, 10, 9), R.id.product_name));

        pullUp();
        // After the second page the list holds 10 + 3 = 13 rows.
        assertEquals("云盘空间包", textOf(row(list, 13, 10), R.id.product_name));
        assertEquals("固话套餐", textOf(row(list, 13, 12), R.id.product_name));
        // page 2 held 3 of 10: the last page, so a further pull asks for nothing
        pullUp();
        runFor(300);
        // Still on page 2 with 13 rows, so the short page stopped any further request.
        assertEquals(2, easy.currentPage);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void typeMenuAndSortsReloadTheListAsTheServerOrdersIt() {
        openTab();
        firstName(10);
        View types = view.findViewById(R.id.product_type_list);
        view.findViewById(R.id.product_type).performClick();
        assertEquals(View.VISIBLE, types.getVisibility());
        // Position 2 of the four types; the label then shows that type and the list reloads to its
        // 4 products.
        row((RecyclerView) types, 4, 2).performClick();
        assertEquals(View.GONE, types.getVisibility());
        assertEquals("终端", textOf(view, R.id.product_type));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("平板电脑", firstName(4));

        // points: desc → asc; price then starts from desc (the other sort is cleared), then asc
        view.findViewById(R.id.point_sort).performClick();
        // Checked on the fragment's product list, where the server's new order lands.
        waitFor(() -> "老人手机".equals(easy.easyPushProducts.get(0).getProductName()));
        assertEquals(R.drawable.double_arrow_up, arrow(R.id.point_sort_arrow));
        view.findViewById(R.id.price_sort).performClick();
        // Switching to price clears the point sort, so price starts descending, with the dearest
        // product first.
        waitFor(() -> "平板电脑".equals(easy.easyPushProducts.get(0).getProductName()));
        assertEquals(R.drawable.double_arrow_down, arrow(R.id.price_sort_arrow));
        view.findViewById(R.id.price_sort).performClick();
        // A second click on the same sort flips it to ascending.
        waitFor(() -> "随身WiFi".equals(easy.easyPushProducts.get(0).getProductName()));
        assertEquals(R.drawable.double_arrow_up, arrow(R.id.price_sort_arrow));
        assertEquals("随身WiFi", firstName(4));
    }

    @Test
    public void aNewSortStartsPagingAgainFromItsFirstPage() {
        openTab();
        firstName(10);
        pullUp();
        firstName(13);
        // price ascending: 云盘空间包 (5) first, 平板电脑 (2299) last on page 2
        view.findViewById(R.id.price_sort).performClick();
        waitFor(() -> "云盘空间包".equals(easy.easyPushProducts.get(0).getProductName()));
        firstName(10);
        pullUp();
        // With price ascending, the dearest product comes last, at row 12 of 13.
        assertEquals("平板电脑", textOf(row(list, 13, 12), R.id.product_name));
    }

    @Test
    public void userListButtonOpensTheProductsUserList() {
        openTab();
        row(list, 10, 0).findViewById(R.id.check_user_menu).performClick();
        Intent web = waitForStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The first row's user-list address is passed to WebViewActivity unchanged.
        assertEquals(server.baseUrl() + "page/users/e08", web.getStringExtra("webview_url"));
    }

    @Test
    public void noDataShowsTheEmptyViewAndTheServersMessage() {
        // Once the server has cleared its sessions, this tab's load fails with the server's
        // message.
        server.reset(); // the server forgot the session
        openTab();
        // other tabs show the same toast, so wait for this tab's empty view first
        waitFor(() -> view.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("登录状态异常,请重新登录"));
    }
}
