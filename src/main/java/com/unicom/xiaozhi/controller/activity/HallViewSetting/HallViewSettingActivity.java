/*
 * Hosts three pages in a ViewPager (hall-scene pictures, today's activity and listed products),
 * switched by tab headers whose underline marks the current page. The confirm button is shown only
 * on the product tab, and tapping it asks the product page to send its selection. The activity
 * shares one fragment list with its pager adapter, so the adapter can swap in fragments restored
 * after a recreation and the activity still reaches the live ones. On destroy it empties the
 * cropPhoto directory.
 */
package com.unicom.xiaozhi.controller.activity.HallViewSetting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseFragmentActivity;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 厅景设置Activity
 */
public class HallViewSettingActivity extends BaseFragmentActivity implements View.OnClickListener {
    private View hallViewTab, todayActivityTab, groundingProductsTab;//选项卡
    // 选项卡标题下的划线标识
    View hallViewTabUnderline, todayActivityTabUnderline, groundingProductsTabUnderline;

    TextView ensureBtn;//确定按钮
    private ImageView backBtn;//返回按钮
    private ViewPager viewPager;//viewpager
    private HallPagerAdapter fragmentAdapter;//fragment适配器
    private ArrayList<Fragment> fragments = new ArrayList<>();// fragment的集合
    private String TAG = "HallViewSettingActivity";


    /**
     * These are public references to the first two pages; the product page has no such field and
     * is reached through fragments.get(2).
     */
    public HallViewSettingFragment hallViewSettingFragment;
    public TodayActivityFragment todayActivityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_view_settingctivity);
        ensureBtn = (TextView) findViewById(R.id.ensure_btn);
        backBtn = (ImageView) findViewById(R.id.back_btn);
        hallViewTab = findViewById(R.id.hall_view_tab);
        hallViewTabUnderline = findViewById(R.id.hall_view_underline);
        todayActivityTab = findViewById(R.id.today_activity_tab);
        todayActivityTabUnderline = findViewById(R.id.today_activity_underline);
        groundingProductsTab = findViewById(R.id.grounding_product_tab);
        groundingProductsTabUnderline = findViewById(R.id.grounding_underline);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        setListener();
        initViewPager();
    }

    /**
     * 点击事件
     */
    public void setListener() {
        hallViewTab.setOnClickListener(this);
        todayActivityTab.setOnClickListener(this);
        groundingProductsTab.setOnClickListener(this);
        ensureBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    private void initViewPager() {
        hallViewSettingFragment = new HallViewSettingFragment();//厅景设置
        fragments.add(hallViewSettingFragment);
        todayActivityFragment = new TodayActivityFragment();//今日活动
        fragments.add(todayActivityFragment);
        fragments.add(new GroundingProductFragment());//上架产品
        // The adapter is given this same list object, not a copy, so its replacements are seen
        // through fragments here.
        fragmentAdapter = new HallPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 keeps all three pages alive at once, so the product page and its selection
        // survive while another tab is shown, and the confirm button can always reach it.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        // Tab clicks make exactly one underline visible and move the pager. The other two
        // underlines are INVISIBLE rather than GONE, so the header layout keeps its space.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.hall_view_tab:
                hallViewTabUnderline.setVisibility(View.VISIBLE);
                todayActivityTabUnderline.setVisibility(View.INVISIBLE);
                groundingProductsTabUnderline.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(0);
                ensureBtn.setVisibility(View.GONE);
                break;
            case R.id.today_activity_tab:
                hallViewTabUnderline.setVisibility(View.INVISIBLE);
                todayActivityTabUnderline.setVisibility(View.VISIBLE);
                groundingProductsTabUnderline.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(1);
                ensureBtn.setVisibility(View.GONE);
                break;
            case R.id.grounding_product_tab:
                hallViewTabUnderline.setVisibility(View.INVISIBLE);
                todayActivityTabUnderline.setVisibility(View.INVISIBLE);
                groundingProductsTabUnderline.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                ensureBtn.setVisibility(View.VISIBLE);

                break;
            case R.id.ensure_btn:
                // Index 2 holds the GroundingProductFragment added third in initViewPager; a
                // failed cast or request is only logged.
                try {
                    ((GroundingProductFragment) fragments.get(2)).modifyProductsStatus();
                } catch (Exception e) {
                    LogUtils.log(TAG, e.toString());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Pager adapter over the shared fragment list; the page count is the list size, which is three
     * here.
     */
    private class HallPagerAdapter extends FragmentPagerAdapter {
        /**
         * The constructor replaces this empty list with the activity's list.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public HallPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the pager hands back the restored fragment, so the list keeps it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Crop outputs are scratch files: each file is deleted first, then the directory itself.
        File file = new File(FileUtils.getOrCreateDir("cropPhoto"));
        if (file != null && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                // An empty directory is left in place. The directory delete succeeds only if every
                // entry was removed, because File.delete does not remove a non-empty directory.
                if (files.length > 0) {
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        files[i].delete();
                    }
                    file.delete();
                }
            }
        }
    }
}
