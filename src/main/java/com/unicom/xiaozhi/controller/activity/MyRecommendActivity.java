/*
 * Shows the user's recommendations in a list. onCreate builds the RecyclerView around the empty
 * datas list, posts the data request and then wires the back button. It reuses the task list
 * layout, setting only its own title and item layout. The reply goes to MyRecommendCallback, which
 * is given this activity.
 */
package com.unicom.xiaozhi.controller.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.adapter.CatchErrorLinearLayoutManager;
import com.unicom.xiaozhi.adapter.MyRecommendAdapter;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.MyTask;
import com.unicom.xiaozhi.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendActivity extends BaseActivity{
	final String TAG = MyRecommendActivity.class.getSimpleName();
	private ImageView ivBtnBack;
	private RecyclerView recyclerView;
	MyRecommendAdapter adaper;
	private HttpUtils httpUtils;
	/**
	 * Backing list handed to the adapter in initViews; it starts empty, so the list shows no rows
	 * until data arrives.
	 */
	private List<MyTask> datas = new ArrayList<MyTask>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initDatas();
		initListener();
	}
	
	private void initViews() {
		setContentView(R.layout.activity_mytask);
		ivBtnBack = (ImageView) findViewById(R.id.iv_back_mytask_activity);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title_mytask_activity);
		tvTitle.setText("我的推荐");
		recyclerView = (RecyclerView) findViewById(R.id.rcv_mytask_activity);
		adaper = new MyRecommendAdapter(MyRecommendActivity.this, R.layout.view_item_myrecommend_rcv, datas);
		recyclerView.setLayoutManager(new CatchErrorLinearLayoutManager(MyRecommendActivity.this));
		recyclerView.setAdapter(adaper);
	}
	
	
	private void initDatas() {
		httpUtils = new HttpUtils(TAG);
		mytaskListDatas();
	}


	private void mytaskListDatas() {
		
		JsonObject json = new JsonObject();
		json.addProperty("sessionId", MyApplication.getInstance().getSessionId());
		// Sends id 2 to Apis.MYRECOMMEND with the session id; the task screen sends the same body
		// shape with id 1.
		json.addProperty("id", 2);
		try {
			httpUtils.postByContent(Apis.MYRECOMMEND, json.toString(), new MyRecommendCallback(MyRecommendActivity.this));
		}catch(Exception e) {
			LogUtils.error(TAG, e.toString());
		}
	}	
	
	private void initListener() {
		ivBtnBack.setOnClickListener(new MyRecommendBackListener(MyRecommendActivity.this));
	}
}
