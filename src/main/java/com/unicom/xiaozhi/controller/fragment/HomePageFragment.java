/*
 * Builds the home page. The header shows the stored account's name, code and hall, next to a
 * points label, a logout button and an announcement button. Below it a four-column grid of
 * function shortcuts and a two-column product grid sit under app, terminal and business tabs,
 * while a flow tab opens FlowProductActivity instead. Each data request is a JSON POST through
 * HttpUtils with the session id, and a callback object that receives this fragment handles the
 * response. initLazyLoad fires the shortcut, product, score and announcement requests. An EventBus
 * subscription stores a consignee flag and requests the announcements again.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.holder.FlagHolder;
import com.unicom.xiaozhi.adapter.HomePageFunctionListAdapter;
import com.unicom.xiaozhi.adapter.HomePageProductsListAdapter;
import com.unicom.xiaozhi.adapter.recyclerview.DividerGridItemDecoration;
import com.unicom.xiaozhi.base.BaseFragment;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.PreferenceHelper;
import com.unicom.xiaozhi.controller.activity.FlowProductActivity;
import com.unicom.xiaozhi.controller.activity.WebViewActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.AccountData;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;
import com.unicom.xiaozhi.network.NetBean.FunctionEntrance;
import com.unicom.xiaozhi.network.NetBean.Product;
import com.unicom.xiaozhi.view.WrapContentRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment implements View.OnClickListener {

    String TAG = "HomePageFragment";
    PreferenceHelper sharedPreferencesUtils;
    private HttpUtils mHttpUtils;
    private AccountData accountData;
    private TextView loginOut;
    TextView tvJifen;
    private RelativeLayout rlAppTab, rlTerminalTab, rlSetTab,rlFlowTab;
    private View appUnderline, terminalUnderline, setUnderline,dot;
    private TextView appType, terminalType, businessType;
    TextView noData;
    private TextView name, account, address;
    private WrapContentRecycleView functionList, productsList;
    ArrayList<FunctionEntrance> functionEntrances = new ArrayList<>();
    ArrayList<Product> products = new ArrayList<>();
    HomePageFunctionListAdapter homePageFunctionListAdapter;
    HomePageProductsListAdapter homePageProductsListAdapter;
    FunctionEntrance msgData;
    /**
     * Last product type requested; getProducts uses it to skip asking for the tab that is already
     * loaded.
     */
    private String productType;
    private ImageView btnAnncoumce;
    /**
     * Starts empty, and clicking the points label does nothing until a non-empty URL is stored
     * here.
     */
    String scoreJumpUrl = "";
    List<AnnoumceBean> annoumceDatas = new ArrayList<>();
    /**
     * Overwritten by every FlagHolder event before announcements are requested again.
     */
    boolean isSendToConsignee = false;
    String complaintUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Height scales with screen width and the added 0.5 rounds to nearest on the int cast: for
        // 1080 px width, 0.3606770833333333 × 1080 = 389.53, plus 0.5 gives 390.03, cast to 390.
        params.height = (int) (0.3606770833333333 * dm.widthPixels + 0.5);
        topLayout.setLayoutParams(params);
        loginOut = (TextView) view.findViewById(R.id.login_out);
        tvJifen  = (TextView) view.findViewById(R.id.tv_jifen_home_fragment);
        name = (TextView) view.findViewById(R.id.name);
        account = (TextView) view.findViewById(R.id.account);
        address = (TextView) view.findViewById(R.id.location);
        btnAnncoumce = (ImageView) view.findViewById(R.id.btn_announmce_home_fragment);
        dot = view.findViewById(R.id.view_dot_home_page);
        rlAppTab = (RelativeLayout) view.findViewById(R.id.rl_app_tab);
        rlTerminalTab = (RelativeLayout) view.findViewById(R.id.rl_terminal_tab);
        rlSetTab = (RelativeLayout) view.findViewById(R.id.rl_set_tab);
        rlFlowTab = (RelativeLayout) view.findViewById(R.id.rl_flow_tab);
        appUnderline = view.findViewById(R.id.line_app_tab);
        terminalUnderline = view.findViewById(R.id.line_terminal_tab);
        setUnderline = view.findViewById(R.id.line_set_tab);
        appType = (TextView) view.findViewById(R.id.tv_app_tab);
        terminalType = (TextView) view.findViewById(R.id.tv_terminal_tab);
        businessType = (TextView) view.findViewById(R.id.tv_set_tab);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        functionList = (WrapContentRecycleView) view.findViewById(R.id.function_list);
        productsList = (WrapContentRecycleView) view.findViewById(R.id.product_list);

        // If reading or parsing fails, the error is only logged and accountData stays null, so
        // initView leaves the header text unset.
        try {
            mHttpUtils = new HttpUtils(TAG);
            sharedPreferencesUtils = new PreferenceHelper(getActivity(), "user_info");
            String accountInfo = (String) sharedPreferencesUtils.get("account_data", "");
            accountData = new Gson().fromJson(accountInfo, AccountData.class);
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
        }

        // Registered here and unregistered in onDestroy, so events can still arrive while no view
        // exists; a recreated view finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView relies on accountData parsed in onCreateView; both steps need the views found
        // there.
        initView();
        initList();
    }

    /**
     * 懒加载一次首页数据
     */
    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        getFunctionEntranceMsg();
        // This first call sets productType to "app", so clicking the app tab afterwards sends no
        // request until another tab has been chosen.
        getProducts("app");
        getScrose();
        getAnnounmcement();
    }

    private void initView() {
        // Without account data the header text views keep whatever the layout gives them.
        if (accountData != null) {
            name.setText(accountData.getDevelopmentName());
            account.setText(accountData.getDevelopmentCode());
            address.setText(accountData.getBusiHall());
        }
        initListener();
    }

    private void initList() {
        homePageFunctionListAdapter = new HomePageFunctionListAdapter(getActivity(), R.layout.function_entrance_item, functionEntrances);
        // Shortcuts are laid out four per row; item clicks go to a listener that keeps a reference
        // to this fragment.
        functionList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        functionList.setAdapter(homePageFunctionListAdapter);
        homePageFunctionListAdapter.setOnItemClickListener(new HomePageEntranceClickListener(this));

        homePageProductsListAdapter = new HomePageProductsListAdapter(getActivity(), R.layout.product_list_item, products);
        // Products are laid out two per row with a grid divider decoration between cells.
        productsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        productsList.addItemDecoration(new DividerGridItemDecoration(getActivity(),10));
        productsList.setAdapter(homePageProductsListAdapter);


        homePageProductsListAdapter.setOnItemClickListener(new HomePageProductClickListener(this));
    }


    private void initListener() {
        loginOut.setOnClickListener(this);
        tvJifen.setOnClickListener(this);
        rlAppTab.setOnClickListener(this);
        rlTerminalTab.setOnClickListener(this);
        rlSetTab.setOnClickListener(this);
        rlFlowTab.setOnClickListener(this);
        btnAnncoumce.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_out:
                loginOut();
                break;
            case R.id.tv_jifen_home_fragment:
                if (!TextUtils.isEmpty(scoreJumpUrl)){
                    jumpToWebView(scoreJumpUrl);
                }
                break;
            case R.id.rl_app_tab:
                // Tab styling is updated before the request, so the tab looks selected even if
                // getProducts then skips the request.
                setTabStatus("app");
                getProducts("app");
                break;
            case R.id.rl_terminal_tab:
                setTabStatus("terminal");
                getProducts("terminal");
                break;
            case R.id.rl_set_tab:
                setTabStatus("business");
                getProducts("business");
                break;
            case R.id.rl_flow_tab:
                // The flow tab opens a separate screen and leaves the tab styling and productType
                // unchanged.
                Intent intentFlow = new Intent(getActivity(),FlowProductActivity.class);
                getActivity().startActivity(intentFlow);
                break;
            // The announcement button opens the same list as the first function shortcut.
            case R.id.btn_announmce_home_fragment:
                // The clicked button view and position 0 are passed to a new listener instance,
                // not the one held by the adapter.
                new HomePageEntranceClickListener(this).onItemClick(v, 0);
                break;
        }
    }

    /**
     * Exactly one underline is visible and that tab's text is orange while the other two are gray;
     * a status other than the three cases changes nothing.
     */
    private void setTabStatus(String status) {
        switch (status) {
            case "app":
                appUnderline.setVisibility(View.VISIBLE);
                terminalUnderline.setVisibility(View.INVISIBLE);
                setUnderline.setVisibility(View.INVISIBLE);
                appType.setTextColor(getResources().getColor(R.color.orange));
                terminalType.setTextColor(getResources().getColor(R.color.gray_txt));
                businessType.setTextColor(getResources().getColor(R.color.gray_txt));
                break;
            case "terminal":
                appUnderline.setVisibility(View.INVISIBLE);
                terminalUnderline.setVisibility(View.VISIBLE);
                setUnderline.setVisibility(View.INVISIBLE);
                appType.setTextColor(getResources().getColor(R.color.gray_txt));
                terminalType.setTextColor(getResources().getColor(R.color.orange));
                businessType.setTextColor(getResources().getColor(R.color.gray_txt));
                break;
            case "business":
                appUnderline.setVisibility(View.INVISIBLE);
                terminalUnderline.setVisibility(View.INVISIBLE);
                setUnderline.setVisibility(View.VISIBLE);
                appType.setTextColor(getResources().getColor(R.color.gray_txt));
                terminalType.setTextColor(getResources().getColor(R.color.gray_txt));
                businessType.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }

    private void loginOut() {
        try {
            JsonObject params = new JsonObject();
            params.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            // Only the session id is sent; what happens after logout is left to the callback.
            mHttpUtils.postByContent(Apis.LOGIN_OUT, params.toString(), new HomePageLogoutCallback(this));
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
        }
    }

    public void getFunctionEntranceMsg() {
        try {
            JsonObject params = new JsonObject();
            params.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            mHttpUtils.postByContent(Apis.GET_FUNCTION_ENTRANCE_MSG, params.toString(), new HomePageFunctionEntranceResponseCallback(this));
        } catch (Exception e) {
            LogUtils.log(TAG, e.toString());
        }
    }

    private void getProducts(String productType) {
        // Stops when the type matches the last request or is empty: after "terminal" was
        // requested, clicking the terminal tab again returns here without a request.
        if (productType.equals(this.productType) || TextUtils.isEmpty(productType))
            return;
        // Recorded before the request goes out, so if posting throws, the same tab is still
        // skipped until a different type has been requested.
        this.productType = productType;
        JsonObject params = new JsonObject();
        params.addProperty("sessionId", MyApplication.getInstance().getSessionId());
        params.addProperty("productType",productType);
        try {
            mHttpUtils.postByContent(Apis.GET_HOME_PRODUCT,params.toString(), new HomePageProductsResponseCallback(this));
        }catch (Exception e){
            LogUtils.log(TAG,e.toString());
        }
    }

    /**
     *跳转到webView
     */
    public void jumpToWebView(String url){
        Intent intent = new Intent(getActivity(),WebViewActivity.class);
        intent.putExtra("webview_url",url);
        startActivity(intent);
    }


    public void getScrose(){
        // No session id means no request; this also keeps the account lookups below from running.
        if (TextUtils.isEmpty(MyApplication.getInstance().getSessionId())){
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("sessionId",MyApplication.getInstance().getSessionId());
        // Channel code and phone come from the application's account data, not this fragment's
        // accountData field.
        params.addProperty("busihallNumber",MyApplication.getInstance().getAccountData().getChannelCode());
        params.addProperty("phone",MyApplication.getInstance().getAccountData().getServNumber());
        try {
            mHttpUtils.postByContent(Apis.SCORE,params.toString(),new HomePageScoreCallback(this));
        }catch (Exception e){
            LogUtils.log(TAG,e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshConsigneeDataEvent(FlagHolder flagHolder){
        isSendToConsignee = flagHolder.getFlag();
        getAnnounmcement();
    }

    public void getAnnounmcement(){
        if (TextUtils.isEmpty(MyApplication.getInstance().getSessionId())){
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("sessionId",MyApplication.getInstance().getSessionId());
        // The development code also comes from the application's account data; the response is
        // handled by the announcement callback.
        params.addProperty("developmentCode",MyApplication.getInstance().getAccountData().getDevelopmentCode());
        try {
            mHttpUtils.postByContent(Apis.GET_ANNOUMCEMENT,params.toString(),new HomePageAnnouncementCallback(this));
        }catch (Exception e){
            LogUtils.log(TAG,e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView, ending event delivery when the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
