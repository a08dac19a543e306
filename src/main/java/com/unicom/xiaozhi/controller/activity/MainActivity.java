/*
 * Runs the main screen: a pager of three fragments switched by bottom buttons, plus a version
 * check that can open an update dialog. onClick moves the pager and recolours buttons through
 * changeBtnState, keeping the selected button in currentPageIndex. The update dialog binds
 * UpdateService and keeps the connection in conn so that onDestroy can unbind it. onActivityResult
 * reloads the home fragment when the announcement screen returns.
 */
package com.unicom.xiaozhi.controller.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.controller.fragment.EasyRecommendFragment;
import com.unicom.xiaozhi.controller.fragment.HomePageFragment;
import com.unicom.xiaozhi.controller.fragment.SurroundingFragment;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.VersionUpdateData;
import com.unicom.xiaozhi.service.UpdateService;
import com.unicom.xiaozhi.service.UpdateServiceBinder;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.view.NoScrollViewPager;

import java.util.ArrayList;

import me.codeboy.android.aligntextview.AlignTextView;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * MainPagerAdapter holds this same list, so the order set in createFragments is the pager
     * order: 0 home, 1 easy recommend, 2 surrounding.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MainPagerAdapter fragmentAdapter;
    private NoScrollViewPager fragmentPager;
    /**
     * Kept so that onActivityResult can ask the home page to reload; it stays null until initPager
     * has run.
     */
    private HomePageFragment homePageFragment;
    private View homePageBtn;
    private View groupPurchaseBtn;
    private View easyRecommendBtn;
    private View surroundingBtn;
    private View pinZhiBtn;
    private ImageView homePageIcon;
    private TextView homePageName;
    private ImageView groupPurchaseIcon;
    private TextView groupPurchaseName;
    private ImageView easyRecommendIcon;
    private TextView easyRecommendName;
    private ImageView surroundingIcon;
    private TextView surroundingName;
    private ImageView pinZhiIcon;
    private TextView pinZhiName;
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code for the announcement screen; onActivityResult reloads the home page only for
     * results carrying this code.
     */
    public static final int REQUESTCODE_ANNOUNMENT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentPager = (NoScrollViewPager) findViewById(R.id.fragment_pager);
        fragmentPager.setNoScroll(true);
        initView();
        initData();
        initPager();
    }

    private void initView() {
        homePageBtn = findViewById(R.id.home_page_btn);
        homePageIcon = (ImageView) findViewById(R.id.home_page_icon);
        homePageName = (TextView) findViewById(R.id.home_page_name);
        groupPurchaseBtn = findViewById(R.id.group_purchase_btn);
        groupPurchaseIcon = (ImageView) findViewById(R.id.group_purchase_icon);
        groupPurchaseName = (TextView) findViewById(R.id.group_purchase_name);
        // This button and the pin zhi button are hidden here but still get listeners in
        // setListener, so the visible bar holds three buttons.
        groupPurchaseBtn.setVisibility(View.GONE);
        easyRecommendBtn = findViewById(R.id.easy_recommend_btn);
        easyRecommendIcon = (ImageView) findViewById(R.id.easy_recommend_icon);
        easyRecommendName = (TextView) findViewById(R.id.easy_recommend_name);
        surroundingBtn = findViewById(R.id.surrounding_btn);
        surroundingIcon = (ImageView) findViewById(R.id.surrounding_icon);
        surroundingName = (TextView) findViewById(R.id.surrounding_name);
        pinZhiBtn = findViewById(R.id.pin_zhi_btn);
        pinZhiIcon = (ImageView) findViewById(R.id.pin_zhi_icon);
        pinZhiName = (TextView) findViewById(R.id.pin_zhi_name);
        pinZhiBtn.setVisibility(View.GONE);

        setListener();
    }

    private void setListener() {
        homePageBtn.setOnClickListener(this);
        groupPurchaseBtn.setOnClickListener(this);
        easyRecommendBtn.setOnClickListener(this);
        surroundingBtn.setOnClickListener(this);
        pinZhiBtn.setOnClickListener(this);
    }

    private void createFragments() {
        homePageFragment = new HomePageFragment();
        fragments.add(homePageFragment);
        fragments.add(new EasyRecommendFragment());
        fragments.add(new SurroundingFragment());
    }

    private void initPager() {
        createFragments();
        fragmentAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        // With three fragments the limit is 2, so every page stays alive on either side of the
        // current one and is not recreated when the user switches pages.
        fragmentPager.setOffscreenPageLimit(fragments.size() - 1);
        fragmentPager.setAdapter(fragmentAdapter);
        fragmentPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    private void initData() {
        HttpUtils httpUtils = new HttpUtils<>(TAG);
        JsonObject json = new JsonObject();
        // The body holds the session id from the application object and the platform name; the
        // reply goes to a MainVersionUpdateCallback that holds this activity.
        json.addProperty("sessionId", MyApplication.getInstance().getSessionId());
        json.addProperty("system", "android");
        try {
            httpUtils.postByContent(Apis.GET_APP_VERSION, json.toString(), new MainVersionUpdateCallback(this));
        } catch (Exception e) {
            LogUtils.error(TAG,e.toString());
        }
    }

    /**
     * Binds UpdateService first, creating it if needed, so that binder gets set once
     * onServiceConnected fires. It then builds a centred dialog whose update button gets
     * MainUpdateClickListener with the data and dialog, and whose close icon gets
     * CancelUpgradeListener. Each call stores a new connection in conn.
     */
    public void showUpdateDialog(VersionUpdateData versionUpdateData) {
        Intent bindIntent = new Intent(this, UpdateService.class);
        conn = new UpdateServiceConnection();
        bindService(bindIntent, conn, BIND_AUTO_CREATE);
        final Dialog dialog = new Dialog(this, R.style.my_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_check_update_dialog, null);
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        dialog.show();

        contentView.findViewById(R.id.tv_btn_dialog_update).setOnClickListener(new MainUpdateClickListener(MainActivity.this,versionUpdateData,dialog));

        contentView.findViewById(R.id.iv_btn_cancel_diglog).setOnClickListener(new CancelUpgradeListener(this,dialog));

        TextView tv_version_name = (TextView) contentView.findViewById(R.id.tv_version_name_diglog);
        // The version name gets a "V" prefix, so "2.1.0" shows as "V2.1.0".
        tv_version_name.setText("V" + versionUpdateData.getVersionname());

        AlignTextView tv_dialog_update_version_des = (AlignTextView) contentView.findViewById(R.id.tv_dialog_update_version_des);
        String versiondesc = versionUpdateData.getVersiondesc();
        // Each backslash followed by n in the text as sent becomes a real line break, so a sent
        // "Fixes\nNew UI" shows on two lines.
        tv_dialog_update_version_des.setText(versiondesc.replace("\\n", "\n"));
    }

    /**
     * Hands the service's binder to the activity's binder field, which stays null until the bind
     * completes.
     */
    class UpdateServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (UpdateServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            // The constructor argument replaces the empty list from the field initializer, so the
            // adapter and the activity share one list.
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Index of the selected bottom button, not of the pager page: 0 home, 1 group purchase, 2 easy
     * recommend, 3 surrounding. It starts at 0 to match pager item 0.
     */
    int currentPageIndex = 0;

    /**
     * A tab that is already selected changes nothing on screen. Otherwise the pager moves, the old
     * button is greyed by its slot, the new one is highlighted and the slot is recorded. Slots and
     * pages differ: easy recommend, slot 2, shows page 1. Example: from home, tapping surrounding
     * calls setCurrentItem(2), then changeBtnState(0,false) and changeBtnState(3,true), and leaves
     * currentPageIndex at 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_page_btn:
                if (currentPageIndex != 0) {
                    fragmentPager.setCurrentItem(0);
                    changeBtnState(currentPageIndex,false);
                    changeBtnState(0,true);
                }
                currentPageIndex = 0;
                break;
            case R.id.group_purchase_btn:
                if (currentPageIndex != 1) {
                    fragmentPager.setCurrentItem(1);
                    changeBtnState(currentPageIndex,false);
                    changeBtnState(1,true);
                }
                currentPageIndex = 1;
                break;
            case R.id.easy_recommend_btn:
                if (currentPageIndex != 2) {
                    fragmentPager.setCurrentItem(1);
                    changeBtnState(currentPageIndex,false);
                    changeBtnState(2,true);
                }
                currentPageIndex = 2;
                break;
            case R.id.surrounding_btn:
                if (currentPageIndex != 3) {
                    fragmentPager.setCurrentItem(2);
                    changeBtnState(currentPageIndex,false);
                    changeBtnState(3,true);
                }
                currentPageIndex = 3;
                break;
            case R.id.pin_zhi_btn:
                // Shows a toast only and leaves the page and the selection unchanged.
                Toast.makeText(this, "该功能正在开发中", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 改变底部按钮的颜色状态
     */
    final void changeBtnState(int position, boolean isSelected) {
        switch (position) {
            case 0:
                if (isSelected) {
                    homePageName.setTextColor(getResources().getColor(R.color.bottom_txt_selected_color));
                    homePageIcon.setImageResource(R.drawable.hot_selected);
                } else {
                    homePageName.setTextColor(getResources().getColor(R.color.bottom_txt_unselected_color));
                    homePageIcon.setImageResource(R.drawable.hot_normal);
                }
                break;
            case 1:
                if (isSelected) {
                    groupPurchaseName.setTextColor(getResources().getColor(R.color.bottom_txt_selected_color));
                    groupPurchaseIcon.setImageResource(R.drawable.group_purchase_selected_icon);
                } else {
                    groupPurchaseName.setTextColor(getResources().getColor(R.color.bottom_txt_unselected_color));
                    groupPurchaseIcon.setImageResource(R.drawable.group_purchase_unselected_icon);
                }
                break;
            case 2:
                if (isSelected) {
                    easyRecommendName.setTextColor(getResources().getColor(R.color.bottom_txt_selected_color));
                    easyRecommendIcon.setImageResource(R.drawable.smart_selected);
                } else {
                    easyRecommendName.setTextColor(getResources().getColor(R.color.bottom_txt_unselected_color));
                    easyRecommendIcon.setImageResource(R.drawable.smart_normal);
                }
                break;
            case 3:
                if (isSelected) {
                    surroundingName.setTextColor(getResources().getColor(R.color.bottom_txt_selected_color));
                    surroundingIcon.setImageResource(R.drawable.surrounding_selected_icon);
                } else {
                    surroundingName.setTextColor(getResources().getColor(R.color.bottom_txt_unselected_color));
                    surroundingIcon.setImageResource(R.drawable.surrounding_unselected_icon);
                }
                break;
            case 4:
                if (isSelected) {
                    pinZhiName.setTextColor(getResources().getColor(R.color.bottom_txt_selected_color));
                    pinZhiIcon.setImageResource(R.drawable.ping_zhi_selected_icon);
                } else {
                    pinZhiName.setTextColor(getResources().getColor(R.color.bottom_txt_unselected_color));
                    pinZhiIcon.setImageResource(R.drawable.ping_zhi_unselected_icon);
                }
                break;
        }
    }

    UpdateServiceBinder binder = null;
    /**
     * Non-null only after showUpdateDialog has bound the service; onDestroy checks it to decide
     * whether to unbind.
     */
    private UpdateServiceConnection conn = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the home page reloads its announcements and
        // function entrances whatever result code the announcement screen returns.
        if(requestCode == REQUESTCODE_ANNOUNMENT){
            homePageFragment.getAnnounmcement();
            homePageFragment.getFunctionEntranceMsg();
        }
    }

    private long firstTime = 0;

    /**
     * Back needs two presses within one second to finish. Example: with firstTime 0, a press at
     * 5000 ms gives a gap of 5000, over 1000, so a toast shows, firstTime becomes 5000 and the
     * event is consumed; a press at 5600 ms gives a gap of 600 and finish() runs. After finish,
     * and for every other key, the method returns false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 1000) {                                     //如果两次按键时间间隔大于1秒，则不退出
                Toast.makeText(this, getString(R.string.two_times_back_finish), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (conn!=null) {
            unbindService(conn);
            conn = null;
        }
    }
}
