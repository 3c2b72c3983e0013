/*
 * Shows one news article chosen by the "news_id" intent extra. initData fetches it from
 * "Info/detail", converts its HTML through HtmlFormat into the WebView, and setView fills in the
 * title, time, read count and like state. A tap on the like icon or its count calls zan, which
 * flips is_zan and zan_num in the local model, then calls "Info/zan". It flips them back if that
 * call fails and redraws the views only when it succeeds. The top-right image opens a type-8 share
 * dialog for the same news id.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.NewsModel;
import com.veltabex.flowercity.response.NewsDetailResponse;
import com.veltabex.flowercity.response.NewsInfoResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.HtmlFormat;

public class NewsDetailActivity extends BaseTitleActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.rl_zan)
    RelativeLayout rlZan;
    /**
     * Defaults to 0; initView fills it from the intent before initData sends it as info_id.
     */
    private int news_id;
    private NewsModel model;

    /**
     * Launch helper; it stores the id under the same "news_id" key that initView reads.
     */
    public static void startActivity(Context context, int news_id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("news_id", news_id);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getRightImg().setImageResource( R.drawable.img_119);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_news_detail);
    }

    @Override
    protected void initView() {
        // When the extra is absent, the current field value (0) is kept, so the request asks for
        // info_id 0.
        news_id = getIntent().getIntExtra("news_id", news_id);
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener; onClick below picks out the right image from the
        // views it handles.
        getRightImg().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onClick(View view) {
        // Super runs first, so the base class still handles its own views before the share check.
        super.onClick(view);
        if (view == getRightImg()) {
            new ShareDialog(mContext).setType(8, news_id);
        }
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<NewsDetailResponse>()
                .with(getActivity())
                .setApiCode("Info/detail")
                .addParam("token", App.getToken())
                .addParam("info_id", news_id)
                .setListener(new HttpRequest.OnNetworkListener<NewsDetailResponse>() {
                    @Override
                    public void onSuccess(NewsDetailResponse response) {
                        // The model is stored even when null; setView then returns early and the
                        // article fields stay unfilled.
                        model = response.getModel();
                        if (model != null&&model.getContent()!=null) {
                            String data = HtmlFormat.getNewContent(model.getContent());
                            // With a null base URL, the formatted HTML is loaded as UTF-8
                            // text/html data.
                            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                        }
                        setView();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, NewsDetailResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                }).start(new NewsDetailResponse());
    }


    /**
     * Does nothing until the detail request has produced a model.
     */
    private void zan() {
        if (model == null) {
            return;
        }
        // Both like controls are disabled until the request ends, so a second toggle cannot start
        // meanwhile; both callbacks enable them again.
        ivZan.setEnabled(false);
        tvZanNum.setEnabled(false);
        showLoadingDialog();
        // Optimistic toggle, e.g. is_zan 0 and zan_num 5 become is_zan 1 and zan_num 6; tapping
        // from that state gives 0 and 5 again.
        model.setIs_zan(model.getIs_zan() == 1 ? 0 : 1);
        model.setZan_num(model.getZan_num() + (model.getIs_zan() == 1 ? 1 : -1));
        new HttpRequest<NewsInfoResponse>()
                .with(mContext)
                .setApiCode("Info/zan")
                .addParam("token", App.getToken())
                .addParam("info_id", model.getInfo_id())
                .setListener(new HttpRequest.OnNetworkListener<NewsInfoResponse>() {
                    @Override
                    public void onSuccess(NewsInfoResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                        ivZan.setEnabled(true);
                        tvZanNum.setEnabled(true);
                        // The views are redrawn only here, so during the request and after a
                        // failure the screen still shows the state from before the tap.
                        setView();
                    }

                    @Override
                    public void onFail(String message, NewsInfoResponse response) {
                        dismissLoadingDialog();
                        // Applying the same toggle again undoes the optimistic change, e.g. is_zan
                        // 1 and zan_num 6 go back to 0 and 5.
                        model.setIs_zan(model.getIs_zan() == 1 ? 0 : 1);
                        model.setZan_num(model.getZan_num() + (model.getIs_zan() == 1 ? 1 : -1));
                        HCUtils.loadFail(mContext, response);
                        ivZan.setEnabled(true);
                        tvZanNum.setEnabled(true);
                    }
                }).start(new NewsInfoResponse());
    }


    @OnClick({R.id.iv_zan, R.id.tv_zan_num})
    public void onViewClicked(View view) {
        // The like icon and the count text both lead to the same toggle.
        switch (view.getId()) {
            case R.id.iv_zan:
            case R.id.tv_zan_num:
                zan();
                break;
        }
    }

    /**
     * Draws every article field from the model; with no model it leaves the views as they are.
     */
    private void setView() {
        if (model == null) {
            return;
        }
        Drawable drawable = mContext.getResources().getDrawable(model.getIs_zan() == 1 ? R.drawable.img_58 : R.drawable.img_57);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic
        // minimum size first or the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvZanNum.setCompoundDrawables(drawable, null, null, null);
        tvZanNum.setTextColor(mContext.getResources().getColor(model.getIs_zan() == 1 ? R.color.text_color4A6FCC : R.color.text_color6));
        ivZan.setImageResource(model.getIs_zan() == 1 ? R.drawable.yi_dazan : R.drawable.wei_dazan);
        // The like area is made visible only here, once a model exists.
        rlZan.setVisibility(View.VISIBLE);
        ivZan.setVisibility(View.VISIBLE);
        setText(tvTitle, model.getInfo_title());
        setText(tvTime, model.getCreatetime());
        setText(tvZanNum, String.valueOf(model.getZan_num()));
        setText(tvLookNum, String.valueOf(model.getRead_num()));
    }
}
