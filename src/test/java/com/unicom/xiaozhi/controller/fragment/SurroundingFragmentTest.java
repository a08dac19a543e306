package com.unicom.xiaozhi.controller.fragment;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.controller.activity.MainActivity;
import com.unicom.xiaozhi.controller.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J31–J32: the surroundings tab (the hall and its base stations on the map, the recommend buttons).
 */
public class SurroundingFragmentTest extends AppTest {

    private MainActivity main;
    private SurroundingFragment around;
    private View view;

    @Before
    public void logIn() {
        loginAs("10001");
    }

    /** Opens the main screen and its surroundings tab, whose first showing starts the lazy load. */
    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        around = fragmentOf(main, SurroundingFragment.class);
        runFor(600);
        main.findViewById(R.id.surrounding_btn).performClick();
        view = around.getView();
    }

    /** Waits for the hall's name, then zooms out (stations lie off screen at zoom 18) and waits for its markers. */
    private void waitForHall(final String name, final int markers) {
        waitFor(() -> name.equals(textOf(view, R.id.address)));
        assertEquals(18f, around.aMap.getCameraPosition().zoom, 0f);
        around.aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        waitFor(() -> around.aMap.getMapScreenMarkers().size() == markers);
    }

    private void assertCenter(double latitude, double longitude) {
        LatLng target = around.aMap.getCameraPosition().target;
        assertEquals(latitude, target.latitude, 1e-5);
        assertEquals(longitude, target.longitude, 1e-5);
    }

    private String click(int button) {
        view.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheHallCountsAndStationsOnTheMapAndRefreshes() {
        openTab();
        waitForHall("长安街营业厅", 4);
        assertEquals("3200", textOf(view, R.id.surrounding_count));
        assertEquals("1900", textOf(view, R.id.worker_count));
        assertEquals("1300", textOf(view, R.id.life_count));
        assertCenter(39.9087, 116.3975);

        // another clerk's session: refresh shows that hall and only its two stations
        loginAs("10002");
        view.findViewById(R.id.refresh_btn).performClick();
        waitForHall("西单营业厅", 3);
        assertEquals("600", textOf(view, R.id.life_count));
        assertCenter(39.9130, 116.3740);
    }

    @Test
    public void aRefusedHallRequestClosesTheLoadingDialog() {
        server.reset(); // the server has forgotten the login
        openTab();
        runFor(1000);
        assertFalse(loadingDialogShowing());
    }

    @Test
    public void recommendButtonsOpenTheirPagesOnlyWithRightAndMatchingType() {
        openTab();
        assertEquals(main.getString(R.string.no_data), click(R.id.recommend_worker));
        waitForHall("长安街营业厅", 4);
        assertNull(shadowOf(main).getNextStartedActivity());
        view.findViewById(R.id.recommend_worker).performClick();
        Intent web = waitForStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/around/work", web.getStringExtra("webview_url"));
        view.findViewById(R.id.recommend_life).performClick();
        assertEquals(server.baseUrl() + "page/around/live", waitForStarted(main).getStringExtra("webview_url"));
        // a reply with the work entry alone: the life button finds no entry
        around.reCommendArr.remove(1);
        assertEquals(main.getString(R.string.no_data), click(R.id.recommend_life));

        // 西单's entries: [0] live with right, [1] work without
        loginAs("10002");
        view.findViewById(R.id.refresh_btn).performClick();
        waitForHall("西单营业厅", 3);
        assertEquals(main.getString(R.string.no_match), click(R.id.recommend_worker));
        assertEquals(main.getString(R.string.no_right), click(R.id.recommend_life));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
