/*
 * Shows one product's details and lets the user send a message about it to a phone number.
 * onCreate inflates and binds the views, then posts the wealthId from the launching intent, with
 * the session id, to the product-detail API. updateUI fills the views from a ProductDetailBean and
 * stores the product's message and productId, which later steps depend on. The business button
 * opens the confirmation dialog only when message is non-empty and the typed number passes both
 * phone checks. sendMessage posts the session, wealthId, phone, productId and content fields to
 * the send-message API.
 */
package com.unicom.xiaozhi.controller.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.base.BaseActivity;
import com.unicom.xiaozhi.network.Apis;
import com.unicom.xiaozhi.network.HttpUtils;
import com.unicom.xiaozhi.network.NetBean.ProductDetailBean;
import com.unicom.xiaozhi.util.DeviceUtils;
import com.unicom.xiaozhi.util.ImageLoadUtils;
import com.unicom.xiaozhi.util.TextDrawableHelper;

public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.fl_flow_product_activity) FrameLayout flBack;
    @BindView(R.id.tv_flow_product_activity) TextView tvTitle;
    @BindView(R.id.iv_product_detail_activity) ImageView imageView;
    @BindView(R.id.tv_title_detail_activity) TextView tvTitleDetail;
    @BindView(R.id.tv_title_tips_activity) TextView tvTitleTips;
    @BindView(R.id.tv_product_sale_activity) TextView tvProductSale;
    @BindView(R.id.tv_product_rule_activity) TextView tvProductRule;
    @BindView(R.id.tv_product_characties_activity) TextView tvProductCharacties;
    @BindView(R.id.tv_product_tips_activity) TextView tvProductTips;
    @BindView(R.id.tv_do_business_detail_activity) TextView tvBtnBusiness;
    @BindView(R.id.tv_price_product_detail_activity) TextView tvPrice;
    @BindView(R.id.tv_recommend_count_product_detail_activity) TextView tvRecommendCount;
    @BindView(R.id.tv_fit_detail_activity) TextView tvFit;
    @BindView(R.id.tv_name_detail_activity) TextView tvName;
    @BindView(R.id.tv_content_product_sale_activity) TextView tvSale;
    @BindView(R.id.tv_content_product_rule_activity) TextView tvRule;
    @BindView(R.id.tv_content_product_characties_activity) TextView tvCharacties;
    @BindView(R.id.tv_content_product_tips_activity) TextView tvTips;
    @BindView(R.id.et_input_num_product_activity) EditText etInput;

    /**
     * Taken from the launching intent's "wealthId" extra; it is null when the extra is absent and
     * is sent as-is in the detail request.
     */
    String wealthId;
    String productId;
    private HttpUtils httpUtils;
    /**
     * Text for the confirmation dialog, set from the detail response in updateUI; while it is null
     * or empty, a valid number on the business button leads to nothing.
     */
    String message;
    /**
     * Last number typed into etInput, trimmed, kept after the button press.
     */
    String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView sets the content view and binds the fields, so initData's
        // request and anything that writes to the views must come after it.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // The second setSoftInputMode call replaces this one, so it carries both the hidden state
        // and ADJUST_PAN.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_product_flow_detail);
        ButterKnife.bind(this);

        // The trailing location picks the side of the text the drawable goes on; the two
        // numbers before it are the drawable's width and height.
        TextDrawableHelper.setCompoundDrawable(this,tvTitleDetail,R.drawable.decorate,4,16,TextDrawableHelper.DRAWABLE_LEFT);
        TextDrawableHelper.setCompoundDrawable(this,tvTitleTips,R.drawable.decorate,4,16,TextDrawableHelper.DRAWABLE_LEFT);
        TextDrawableHelper.setCompoundDrawable(this,tvProductSale,R.drawable.product_sale,14,14,TextDrawableHelper.DRAWABLE_LEFT);
        TextDrawableHelper.setCompoundDrawable(this,tvProductRule,R.drawable.product_rule,14,14,TextDrawableHelper.DRAWABLE_LEFT);
        TextDrawableHelper.setCompoundDrawable(this,tvProductCharacties,R.drawable.product_characteristic,14,14,TextDrawableHelper.DRAWABLE_LEFT);
        TextDrawableHelper.setCompoundDrawable(this,tvProductTips,R.drawable.product_tips,14,14,TextDrawableHelper.DRAWABLE_LEFT);
        TextDrawableHelper.setCompoundDrawable(this,etInput,R.drawable.address_list,25,25,TextDrawableHelper.DRAWABLE_RIGHT);
    }

    private void initData() {
        // The HTTP helper must exist before getProductDetail, which posts through it.
        httpUtils = new HttpUtils<>("ProductDetailActivity");

        if (getIntent()!=null){
            wealthId = getIntent().getStringExtra("wealthId");
            getProductDetail(wealthId);
        }
    }

    private void initListener() {

    }

    @OnClick({R.id.fl_flow_product_activity, R.id.tv_do_business_detail_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_flow_product_activity:
                finish();
                break;
            case R.id.tv_do_business_detail_activity:
                // Validation runs in three steps: empty, then isMobileNumber, then
                // isValidPhoneNumber. The last two show the same toast, so the user cannot tell
                // which check failed.
                phone = etInput.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                }else  {
                    if (!DeviceUtils.isMobileNumber(phone)){
                        showToast("您输入的手机号码有误");
                    }else if (!DeviceUtils.isValidPhoneNumber(phone)) {
                        showToast("您输入的手机号码有误");
                    }else {
                        // An empty message means updateUI has not filled it yet or the response
                        // carried none, so the click is silently ignored.
                        if (!TextUtils.isEmpty(message)) {
                            showDialog(message);
                        }
                    }
                }


                break;
        }
    }

    private void getProductDetail(String wealthId) {
        try {
            // Request body is {"wealthId": ..., "sessionId": ...}; any exception while building or
            // posting is printed and swallowed, so the views keep their initial content.
            JsonObject entity = new JsonObject();
            entity.addProperty("wealthId", wealthId);
            entity.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            httpUtils.postByContent(Apis.GET_FLOW_PRODUCTS_DETAIL, entity.toString(),
                    new ProductDetailCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void updateUI(ProductDetailBean productBean){
        // These two values are kept for the dialog and for the send step; updateUI is the only
        // place in this class that sets them.
        message = productBean.getMessage();
        productId = productBean.getProductId();

        ImageLoadUtils.displayImageWithPlaceholder(productBean.getProductImg(),imageView,R.drawable.default_picture);
        // Example: a price of 30 shows as "¥30".
        tvPrice.setText(String.valueOf("¥" + productBean.getProductPrice()));
        // Three lines: fit user, then commission with 元, then price with unit; e.g. "A", 5, 30,
        // "/m" gives "A\n5元\n30/m". A null getter value is concatenated as the text "null".
        tvFit.setText(String.valueOf(productBean.getFitUser() + "\n" + productBean.getCommission() + "元" + "\n" + productBean.getProductPrice() + productBean.getUnit()));
        tvName.setText(productBean.getProductName());
        // Html.fromHtml colours the label and the suffix gray and only the recommend count red,
        // e.g. a count of 12 is the one red part.
        tvRecommendCount.setText(Html.fromHtml("<font color=\"gray\">已推荐</font>"+"<font color=\"red\">"+productBean.getRecommendCnt()+"</font>"+"<font color=\"gray\">人</font>"));
        tvSale.setText(productBean.getSalePoint());
        tvRule.setText(productBean.getCommissionRules());
        tvCharacties.setText(productBean.getProductFeature());
        tvTips.setText(productBean.getFriendlyTips());
    }

    public void showDialog(String message) {

        // Builds the dialog from a custom layout and style; both listener classes get this
        // activity and the dialog itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(ProductDetailActivity.this, R.style.message_dialog);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_1, null);

        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tv_message_dialog);
        TextView tvBtn = (TextView) dialogView.findViewById(R.id.tv_btn_dialog);

        tvMessage.setText(message);

        builder.setView(dialogView);
        // Not cancelable: back presses and outside taps do not dismiss it, so closing it is left
        // to the code the two listeners run.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();

        /**
         * 发送短信
         */
        tvBtn.setOnClickListener(new DialogConfirmListener(this,alertDialog));

        /**
         *取消
         */
        dialogView.findViewById(R.id.iv_cancel_diglog).setOnClickListener(new DialogCancelListener(this,alertDialog));


        // isDestroyed exists only from API 17, so older devices show the dialog unconditionally.
        // Newer ones skip it once the activity is destroyed, because showing on that window would
        // fail.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1){
            alertDialog.show();
        }else {
            if (!isDestroyed()){
                alertDialog.show();
            }
        }
    }

    /**
     * Posts sessionId, wealthId, phone, productId and content to the send-message API; as in
     * getProductDetail, errors while building or posting are only printed.
     */
    final void sendMessage(String wealthId,String phone,String productId,String content) {
        try {
            JsonObject entity = new JsonObject();
            entity.addProperty("sessionId", MyApplication.getInstance().getSessionId());
            entity.addProperty("wealthId", wealthId);
            entity.addProperty("phone", phone);
            entity.addProperty("productId", productId);
            entity.addProperty("content", content);
            httpUtils.postByContent(Apis.SEND_MESSAGE, entity.toString(),
                    new SendMessageCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
