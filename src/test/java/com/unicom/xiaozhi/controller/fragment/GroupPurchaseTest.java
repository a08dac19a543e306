/*
 * Exercises the group-purchase page hosted alone in a plain FragmentActivity. The setup logs in,
 * attaches the fragment as the visible page and advances the main looper past its delayed first
 * load; the tests then read list rows through row(). startFirstTask() clicks the first hall row's
 * start button and checks that a ShareActivity intent was started. The tests build on that intent
 * to check the started button's state, the share board's outcome toast, and the started-groups
 * list with its re-share button. host and page are set in the setup and shared by the helpers and
 * tests.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.controller.activity.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33 (the hall's group tasks), J34 (start one and share its link), J35 (my groups and re-share),
 * on a screen hosting GroupPurchaseFragment as the page the user sees.
 */
public class GroupPurchaseTest extends AppTest {

    private FragmentActivity host;
    private View page;

    @Before
    public void hostFragment() {
        loginAs("10001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupPurchaseFragment fragment = new GroupPurchaseFragment();
        // Set before the transaction, so the fragment already counts as visible when its view is
        // created.
        fragment.setUserVisibleHint(true); // as a ViewPager does for the page it shows
        // commitNow runs the transaction synchronously, which is why getView() on the next line
        // already returns the page.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        page = fragment.getView();
        // 600 ms of looper time covers the 0.5 s delay plus a 100 ms margin; with less, the list
        // would still be empty when the tests read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the first load waits 0.5 s
    }

    /** Waits for the server's rows and returns the row view at the position. */
    private View row(int listId, final int rows, int position) {
        final RecyclerView list = (RecyclerView) page.findViewById(listId);
        // The expected row count doubles as the signal that the server's reply has reached the
        // adapter.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // The extra 100 ms lets the RecyclerView lay out, so the view-holder lookup below finds a
        // holder for the position.
        runFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the first task and returns the share intent it opens. */
    private Intent startFirstTask() {
        // The hall lists two tasks, and every test starts the one at position 0.
        row(R.id.group_purchase_list, 2, 0).findViewById(R.id.my_sponsor_btn).performClick();
        Intent share = waitForStarted(host);
        // Checking the target class here means each caller gets back an intent already known to
        // open the share screen.
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        return share;
    }

    @Test
    public void hallTasksListFromServer() {
        View first = row(R.id.group_purchase_list, 2, 0);
        assertEquals("4G智能手机 X1 三人团", textOf(first, R.id.product_name));
        assertEquals("￥1499", textOf(first, R.id.price_now));
        assertEquals("￥1699", textOf(first, R.id.price_pre));
        assertEquals("3人团购价", textOf(first, R.id.price_tips));
        assertEquals("团购结束时间2030-12-31 23:59:59", textOf(first, R.id.end_time));
        assertEquals("立即发起", textOf(first, R.id.my_sponsor_btn));
    }

    @Test
    public void startingTaskSharesServersLinkOnceAndBoardReportsChoice() {
        Intent share = startFirstTask();
        // The shared link is the server's base URL plus page/groupon/g1, so it comes from the
        // server's reply.
        assertEquals(server.baseUrl() + "page/groupon/g1", share.getStringExtra("url"));
        assertEquals("一起拼手机", share.getStringExtra("title"));
        assertEquals("三人成团立省200元", share.getStringExtra("shareSentence"));

        // a started task cannot start again
        View first = row(R.id.group_purchase_list, 2, 0);
        // Once started, the row's button reads 已发起 instead of 立即发起.
        assertEquals("已发起", textOf(first, R.id.my_sponsor_btn));
        first.findViewById(R.id.my_sponsor_btn).performClick();
        runFor(300);
        // With 300 ms of looper time after the second click and no new activity, the started task
        // is shown to ignore further taps.
        assertNull(shadowOf(host).getNextStartedActivity());

        // The share screen is built from the captured intent and given window focus, which is what
        // brings up the board dialog here.
        Robolectric.buildActivity(ShareActivity.class, share).setup().windowFocusChanged(true);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("微信", shadowOf(board).getItems()[0].toString());
        // Choosing item 0, labelled 微信, ends in a success toast that names the WEIXIN platform.
        shadowOf(board).clickOnItem(0);
        waitForToast("WEIXIN 分享成功啦");
    }

    @Test
    public void startedGroupsListWithPaidRatioAndReshare() {
        startFirstTask();
        // Tapping my_sponsor swaps the hall list for the started-groups list, which the GONE check
        // below confirms.
        page.findViewById(R.id.my_sponsor).performClick();
        View mine = row(R.id.my_sponsor_list, 1, 0);
        assertEquals("4G智能手机 X1 三人团", textOf(mine, R.id.product_name));
        // The ratio reads paid members over group size: 0 paid of the three-person group just
        // started.
        assertEquals("0/3", textOf(mine, R.id.ratio));
        assertTrue(page.findViewById(R.id.group_purchase_list).getVisibility() == View.GONE);

        mine.findViewById(R.id.transmit_btn).performClick();
        // Re-sharing from the started list opens the same server link that the first share used.
        assertEquals(server.baseUrl() + "page/groupon/g1", waitForStarted(host).getStringExtra("url"));
    }
}
