/*
 * Announcement detail screen. initData reads the announcement from the item extra and fills the
 * title, sender time, content and attachment name. It then reports the notice as read to the
 * server and hides the attachment and original-text rows when their addresses are empty. The bar
 * title is computed afterwards from the same announcement. Clicks download the attachment into an
 * image or pdf folder, open it in an image or PDF viewer, or open the original text in a web page,
 * each chosen by the attachment name or link.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.AnnoumceBean;
import com.unicom.xiaozhi.util.FileUtils;

import java.io.File;

import me.codeboy.android.aligntextview.AlignTextView;

/**
 * 通告详情
 */
public class ConsigneeContentActivity extends CanBackBaseActivity{
    @BindView(R.id.tv_title_content_consignee_activity)
    TextView tvTitleContentConsigneeActivity;
    @BindView(R.id.tv_sender_time_content_consignee_activity)
    TextView tvSenderTimeContentConsigneeActivity;
    @BindView(R.id.tv_content_content_consignee_activity)
    AlignTextView tvContentContentConsigneeActivity;
    @BindView(R.id.tv_file_type_content_consigness_activity)
    TextView tvFileTypeContentConsignessActivity;
    @BindView(R.id.tv_download_content_consignee_activity)
    TextView tvDownloadContentConsigneeActivity;
    @BindView(R.id.tv_look_content_consignee_activity)
    TextView tvLookContentConsigneeActivity;
    @BindView(R.id.tv_look_all_content_consignee_activity)
    TextView tvLookAllContentConsigneeActivity;
    @BindView(R.id.rl_look_file)
    RelativeLayout rlLookFile;
    @BindView(R.id.rl_look_all_content)
    RelativeLayout rlLookAllContent;
    private AnnoumceBean bean;
    private HttpUtils httpUtils;

    @Override
    protected String getActivityTitle() {
        // bean is null until initData runs; without it the default title is used.
        if(bean != null){
            // Titles over 18 characters are cut: a 20-character title becomes its first 18
            // characters plus ..., while an 18-character title is returned whole.
            if (bean.getNoticeTitle().length() > 18) {
                String title = bean.getNoticeTitle().substring(0, 18);
                return String.valueOf(title + "...");
            }

            return bean.getNoticeTitle();
        }
        return "通告";
    }

    @Override
    protected View onContentView(Bundle savedInstanceState) {
        View rootView = View.inflate(this,R.layout.activity_content_consignee,null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(this);
        Intent intent = getIntent();
        if (intent != null) {
             bean= (AnnoumceBean) intent.getSerializableExtra("item");
            if(bean!=null){
                tvTitleContentConsigneeActivity.setText(bean.getNoticeTitle());
                tvSenderTimeContentConsigneeActivity.setText(bean.getSentTime());

                tvContentContentConsigneeActivity.setText(bean.getNoticeContent());

                tvSenderTimeContentConsigneeActivity.setText(bean.getSentTime());

                tvFileTypeContentConsignessActivity.setText(bean.getNoticeAccessory());

                // Sent once per opening, after the views are filled.
                toAnnoumcementDetail();

                if(TextUtils.isEmpty(bean.getDownloadUrl())){
                    rlLookFile.setVisibility(View.GONE);
                }
                if(TextUtils.isEmpty(bean.getLink())){
                    rlLookAllContent.setVisibility(View.GONE);
                }
            }
        }
    }

    private void toAnnoumcementDetail() {
        // No request is made without a session id.
        if(!TextUtils.isEmpty(MyApplication.getInstance().getSessionId())){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sessionId",MyApplication.getInstance().getSessionId());
            jsonObject.addProperty("noticeId",bean.getNoticeId());
            jsonObject.addProperty("developmentCode",MyApplication.getInstance().getAccountData().getDevelopmentCode());
            try {
                // The read-status callback receives this activity.
                httpUtils.postByContent(Apis.TO_ANNOUMCEMENT_DETAIL,jsonObject.toString(),new ConsigneeReadStatusCallback(this));

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.tv_download_content_consignee_activity, R.id.tv_look_content_consignee_activity,R.id.tv_look_all_content_consignee_activity})
    public void onClick(View view) {
        // super only acts on the back ids, so these clicks pass through it unchanged.
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_download_content_consignee_activity://下载附件
              String  filePath = null;
                // Matched on the attachment name's ending, case-sensitive: names ending in jpg go
                // to the image folder, pdf to the pdf folder, and any other name leaves filePath
                // null.
                if(bean.getNoticeAccessory().endsWith("jpg")){
                    File file = new File(FileUtils.getOrCreateDir("image"));
                    filePath = file.getAbsolutePath();

                }else if(bean.getNoticeAccessory().endsWith("pdf")){
                    File file = new File(FileUtils.getOrCreateDir("pdf"));
                    filePath = file.getAbsolutePath();
                }

                // The callback gets the target folder and the attachment name along with the
                // download address.
                httpUtils.downloadFile(bean.getDownloadUrl(),new ConsigneeDownloadCallback(this,filePath,bean.getNoticeAccessory()));
                break;
            case R.id.tv_look_content_consignee_activity://查看附件
                // Starts as PdfActivity and is re-pointed by extension; names ending in neither
                // jpg nor pdf leave the switch without starting anything.
                Intent intent2 = new Intent(this,PdfActivity.class);
                if(bean.getNoticeAccessory().endsWith("jpg")){
                    intent2.setClass(ConsigneeContentActivity.this,ImageActivity.class);
                }else if(bean.getNoticeAccessory().endsWith("pdf")){
                    intent2.setClass(ConsigneeContentActivity.this,PdfActivity.class);
                }else{
                    break;
                }
                Bundle bundle = new Bundle();
                // The viewer receives the whole announcement under item, the same key this screen
                // reads.
                bundle.putSerializable("item",bean);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
            case R.id.tv_look_all_content_consignee_activity://查看原文
                // An empty link shows a toast instead of a web page.
                if(!TextUtils.isEmpty(bean.getLink())){
                    Intent intent = new Intent();
                    intent.setClass(this,WebViewActivity.class);
                    intent.putExtra("webview_url",bean.getLink());
                    startActivity(intent);
                }else{
                    showToast("无原文可查看");
                }
                break;
        }
    }


}
