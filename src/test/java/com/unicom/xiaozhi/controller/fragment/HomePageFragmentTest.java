/*
 * Drives the home tab of MainActivity against the test server for a logged-in account. openHome()
 * builds the main screen, finds its HomePageFragment and runs 600 ms so the delayed load fires.
 * item() waits for a list to reach an item count before returning a laid-out row, and started()
 * gives the class of the next activity the main screen started. The tests cover the profile and
 * points, the product tabs, the shortcut grid and announcements, and logging out. Two failure
 * paths are also covered, a server that no longer knows the session and unreachable endpoints; in
 * both, the loading dialog must end up closed.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.controller.activity.ConsigneeActivity;
import com.unicom.xiaozhi.controller.activity.FlowProductActivity;
import com.unicom.xiaozhi.controller.activity.LoginActivity3;
import com.unicom.xiaozhi.controller.activity.MainActivity;
import com.unicom.xiaozhi.controller.activity.MyTaskActivity;
import com.unicom.xiaozhi.controller.activity.SplashActivity;
import com.unicom.xiaozhi.controller.activity.WebViewActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.util.PrefKeys;
import com.unicom.xiaozhi.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5–J9: the home tab of the main screen (profile, points, products, shortcuts, log out).
 */
public class HomePageFragmentTest extends AppTest {

    private MainActivity main;
    private HomePageFragment home;

    @Before
    public void logIn() {
        // Each test starts logged in as account 10001; the refused-request test resets the server
        // after this, so its session is no longer known there.
        loginAs("10001");
    }

    /** Opens the main screen and lets the home tab's lazy load (after 0.5 s) run. */
    private View openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = fragmentOf(main, HomePageFragment.class);
        // 600 ms covers the 0.5 s lazy-load delay with a 100 ms margin.
        runFor(600);
        return home.getView();
    }

    /** The laid-out row of a list once it holds the given number of items. */
    private static View item(final RecyclerView list, final int count, int position) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // The extra 100 ms lets the list lay out, so findViewHolderForAdapterPosition returns a
        // holder for the row.
        runFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String started() {
        return waitForStarted(main).getComponent().getClassName();
    }

    @Test
    public void profileAndPointsShowAndThePointsOpenTheirPage() {
        final View view = openHome();
        assertEquals("王小明", textOf(view, R.id.name));
        assertEquals("10001", textOf(view, R.id.account));
        assertEquals("长安街营业厅", textOf(view, R.id.location));
        // The points are waited for separately, unlike the profile fields, and only then is their
        // view clicked.
        waitFor(() -> "积分 1280".equals(textOf(view, R.id.tv_jifen_home_fragment)));

        view.findViewById(R.id.tv_jifen_home_fragment).performClick();
        Intent web = waitForStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The points page URL carries the phone number 13800000001, not the account 10001.
        assertEquals(server.baseUrl() + "page/score?phone=13800000001", web.getStringExtra("webview_url"));
    }

    @Test
    public void productTypesListTheServersProductsAndOpenTheirPages() {
        View view = openHome();
        RecyclerView products = (RecyclerView) view.findViewById(R.id.product_list);
        // The default product tab lists three products, and the no-data view stays hidden.
        View first = item(products, 3, 0);
        assertEquals("视频会员月包", textOf(first, R.id.product_name));
        assertEquals("￥20", textOf(first, R.id.price));
        assertEquals(View.GONE, view.findViewById(R.id.tv_no_data).getVisibility());

        view.findViewById(R.id.rl_terminal_tab).performClick();
        // The terminal tab refills the same RecyclerView with two products.
        assertEquals("4G智能手机 X1", textOf(item(products, 2, 0), R.id.product_name));

        view.findViewById(R.id.rl_set_tab).performClick();
        // The set tab also holds two products, so the count alone cannot show the switch; waiting
        // on the first product's name confirms the new data arrived.
        waitFor(() -> "宽带融合套餐".equals(home.products.get(0).getProductName()));
        // 冰激凌套餐 has no detail page: its tap is ignored
        item(products, 2, 1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        item(products, 2, 0).performClick();
        Intent web = waitForStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/product/p301", web.getStringExtra("webview_url"));

        view.findViewById(R.id.rl_flow_tab).performClick();
        // The flow tab opens its own activity instead of refilling the list.
        assertEquals(FlowProductActivity.class.getName(), started());
    }

    @Test
    public void shortcutsOpenAnnouncementsPagesAndTasksUnlessThereIsNoRight() {
        View view = openHome();
        RecyclerView functions = (RecyclerView) view.findViewById(R.id.function_list);
        assertEquals("秘籍", textOf(item(functions, 5, 0), R.id.name));
        // Waiting for three announcements first ensures that the intents below carry the full
        // list.
        waitFor(() -> home.annoumceDatas.size() == 3);

        item(functions, 5, 0).performClick();
        // The announcements screen is started for a result; clearing afterwards keeps this intent
        // from being read again by the next lookup.
        ShadowActivity.IntentForResult announcements = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).clearNextStartedActivities();
        assertEquals(ConsigneeActivity.class.getName(), announcements.intent.getComponent().getClassName());
        // The first shortcut uses request code 1000 and also passes the complaint page URL.
        assertEquals(1000, announcements.requestCode);
        assertEquals(3, ((List<?>) announcements.intent.getSerializableExtra("announceArr")).size());
        assertEquals(server.baseUrl() + "page/complaint", announcements.intent.getStringExtra("url"));
        // The announcement button opens the same screen with the same three announcements.
        view.findViewById(R.id.btn_announmce_home_fragment).performClick();
        announcements = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).clearNextStartedActivities();
        assertEquals(ConsigneeActivity.class.getName(), announcements.intent.getComponent().getClassName());
        assertEquals(3, ((List<?>) announcements.intent.getSerializableExtra("announceArr")).size());

        // Shortcuts 1 and 2 open web pages whose URLs end in their position, for example
        // page/entrance/1.
        for (int position = 1; position <= 2; position++) {
            item(functions, 5, position).performClick();
            Intent web = waitForStarted(main);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(server.baseUrl() + "page/entrance/" + position, web.getStringExtra("webview_url"));
        }
        item(functions, 5, 3).performClick();
        // Shortcut 3 opens MyTaskActivity directly.
        assertEquals(MyTaskActivity.class.getName(), started());

        // 厅店排名 has no right
        item(functions, 5, 4).performClick();
        // Shortcut 4 only toasts the no-right string and starts nothing.
        waitForToast(main.getString(R.string.no_right));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logOutForgetsTheAccountAndARelaunchAsksToLogIn() {
        View view = openHome();
        view.findViewById(R.id.login_out).performClick();
        assertEquals(LoginActivity3.class.getName(), started());
        // Logging out both opens the login screen and finishes the main screen.
        assertTrue(main.isFinishing());
        // The session id in memory and the stored account and session all become empty strings.
        assertEquals("", MyApplication.getInstance().getSessionId());
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication(), PrefKeys.USER_INFO);
        assertEquals("", prefs.get(PrefKeys.ACCOUNT_DATA, ""));
        assertEquals("", prefs.get(PrefKeys.SESSION_ID, ""));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1600 ms lets the splash screen's wait pass; with nothing stored, it goes to the login
        // screen.
        runFor(1600);
        assertEquals(LoginActivity3.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aRefusedProductRequestShowsTheServersMessageAndNoData() {
        // The reset comes after the login in setup, so the home requests carry a session the
        // server rejects.
        server.reset(); // the server has forgotten the login
        final View view = openHome();
        waitForToast("登录状态异常,请重新登录");
        // The rejected product request leaves the no-data view showing.
        waitFor(() -> view.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        waitFor(() -> !loadingDialogShowing());
    }

    @Test
    public void failedRequestsCloseTheLoadingDialog() {
        // The three endpoint strings are saved, because the static fields are overwritten for this
        // test only.
        String products = Apis.GET_HOME_PRODUCT, score = Apis.SCORE, announcements = Apis.GET_ANNOUMCEMENT;
        // All three point at port 9 on the local machine instead of the test server, so each
        // request fails rather than getting a reply.
        Apis.GET_HOME_PRODUCT = Apis.SCORE = Apis.GET_ANNOUMCEMENT = "http://127.0.0.1:9/";
        try {
            openHome();
            waitFor(() -> !loadingDialogShowing());
        } finally {
            Apis.GET_HOME_PRODUCT = products;
            Apis.SCORE = score;
            Apis.GET_ANNOUMCEMENT = announcements;
        }
    }
}
