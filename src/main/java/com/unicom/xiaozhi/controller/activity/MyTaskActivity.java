/*
 * Lists the user's tasks. onCreate sets up the RecyclerView over an initially empty datas list,
 * posts the task request with the session id and then attaches the back listener. The response
 * goes to MyTaskListCallback, built with this activity, and the layout's own title is left
 * unchanged.
 */
package com.unicom.xiaozhi.controller.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.CatchErrorLinearLayoutManager;
import com.unicom.xiaozhi.adapter.MyTaskAdaper;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.MyTask;
import com.unicom.xiaozhi.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseActivity{
	final String TAG = MyTaskActivity.class.getSimpleName();
	private ImageView ivBtnBack;
	private RecyclerView recyclerView;
	MyTaskAdaper adaper;
	private HttpUtils httpUtils;
	private List<MyTask> datas = new ArrayList<MyTask>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initDatas();
		initListener();
	}
	
	private void initViews() {
		// setContentView runs here, so the findViewById calls below and in initListener depend on
		// initViews being called first.
		setContentView(R.layout.activity_mytask);
		ivBtnBack = (ImageView) findViewById(R.id.iv_back_mytask_activity);
		recyclerView = (RecyclerView) findViewById(R.id.rcv_mytask_activity);
		adaper = new MyTaskAdaper(MyTaskActivity.this, R.layout.view_item_mytask_rcv, datas);
		recyclerView.setLayoutManager(new CatchErrorLinearLayoutManager(MyTaskActivity.this));
		recyclerView.setAdapter(adaper);
	}
	
	
	private void initDatas() {
		httpUtils = new HttpUtils(TAG);
		mytaskListDatas();
	}


	private void mytaskListDatas() {
		
		JsonObject json = new JsonObject();
		json.addProperty("sessionId", MyApplication.getInstance().getSessionId());
		json.addProperty("id", 1);
		try {
			httpUtils.postByContent(Apis.MYTASK, json.toString(), new MyTaskListCallback(MyTaskActivity.this));
		}catch(Exception e) {
			LogUtils.error(TAG, e.toString());
		}
	}	
	
	private void initListener() {
		ivBtnBack.setOnClickListener(new MyTaskBackListener(MyTaskActivity.this));
	}
}
