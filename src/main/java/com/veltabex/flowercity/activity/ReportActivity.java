/*
 * Lets the user report a seedling info, a shop or a video. On start, getData fetches the report
 * reasons and setData inflates one tappable row per reason into llItem. The rows are kept in list
 * and the first one is preselected. Each row's Boolean tag holds its selected state, which
 * selectItem flips. The enter button collects the selected reasons and the typed content and
 * checks both. confirm then sends them with the id to an endpoint chosen by type and closes the
 * screen on success.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ReportActivity extends BaseTitleActivity {


    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Reason rows in display order. Each row carries a Boolean tag that selectItem and onClick
     * unbox.
     */
    private List<TextView> list = new ArrayList<>();
    /**
     * Report target kind used in confirm: 1 seedling info, 2 shop, 3 video. Any other value goes
     * to the seedling endpoint with all three id parameters null.
     */
    private int type;
    private String id;
    /**
     * Converts a numeric id to a String so initData can always read it back with getStringExtra.
     */
    public static void startActivity(Context context,int type,int id){
        startActivity(context,type,String.valueOf(id));
    }

    public static void startActivity(Context context,int type,String id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("举报");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The reason request sends only the token, so it can start before type and id are read. If
        // the type extra is missing, type keeps its initial value of 0.
        getData();
        type = getIntent().getIntExtra("type",type);
        id = getIntent().getStringExtra("id");
    }



    @Override
    protected void initListener() {

    }

    /**
     * Receives taps on the reason rows, whose listener setData sets to this activity.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_report:
                selectItem((TextView) view);
                break;
        }
    }

    private void selectItem(TextView view) {
        // Relies on setData having tagged the row with a Boolean.
        boolean tag = (Boolean) view.getTag();
        tag = !tag;
        view.setTag(tag);
        // img_62 marks a selected row and img_83 an unselected one.
        Drawable drawable = tag? mContext.getResources().getDrawable(R.drawable.img_62):mContext.getResources().getDrawable(R.drawable.img_83);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        view.setCompoundDrawables(null,null,drawable,null);
    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        tvEnter.setEnabled(false);
        String string = "";
        // Joins the texts of selected rows with commas in list order. Example: rows A, B and C
        // with A and C selected give "A,C".
        for (TextView textView :list){
            if ((Boolean) textView.getTag()){
                string += string.length()>0?",":"";
                string += textView.getText().toString();
            }
        }
        if (TextUtils.isEmpty(string)){
            toast("请选择举报理由");
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtContent.getText())){
            // The content field's hint is reused as the prompt when the field is empty.
            toast(edtContent.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        confirm(string, edtContent.getText().toString());
    }


    /**
     * Loads reasons from common/reportType. The response's list field holds a JSON array of
     * strings, which is parsed with Gson.
     */
    public void getData() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(this)
                .setApiCode("common/reportType")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse data) {
                        dismissLoadingDialog();
                        String list = null;
                        try {
                            list = data.getString("list");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Nothing is shown when the field is missing (a JSONException leaves list
                        // null) or empty.
                        if (TextUtils.isEmpty(list)) return;
                        List<String> reasons = App.getGson().fromJson(list, new TypeToken<List<String>>() {
                        }.getType());
                        setData(reasons);
                    }

                    @Override
                    public void onFail(String code, DefaultResponse data) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext,data);
                    }
                })
                .start(new DefaultResponse());
    }

    private void setData(List<String> reasons) {
        // A null or empty reason list leaves list unchanged and adds no rows.
        if (reasons == null || reasons.size() == 0) return;
        list = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String s :reasons){
            View itemView = inflater.inflate(R.layout.layout_report_item, llItem, false);
            llItem.addView(itemView);
            TextView textView = itemView.findViewById(R.id.tv_report);
            setText(textView,s);
            textView.setOnClickListener(this);
            // The tag must exist before the row can be tapped or read by onClick.
            textView.setTag(false);
            list.add(textView);
        }
        // Preselects the first reason, so onClick's reason check passes unless the user deselects
        // it.
        selectItem(list.get(0));
    }

    public void confirm(String str, String trim) {
        showLoadingDialog();
        // Only the id parameter that matches type carries the id; the other two are null. Example:
        // type 2 sends shop_id=id to Shop/report.
        HttpRequest apiCode = new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("shop_id", type == 2 ? id : null)
                .addParam("info_id", type == 1 ? id : null)
                .addParam("video_id", type == 3 ? id : null)
                .addParam("text_type", str)
                .addParam("content", trim)
                .with(getActivity())
                .setApiCode(type == 1 ? "Seedling/report" : type == 2 ? "Shop/report" : type == 3 ? "Video/report" : "Seedling/report");

        apiCode.setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse data) {
                dismissLoadingDialog();
                tvEnter.setEnabled(true);
                toast(data.message);
                // Closes the screen after showing the server's message.
                finish();
            }

            @Override
            public void onFail(String code, DefaultResponse data) {
                dismissLoadingDialog();
                tvEnter.setEnabled(true);
                HCUtils.loadFail(mContext,data);
            }
        })
                .start(new DefaultResponse());
    }
}
