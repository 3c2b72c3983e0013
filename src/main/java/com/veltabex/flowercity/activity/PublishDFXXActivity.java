/*
 * Looks up a farmer by mobile number, shows the categories that farmer already has, and starts
 * publishing a new category on the farmer's behalf. A search first asks "Brother/isReg": if
 * is_publish is 0, a dialog takes over with this activity as its listener; otherwise the number is
 * used directly. Both routes end in setThisPhone, which records the number in history and calls
 * getData. The shared field thisPhone picks the screen mode: when empty, the stored history chips
 * show; when set, "brother/getFarmerCate" fills two flow layouts. Adding checks
 * "brother/getCateNum", then opens category selection under request code 200, whose result opens
 * PublishNewHMActivity.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.PublishDFXXCheckPhoneDialog;
import com.veltabex.flowercity.model.BrotherMyCateModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.PublishDFXXCheckPhoneListener;
import com.veltabex.flowercity.response.BrotherMyCateResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 发布代发信息
 */
public class PublishDFXXActivity extends BaseTitleActivity implements PublishDFXXCheckPhoneListener {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.fl_cache)
    FlowLayout flCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.fl_my_content)
    FlowLayout flMyContent;
    @BindView(R.id.ll_my_content)
    LinearLayout llMyContent;
    @BindView(R.id.fl_other_content)
    FlowLayout flOtherContent;
    @BindView(R.id.ll_other_content)
    LinearLayout llOtherContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * thisPhone is the number currently loaded, and null or empty means history mode. mobileCode
     * is the verification code; it is sent with the next getFarmerCate request and cleared once
     * that request succeeds.
     */
    private String thisPhone, mobileCode;
    /**
     * History numbers, newest first, mirrored as a JSON array in SharedPreferences under
     * BrotherHistoryMobile; null until loaded or first added.
     */
    private List<String> cacheList;
    /**
     * Set in initView; addItem and setFlCache depend on it to inflate chips.
     */
    private LayoutInflater mInflater;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("发布代发信息");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_dfxx);
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);
    }

    @Override
    protected void initListener() {
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no number loaded there is nothing to reset, so typing in history mode does
                // not trigger a reload on every keystroke.
                if (TextUtils.isEmpty(thisPhone))return;
                String phone = edtPhone.getText().toString();
                // 输入的手机号与当前手机号不同时，清除当前手机号
                if (TextUtils.isEmpty(phone)||!TextUtils.equals(thisPhone,phone)){
                    setThisPhone(null,null);
                }
            }
        });
    }



    @Override
    @OnClick({R.id.tv_clear,R.id.tv_search,R.id.tv_add})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_search:
                // The button stays disabled until isReg answers, so repeated taps cannot start
                // parallel checks; the empty-input return, onSuccess and onFail all re-enable it.
                tvSearch.setEnabled(false);
                String phone = TextUtils.isEmpty(edtPhone.getText())?null
                        :edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    toast("请填写农户手机号");
                    tvSearch.setEnabled(true);
                    return;
                }
                checkPhone(phone);
                break;
            case R.id.tv_clear:
                // Clearing the list in memory, the chips and the stored value together keeps them
                // consistent; a later getCacheData reads "" and leaves the emptied list as it is.
                if (cacheList!=null&&cacheList.size()>0)
                    cacheList.clear();
                setFlCache();
                SharedPreferencesUtils.set(mContext,SharedPreferencesUtils.SpEnum.BrotherHistoryMobile,"");
                break;
            // These chips are wired in addItem, not by @OnClick; the tag carries the chosen
            // BrotherMyCateModel.
            case R.id.tv_item:
                BrotherMyCateModel model = (BrotherMyCateModel) view.getTag();
                PublishDFXXCateInfoActivity.startActivity(mContext,thisPhone,model);
                break;
            case R.id.tv_add:
                // 添加
                startPublish();
                break;
            // History chips come from setFlCache with the number as their tag. Setting the field
            // fires afterTextChanged, which drops a different loaded number before the new check
            // runs.
            case R.id.tv_cache:
                // 设置手机号，并检索
                String tag = (String) view.getTag();
                setText(edtPhone,tag);
                checkPhone(tag);
                break;
        }
    }

    /**
     * 检查已发布品种数量，未达上限时进入分类选择
     */
    private void startPublish() {
        // Loading stays visible until the count request answers; on failure HCUtils.loadFail
        // reports it and nothing opens.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("mobile",thisPhone)
                .with(getActivity())
                .setApiCode("brother/getCateNum")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        int cate_num=0,max_num=0;
                        try {
                            // Missing keys default to 0, and a JSONException leaves both at 0;
                            // with 0 >= 0 the limit dialog shows. So publishing goes on only when
                            // the server sends max_num above cate_num: 3 of 5 proceeds, 5 of 5
                            // stops.
                            cate_num = response.getInt("cate_num",0);
                            max_num = response.getInt("max_num",0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (cate_num>=max_num) {
                            showMaxCountDialog(cate_num,max_num);
                            return;
                        }
                        // 分类选择
                        SelectClassActivity.startActivity(PublishDFXXActivity.this,thisPhone,200);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * Only max_num appears in the message; cate_num is accepted but not shown.
     */
    private void showMaxCountDialog(int cate_num, int max_num) {
        new CommonDialog.Builder(mContext)
                .setMessage("当前苗农已经发布达到"+max_num+"个品种")
                .setNegativeButton("确定",(dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 设置页面数据
     * @param myCateList 我的分类
     * @param otherCateList 其他分类
     */
    private void setViewData(List<BrotherMyCateModel> myCateList, List<BrotherMyCateModel> otherCateList) {
        // Rebuilds both sections from scratch, so chips from a previous farmer never remain. A
        // section stays hidden when its list is null or empty.
        llCache.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        llMyContent.setVisibility(View.GONE);
        llOtherContent.setVisibility(View.GONE);
        flMyContent.removeAllViews();
        flOtherContent.removeAllViews();
        if (myCateList!=null&&myCateList.size()>0){
            for (BrotherMyCateModel model : myCateList) {
                addItem(model,flMyContent);
            }
            llMyContent.setVisibility(View.VISIBLE);
        }
        if (otherCateList!=null&&otherCateList.size()>0){
            for (BrotherMyCateModel model : otherCateList) {
                addItem(model,flOtherContent);
            }
            llOtherContent.setVisibility(View.VISIBLE);
        }
    }

    private void addItem(BrotherMyCateModel model,FlowLayout flowLayout){
        // Null entries are skipped without a chip.
        if (model == null)return;
        // Inflating with the parent but attachToRoot false gives the item the flow layout's
        // params, then addView attaches it.
        View view = mInflater.inflate(R.layout.layout_publish_dfxx_cate_item, flowLayout,false);
        TextView textView = view.findViewById(R.id.tv_item);
        textView.setText(model.getCate_name());
        textView.setTag(model);
        // Clicks route back to onClick's tv_item case.
        textView.setOnClickListener(this);
        flowLayout.addView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. When data or its "model" extra is absent, model becomes null
        // and startPublishNewHM returns without opening anything.
        if (requestCode==200){
            SelectClassModel model = data!=null&&data.hasExtra("model")?
                    (SelectClassModel)data.getSerializableExtra("model"):null;
            startPublishNewHM(model);
        }
    }

    private void startPublishNewHM(SelectClassModel model) {
        if (model == null){
            return;
        }
        PublishNewHMActivity.startActivity(mContext,model,thisPhone);
    }

    /**
     * 设置当前的手机号
     */
    public void setThisPhone(String thisPhone,String mobileCode) {
        // Every route that settles on a number passes through here. With null, addHistory returns
        // at once and getData shows history.
        this.thisPhone = thisPhone;
        this.mobileCode = mobileCode;
        addHistory(thisPhone);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // An empty number switches to history mode instead of requesting.
        if (TextUtils.isEmpty(thisPhone)){
            getCacheData();
            return;
        }
        // Sections are cleared before the request so the previous farmer's chips do not show while
        // loading.
        llCache.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        llMyContent.setVisibility(View.GONE);
        flMyContent.removeAllViews();
        llOtherContent.setVisibility(View.GONE);
        flOtherContent.removeAllViews();

        // The add button is visible only while a number is loaded; getCacheData hides it again.
        tvAdd.setVisibility(View.VISIBLE);
        showLoadingDialog();
        new HttpRequest<BrotherMyCateResponse>()
                .addParam("token", App.getToken())
                .addParam("mobile",thisPhone)
                .addParam("captcha",mobileCode)
                .with(getActivity())
                .setApiCode("brother/getFarmerCate")
                .setListener(new HttpRequest.OnNetworkListener<BrotherMyCateResponse>() {
                    @Override
                    public void onSuccess(BrotherMyCateResponse response) {
                        dismissLoadingDialog();
                        // The code is used once, so later reloads such as onResume send no
                        // captcha.
                        if (mobileCode!=null)
                            mobileCode=null;
                        setViewData(response.getMyCate(),response.getOtherCate());
                    }

                    @Override
                    public void onFail(String msg, BrotherMyCateResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new BrotherMyCateResponse());
    }

    @Override
    public void checkPhone(String phone,String code) {
        setThisPhone(phone,code);
    }

    /**
     * 确认该手机号用户是否注册过农户
     * @param phone 手机号
     */
    public void checkPhone(String phone) {
        // Shared by the search button and the history chips.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("mobile",phone)
                .with(getActivity())
                .setApiCode("Brother/isReg")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        tvSearch.setEnabled(true);
                        try {
                            // A missing is_publish counts as 0 and opens the dialog. On
                            // JSONException neither branch runs, so the page is unchanged apart
                            // from the re-enabled button.
                            int is_publish = response.getInt("is_publish",0);
                            if (is_publish==0){
                                // 显示弹窗
                                showCheckPhoneDialog(phone);
                            }else {
                                // 搜索
                                setThisPhone(phone,null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                        tvSearch.setEnabled(true);
                    }
                }).start(new DefaultResponse());
    }

    private void showCheckPhoneDialog(String phone) {
        // The activity is the dialog's listener, so its checkPhone(phone, code) leads back to
        // setThisPhone.
        PublishDFXXCheckPhoneDialog dialog = new PublishDFXXCheckPhoneDialog(this);
        dialog.setListener(this);
        dialog.setMobile(phone);
        dialog.show();
    }

    /**
     * 显示历史手机号
     */
    private void getCacheData() {
        // Hides the content area and the add button before showing history.
        llContent.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        String cache_str = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.BrotherHistoryMobile, "");
        // An empty stored string leaves the in-memory cacheList untouched rather than resetting
        // it.
        if (!TextUtils.isEmpty(cache_str)){
            cacheList = App.getGson().fromJson(cache_str,new TypeToken<List<String>>(){}.getType());
        }
        setFlCache();
    }

    /**
     * 添加历史手机号
     * @param phone 手机号
     */
    private void addHistory(String phone) {
        // A number already present moves to the front, for example [A, B, C] plus B gives [B, A,
        // C]; a new number is prepended. There is no size limit. The whole list is then redrawn
        // and stored again.
        if (TextUtils.isEmpty(phone))return;
        if (cacheList!=null&&cacheList.size()>0){
            int index = -1;
            for (int i=0;i<cacheList.size();i++){
                if (TextUtils.equals(cacheList.get(i),phone))
                    index = i;
            }
            if (index != -1){
                cacheList.remove(index);
            }
            cacheList.add(0,phone);
        }else {
            // Reached when the list is null or empty.
            cacheList = new ArrayList<>(1);
            cacheList.add(phone);
        }
        setFlCache();
        SharedPreferencesUtils.set(mContext,SharedPreferencesUtils.SpEnum.BrotherHistoryMobile,App.getGson().toJson(cacheList));
    }

    /**
     * 设置缓存
     */
    private void setFlCache() {
        // The chips are rebuilt from cacheList each time; an empty list hides the whole history
        // section.
        if (flCache.getChildCount()>0)
            flCache.removeAllViews();
        if (cacheList == null||cacheList.size() == 0){
            llCache.setVisibility(View.GONE);
            return;
        }
        llCache.setVisibility(View.VISIBLE);
        for (int i=0;i<cacheList.size();i++){
            View view = mInflater.inflate(R.layout.layout_publish_dfxx_cache_item, flCache,false);
            TextView textView = view.findViewById(R.id.tv_cache);
            textView.setText(cacheList.get(i));
            // The tag carries the number for onClick's tv_cache case.
            textView.setTag(cacheList.get(i));
            textView.setOnClickListener(this);
            flCache.addView(view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the activity returns to the foreground, for example after a publish
        // screen closes: the category list when a number is loaded, otherwise the history.
        getData();
    }
}
