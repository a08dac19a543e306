/*
 * Keeps the hall setting activity's tab strip in step with the pager. Each selected page makes
 * exactly its own underline visible and hides the other two. The confirm button, ensureBtn,
 * appears only on page 2. Positions outside 0 to 2 match no case and leave every view as it was.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.support.v4.view.ViewPager;
import android.view.View;


class PageChangeListener implements ViewPager.OnPageChangeListener {

    final HallViewSettingActivity activity;

    PageChangeListener(HallViewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                activity.hallViewTabUnderline.setVisibility(View.VISIBLE);
                activity.todayActivityTabUnderline.setVisibility(View.INVISIBLE);
                activity.groundingProductsTabUnderline.setVisibility(View.INVISIBLE);
                // GONE rather than INVISIBLE also frees the button's layout space on pages 0 and
                // 1.
                activity.ensureBtn.setVisibility(View.GONE);
                break;

            case 1:
                activity.hallViewTabUnderline.setVisibility(View.INVISIBLE);
                activity.todayActivityTabUnderline.setVisibility(View.VISIBLE);
                activity.groundingProductsTabUnderline.setVisibility(View.INVISIBLE);
                activity.ensureBtn.setVisibility(View.GONE);
                break;

            case 2:
                activity.hallViewTabUnderline.setVisibility(View.INVISIBLE);
                activity.todayActivityTabUnderline.setVisibility(View.INVISIBLE);
                activity.groundingProductsTabUnderline.setVisibility(View.VISIBLE);
                activity.ensureBtn.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
