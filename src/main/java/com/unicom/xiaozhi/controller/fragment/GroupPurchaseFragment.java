/*
 * Shows a screen with two image tabs: one for group-purchase tasks and one for tasks the user has
 * sponsored, each backed by a RecyclerView and its own list. onCreateView only looks up the views.
 * onActivityCreated then loads the stored account, attaches click listeners and builds both
 * adapters. Each list is fetched with a JSON POST through HttpUtils, and a callback object that
 * holds this fragment handles the response. Row buttons call back into getShareUrl, whose callback
 * carries the title, sentence and logo, and openShareView hands them to ShareActivity.
 */
package com.unicom.xiaozhi.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.GroupPurchaseTaskAdapter;
import com.unicom.xiaozhi.adapter.MySponsorListAdapter;
import com.unicom.xiaozhi.base.BaseFragment;
import com.unicom.xiaozhi.util.LogUtils;
import com.unicom.xiaozhi.util.PreferenceHelper;
import com.unicom.xiaozhi.controller.activity.ShareActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.AccountData;
import com.unicom.xiaozhi.network.NetBean.GroupPurchaseTask;
import com.unicom.xiaozhi.network.NetBean.MySponsorTask;

import java.util.ArrayList;

public class GroupPurchaseFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Used as the log tag and also passed to the HttpUtils constructor.
     */
    String TAG = GroupPurchaseFragment.class.getSimpleName();
    private ImageView groupPurchaseTasks,mySponsor;//团购任务、我的发起
    private RecyclerView groupPurchaseTaskList;//团购任务列表
    private RecyclerView mySponsorList;//我的发起
    private PreferenceHelper sharedPreferencesUtils;
    private HttpUtils mHttpUtils;
    /**
     * Parsed from the "user_info" preferences; the two list requests are skipped while it is null.
     */
    private AccountData accountData;
    /**
     * Its size decides whether clicking the task tab sends a new request; the same instance is
     * given to the task adapter.
     */
    ArrayList<GroupPurchaseTask> groupTasks = new ArrayList<>();
    ArrayList<MySponsorTask> sponsorTasks = new ArrayList<>();
    GroupPurchaseTaskAdapter groupPurchaseTaskAdapter;
    MySponsorListAdapter mySponsorListAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are only looked up here; listeners and adapters are attached in onActivityCreated,
        // once these fields are set.
        View view = inflater.inflate(R.layout.fragment_group_purchase,container,false);
        groupPurchaseTasks = (ImageView) view.findViewById(R.id.group_purchase_tasks);
        mySponsor = (ImageView) view.findViewById(R.id.my_sponsor);
        groupPurchaseTaskList = (RecyclerView) view.findViewById(R.id.group_purchase_list);
        mySponsorList = (RecyclerView) view.findViewById(R.id.my_sponsor_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHttpUtils = new HttpUtils(TAG);
        sharedPreferencesUtils = new PreferenceHelper(getActivity(),"user_info");
        // The stored value is a JSON string; an empty default means no account has been saved yet.
        String accountInfo  = (String) sharedPreferencesUtils.get("account_data","");
        accountData = new Gson().fromJson(accountInfo, AccountData.class);

        // Must run after onCreateView has assigned the views, or the setters below would hit null
        // fields.
        initListener();
        initList();
    }

    private void initListener() {
        groupPurchaseTasks.setOnClickListener(this);
        mySponsor.setOnClickListener(this);
    }

    private void initList(){
        groupPurchaseTaskAdapter = new GroupPurchaseTaskAdapter(getActivity(),R.layout.group_purchase_task_item_layout,groupTasks);
        // Row button clicks reach this fragment through listener objects that keep a reference to
        // it.
        groupPurchaseTaskAdapter.setSponBtnOnClickListener(new GroupPurchaseTaskClickListener(this));
        groupPurchaseTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        groupPurchaseTaskList.setAdapter(groupPurchaseTaskAdapter);
        mySponsorListAdapter = new MySponsorListAdapter(getActivity(),R.layout.my_sponsor_list_item,sponsorTasks);
        mySponsorListAdapter.setTransmitBtnOnclickListener(new GroupPurchaseSponsorClickListener(this));
        mySponsorList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mySponsorList.setAdapter(mySponsorListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.group_purchase_tasks:
                groupPurchaseTasks.setImageResource(R.drawable.group_purchase_tasks_selected);
                mySponsor.setImageResource(R.drawable.my_sponsor_unselected);
                groupPurchaseTaskList.setVisibility(View.VISIBLE);
                // Tasks are fetched here only while the list is empty, so returning to this tab
                // after tasks have loaded shows what is already held.
                if (groupTasks.size() == 0){
                    getPurchaseTasks();
                }
                break;
            case R.id.my_sponsor:
                groupPurchaseTasks.setImageResource(R.drawable.group_purchase_task_unselected);
                mySponsor.setImageResource(R.drawable.my_sponsor_selected);
                // Unlike the task tab, the sponsor list is requested again on every click.
                getMySponsor();
                groupPurchaseTaskList.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取团购任务列表
     */
    private void getPurchaseTasks() {
        // With no stored account no request is sent and the task list stays as it is.
        if (accountData != null){
            try {
                JsonObject params = new JsonObject();
                params.addProperty("busiHallNumber",accountData.getChannelCode());
                params.addProperty("sessionId", MyApplication.getInstance().getSessionId());
                // The request body is the JSON object serialized as a string; the response goes to
                // the callback, not back here.
                mHttpUtils.postByContent(Apis.GET_GROUP_PURCHASE_TASKS,params.toString(),new GroupPurchaseTasksResponseCallback(this));
            }catch (Exception e){
                LogUtils.log(TAG,e.toString());
            }
        }
    }
    /**
     * 获取我的发起列表
     */
    private void getMySponsor(){
        if (accountData != null){
            try {
                JsonObject params = new JsonObject();
                params.addProperty("sessionId",MyApplication.getInstance().getSessionId());
                params.addProperty("developmentCode",accountData.getDevelopmentCode());
                mHttpUtils.postByContent(Apis.GET_MY_SPONSOR,params.toString(),new GroupPurchaseSponsorCallback(this));
            }catch (Exception e){
                LogUtils.log(TAG,e.toString());
            }
        }
    }
    /**
     * The title, sentence and logo are not sent to the server; only the session, job number and
     * the two ids are, and the other three ride along inside the callback.
     */
    public void getShareUrl(String grouponTaskId,String grouponId,String title,String sentence,String shareLogo){
        try {
            JsonObject params = new JsonObject();
            params.addProperty("sessionId",MyApplication.getInstance().getSessionId());
            // The job number comes from the application's account data, not from this fragment's
            // accountData field.
            params.addProperty("jobNumber",MyApplication.getInstance().getAccountData().getDevelopmentCode());
            params.addProperty("grouponTaskId",grouponTaskId);
            params.addProperty("grouponId",grouponId);
            mHttpUtils.postByContent(Apis.GET_SHARE_URL,params.toString(),new GroupPurchaseShareUrlCallback(this,title,sentence,shareLogo));
        }catch (Exception e){
            LogUtils.log(TAG,e.toString());
        }
    }

    /**
     * 懒加载一次团购任务列表
     */
    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // Same guarded request as the tab click, but it does not look at whether groupTasks is
        // already filled.
        getPurchaseTasks();
    }


    /**
     * 跳转到分享界面
     * @param title 标题
     * @param url 分享的链接
     * @param shareSentence 分享的文字
     * @param shareLogo 分享的图标
     */
    final void openShareView(String title,String url,String shareSentence,String shareLogo){
        Intent intent = new Intent(getActivity(),ShareActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("shareSentence",shareSentence);
        // isUrl is always true from this screen, marking the shared content as a link.
        intent.putExtra("isUrl", true);
        intent.putExtra("shareLogo",shareLogo);
        startActivity(intent);
    }
}
