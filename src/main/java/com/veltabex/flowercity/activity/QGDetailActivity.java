/*
 * Shows one purchase request loaded from the server and lets the user send a price offer for it.
 * initData reads the request id from the launching intent, starts the detail request that fills
 * model and renders it through setView, and parses a bundled address file into a three-level
 * picker. Every click except back is ignored until model is loaded. An offer is checked in enter,
 * its images go first through UploadListImgUtils, whose callbacks lead to publish, and on success
 * the form is reset. Phone lookup runs a score request, then a confirmation dialog, then the
 * number request.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.CompressImgUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.CircleImageView;
import com.google.gson.Gson;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.PhoneScoreModel;
import com.veltabex.flowercity.model.Province;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.interfaces.AddMediaListener;
import com.veltabex.flowercity.response.PhoneScoreResponse;
import com.veltabex.flowercity.response.SeedlingResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.AddMediaView;
import com.veltabex.flowercity.view.PriceEditText;
import com.yanzhenjie.permission.AndPermission;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 求购详情
 */
public class QGDetailActivity extends BaseActivity implements UploadListImgUtils.UploadListener, AddMediaListener {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_ggyq)
    TextView tvGgyq;
    @BindView(R.id.tv_qgms)
    TextView tvQgms;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.edt_bcsm)
    EditText edtBcsm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qgrq)
    TextView tvQgrq;
    @BindView(R.id.tv_ybj)
    TextView tvYbj;
    @BindView(R.id.tv_qgqx)
    TextView tvQgqx;
    @BindView(R.id.tv_qgsl)
    TextView tvQgsl;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_ymd)
    TextView tvYmd;
    @BindView(R.id.ll_tag)
    View llTag;
    @BindView(R.id.iv_cheng)
    ImageView ivCheng;
    @BindView(R.id.iv_meng)
    ImageView ivMeng;
    @BindView(R.id.tv_scj)
    TextView tvScj;
    @BindView(R.id.tv_dhj)
    TextView tvDhj;
    @BindView(R.id.edt_price)
    PriceEditText edtPrice;
    @BindView(R.id.tv_goin)
    TextView tvGoin;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    /**
     * Sent as price_type by publish; it changes only through setBjType and goes back to 0 after a
     * successful offer.
     */
    private int bjType = 0; //  0=市场价 1=定，y议价
    @BindView(R.id.add_media_view)
    AddMediaView addMediaView;

    /**
     * Id of the shown request, sent as info_id in every request here and also passed to the share
     * dialog and the report screen.
     */
    private int qg_id;
    /**
     * Created on the first submit that has images and reused after that, with this activity as its
     * listener.
     */
    private UploadListImgUtils uploadListImgUtils;
    /**
     * Matched in onActivityResult to spot results coming back from the image picker.
     */
    private final int REQUEST_CODE_IMAGE = 101;

    /**
     * Null until the detail request succeeds; setView, onClick and collect all return early while
     * it is null.
     */
    private SeedlingModel model;
    /**
     * Built only when parseCity succeeds, so if the address data fails to load, tapping the
     * address field does nothing.
     */
    private OptionsPickerView addressView;
    /**
     * provinceList, cityList and areaList are parallel: index i in each belongs to the same
     * province, and areaList.get(i).get(j) holds the counties of city j of that province.
     */
    private ArrayList<Province> provinceList;
    private ArrayList<List<Province.CityBean>> cityList;
    private ArrayList<List<List<Province.CountiesBean>>> areaList;
    private JSONArray array;
    private PermissionSetting mSetting;
    private DefaultRationale mRationale;

    /**
     * Puts the id under the "qg_id" key, the same key initData reads back.
     */
    public static void startActivity(Context context, int qg_id) {
        Intent intent = new Intent(context, QGDetailActivity.class);
        intent.putExtra("qg_id", qg_id);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_qg_detail);
    }

    @Override
    protected void initView() {
        // Sets the default price type so the first toggle is highlighted when the screen opens.
        setBjType(0);
    }

    @Override
    protected void initData() {
        // If the extra is missing, the field's current value (0 on a new instance) is kept.
        qg_id = getIntent().getIntExtra("qg_id", qg_id);
        addMediaView.setListener(this);
        // getData returns at once and fills model later, while readCityList parses the address
        // file on this thread before initData returns.
        getData();
        readCityList();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Renders model into the views and returns early while it is null. Status 1 gets background
     * bg_29, and statuses 0, 2, 10 and 20 get bg_31. Any other status leaves tvState as the layout
     * set it.
     */
    private void setView() {
        if (model == null) {
            return;
        }
        setText(tvName, model.getCate_name());

        if (model.getStatus() == 0) {
            tvState.setText("待审核");
            tvState.setBackgroundResource(R.drawable.bg_31);
        } else if (model.getStatus() == 1) {
            tvState.setText("报价中");
            tvState.setBackgroundResource(R.drawable.bg_29);
        } else if (model.getStatus() == 2) {
            tvState.setText("已下架");
            tvState.setBackgroundResource(R.drawable.bg_31);
        } else if (model.getStatus() == 10) {
            tvState.setText("已拒绝");
            tvState.setBackgroundResource(R.drawable.bg_31);
        } else if (model.getStatus() == 20) {
            tvState.setText("已结束");
            tvState.setBackgroundResource(R.drawable.bg_31);
        }

        setText(tvQgrq, "求购日期：" + model.getCreatetime());
        setText(tvYbj, model.getOffer_num() + "人已报价");
        // end_date values 1, 2 and 3 each get their own label, and every other value, 0 included,
        // falls through to the last label.
        setText(tvQgqx, "求购期限：" + (model.getEnd_date() == 1 ? "半个月" : model.getEnd_date() == 2 ? "一个月" : model.getEnd_date() == 3 ? "三个月" : "一星期"));
        setText(tvQgsl, "求购数量：" + model.getNumber() + model.getUnit_title());
        setText(tvType, model.getUnit_name());
        setText(tvGgyq, "规格要求：" + (TextUtils.isEmpty(model.getSpec()) ? "无" : model.getSpec()));
        // cate_type 1 switches the label in front of the address, and the address text follows
        // either way.
        setText(tvYmd, (model.getCate_type() == 1 ? "收货地址：" : "用 苗 地：") + model.getAddress());
        setText(tvQgms, "求购描述：" + model.getContent());

        loadImg(ivHead, model.getAvatar());
        setText(tvUserName, model.getNickname());

        // Icon, text and color all come from is_collect: 1 gives the collected look (img_54,
        // orange), anything else the plain look. collect repeats this after toggling.
        Drawable drawable = mContext.getResources().getDrawable(model.getIs_collect() == 1 ? R.drawable.img_54 : R.drawable.img_53);
        // setCompoundDrawables draws with the drawable's bounds as they stand, so the bounds are
        // set to the drawable's minimum size before it is attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);
        tvCollect.setText(model.getIs_collect() == 1 ? "已收藏" : "收藏");
        tvCollect.setTextColor(mContext.getResources().getColor(model.getIs_collect() == 1 ? R.color.bg_FFA127 : R.color.text_color9));

        App.setCheng(mContext,ivCheng,model.getCredit_grade());
        ivMeng.setVisibility(model.getShop() != null && model.getShop().getIs_union() == 1 ? View.VISIBLE : View.GONE);
        // Set last because it reads the visibility of both badge views, so the tag row shows only
        // when at least one badge is visible.
        llTag.setVisibility(ivCheng.getVisibility() == View.VISIBLE || ivMeng.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Back works at any time, but every other action needs model, since each one reads model or
     * acts on a request that has not loaded yet.
     */
    @OnClick({R.id.tv_title_left, R.id.tv_phone, R.id.tv_report,R.id.tv_chat, R.id.tv_collect, R.id.tv_buy, R.id.ll_user, R.id.tv_scj, R.id.tv_dhj, R.id.tv_select_address, R.id.iv_share})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_left) {
            onBackPressed();
            return;
        }
        if(model==null) return;
        switch (view.getId()) {
            case R.id.tv_phone:
                getPhoneScore();
                break;
            case R.id.iv_share:
                new ShareDialog(mContext).setType(4,qg_id);
                break;
            case R.id.tv_select_address:
                CommonUtils.hideKeyboard(edtPrice, this);
                if (addressView != null) {
                    addressView.show();
                }
                break;
            case R.id.ll_user:
                // resource_type 1 opens one user page and any other value opens the shop page,
                // both keyed by resource_user_id.
                if (model.getResource_type() == 1) {
                    HMXGUserActivity.startActivity(mContext, model.getResource_user_id());
                } else {
                    ShopActivity.startActivity(mContext, model.getResource_user_id());
                }
                break;
            case R.id.tv_report:
                ReportActivity.startActivity(mContext,1,qg_id);
                break;
            case R.id.tv_chat:
                ChatUtils.starPrivateChat(mContext,model);
                break;
            case R.id.tv_collect:
                collect();
                break;
            case R.id.tv_buy:
                enter();
                break;
            case R.id.tv_scj:
                setBjType(0);
                break;
            case R.id.tv_dhj:
                setBjType(1);
                break;
        }
    }

    /**
     * Disables the phone button and shows loading. On success getPhoneHint takes over and decides
     * when to restore both. On failure they are restored here.
     */
    private void getPhoneScore(){
        tvPhone.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<PhoneScoreResponse>()
                .with(getActivity())
                .setApiCode("score/getPhoneScore")
                .addParam("token", App.getToken())
                .addParam("info_id", qg_id)
                .addParam("get_original_mobile", 0)//是否获取原号码
                .addParam("type", 1)
                .setListener(new HttpRequest.OnNetworkListener<PhoneScoreResponse>() {
                    @Override
                    public void onSuccess(PhoneScoreResponse response) {
                        getPhoneHint(response.getModel());
                    }

                    @Override
                    public void onFail(String msg, PhoneScoreResponse response) {
                        dismissLoadingDialog();
                        tvPhone.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new PhoneScoreResponse());
    }

    /**
     * A null score model skips the dialog and goes straight to getPhone, which handles the loading
     * dialog and button state itself. The cost line is added only when need_score > 0 and
     * is_need_get == 1, for example need_score 5 with is_need_get 1. The positive button checks
     * only need_score against score_num: with need_score 10 and score_num 3 it opens
     * ScorePayActivity, otherwise it fetches the number.
     */
    private void getPhoneHint(PhoneScoreModel model){
        if(model==null){
            getPhone();
            return;
        }
        dismissLoadingDialog();
        tvPhone.setEnabled(true);
        String str = model.getNeed_score()>0&&model.getIs_need_get()==1?"联系时，请说在\n网上花木城看到的\n查看求购号码将扣除"+model.getNeed_score()+"积分":"联系时，请说在\n网上花木城看到的";
        dismissLoadingDialog();
        tvPhone.setEnabled(true);
        new CommonDialog
                .Builder(mContext)
                .setCancelable(false)
                .setMessage(str)
                .setPositiveButton(model.getNeed_score()>model.getScore_num()?"获取积分":"拨打",(dialog, which) -> {
                            dialog.dismiss();
                            if(model.getNeed_score()>model.getScore_num()){
                                startActivity(new Intent(this,ScorePayActivity.class));
                            }else{
                                getPhone();
                            }
                        }
                )
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Sends the same parameters as the score request to a different endpoint and reads "phone"
     * from the response. If that read throws, phone stays null and is still passed to callPhone.
     */
    private void getPhone() {
        showLoadingDialog();
        tvPhone.setEnabled(false);
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("Seedling/getMobile")
                .addParam("token", App.getToken())
                .addParam("info_id", qg_id)
                .addParam("get_original_mobile", 0)//是否获取原号码
                .addParam("type", 1)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        tvPhone.setEnabled(true);
                        String phone=null;
                        try {
                            phone = response.getString("phone");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonUtils.callPhone(mContext,phone);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvPhone.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * On success the flag is flipped locally rather than read back from the server, so the shown
     * state follows the number of successful calls. For example, is_collect 0 becomes 1 and the
     * icon, text and color switch to the collected look.
     */
    private void collect() {
        if (model == null) {
            return;
        }
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("info_id", qg_id)
                .addParam("type", 1)
                .with(getActivity())
                .setApiCode("Seedling/collectOrCancel")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        model.setIs_collect(model.getIs_collect() == 0 ? 1 : 0);
                        Drawable drawable = mContext.getResources().getDrawable(model.getIs_collect() == 1 ? R.drawable.img_54 : R.drawable.img_53);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvCollect.setCompoundDrawables(null, drawable, null, null);
                        tvCollect.setText(model.getIs_collect() == 1 ? "已收藏" : "收藏");
                        tvCollect.setTextColor(mContext.getResources().getColor(model.getIs_collect() == 1 ? R.color.bg_FFA127 : R.color.text_color9));
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }


    /**
     * The buy button is disabled first, and each failed check enables it again before returning.
     * The checks run in this order: status must be 1, a price must be entered, an address must be
     * picked, and images are required when offer_ask is 1. With no images the offer is published
     * right away with a null image path. Otherwise the images are uploaded and publish runs from
     * uploadSucceed.
     */
    private void enter() {
        tvBuy.setEnabled(false);
        if (model.getStatus() != 1) {
            // The toast reuses whatever status label setView wrote, so the message names the
            // current state.
            toast(tvState.getText().toString());
            tvBuy.setEnabled(true);
            return;
        }
        if(TextUtils.isEmpty(edtPrice.getText())){
            tvBuy.setEnabled(true);
            toast("请输入报价");
            return;
        }
        if(TextUtils.isEmpty(tvSelectAddress.getText())){
            tvBuy.setEnabled(true);
            toast("请选择苗源地");
            return;
        }
        if (model.getOffer_ask() == 1 && addMediaView.isEmpty()) {
            tvBuy.setEnabled(true);
            toast("报价必须带上图片");
            return;
        }
        if(addMediaView.isEmpty()){
            publish(null);
        }else{
            showLoadingDialog();
            if (uploadListImgUtils == null) {
                uploadListImgUtils = new UploadListImgUtils(mContext, this);
            }
            uploadListImgUtils.startUpload(addMediaView.getImagePathList());
        }
    }

    /**
     * The uploader's combined imagePath is sent as offer_images. The loading dialog shown in enter
     * stays up until publish finishes.
     */
    @Override
    public void uploadSucceed(String imagePath, List<String> localPathList) {
        publish(imagePath);
    }

    /**
     * Ends the submit begun in enter by hiding loading and enabling the buy button again, so the
     * user can retry.
     */
    @Override
    public void uploadFailed(String message) {
        toast(message);
        dismissLoadingDialog();
        tvBuy.setEnabled(true);
    }

    /**
     * Sends the offer with the price from PriceEditText, the current bjType, the picked address
     * text and the optional image path. On success the form is cleared and bjType is reset to 0.
     * The response's info_id, 0 if missing or unreadable, opens MyQGDetailActivity only when it is
     * greater than 0.
     */
    private void publish(String imagePath) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("Seedling/offer")
                .addParam("token", App.getToken())
                .addParam("info_id", qg_id)
                .addParam("offer_unit_price", edtPrice.getPrice())//报价
                .addParam("price_type", bjType)//报价类型 0市场价 1定价
                .addParam("city_info", tvSelectAddress.getText().toString())//苗源地
                .addParam("explain", TextUtils.isEmpty(edtBcsm.getText()) ? null : edtBcsm.getText().toString())//补充说明
                .addParam("offer_images", imagePath)//图片数组路径
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        tvBuy.setEnabled(true);
                        edtPrice.setText("");
                        setBjType(0);
                        tvSelectAddress.setText("");
                        edtBcsm.setText("");
                        addMediaView.clear();
                        int info_id = 0;
                        try {
                            info_id = response.getInt("info_id", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (info_id > 0) {
                            MyQGDetailActivity.startActivity(mContext, info_id);
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvBuy.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * The selected toggle gets white text on bg_49 and the other gets main_text_color on bg_48.
     * For example, 1 highlights tvDhj and dims tvScj. The field is stored even when the views are
     * not bound yet.
     */
    public void setBjType(int bjType) {
        this.bjType = bjType;
        if (tvScj == null) {
            return;
        }
        tvScj.setTextColor(getResources().getColor(bjType == 0 ? R.color.white : R.color.main_text_color));
        tvScj.setBackground(getResources().getDrawable(bjType == 0 ? R.drawable.bg_49 : R.drawable.bg_48));
        tvDhj.setTextColor(getResources().getColor(bjType == 1 ? R.color.white : R.color.main_text_color));
        tvDhj.setBackground(getResources().getDrawable(bjType == 1 ? R.drawable.bg_49 : R.drawable.bg_48));
    }

    /**
     * Sends token, request id and the app's current location. On success the response model
     * replaces model and setView renders it. On failure model stays null, so the screen keeps
     * ignoring clicks other than back.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<SeedlingResponse>()
                .addParam("token", App.getToken())
                .addParam("info_id", qg_id)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .with(getActivity())
                .setApiCode("Seedling/detail")
                .setListener(new HttpRequest.OnNetworkListener<SeedlingResponse>() {
                    @Override
                    public void onSuccess(SeedlingResponse response) {
                        dismissLoadingDialog();
                        model = response.getModel();
                        setView();
                    }

                    @Override
                    public void onFail(String msg, SeedlingResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new SeedlingResponse());
    }

    /**
     * Reads the whole asset into one buffer sized from available() and decodes it as UTF-8. Any
     * exception leaves the string empty, which parseCity reports with a toast.
     */
    public void readCityList() {
        String alldata = "";
        try (InputStream is = getAssets().open("app_address.json")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            alldata = new String(buffer, "utf8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        parseCity(alldata);
    }

    /**
     * Each array element is turned into a Province with Gson. The province's city list and a list
     * of each city's counties are added at the same index to keep the three lists aligned. A
     * JSONException leaves addressView as it was.
     */
    public void parseCity(String allDataStr) {
        if (TextUtils.isEmpty(allDataStr)) {
            toast("城市数据加载失败");
            return;
        }
        try {
            array = new JSONArray(allDataStr);
            provinceList = new ArrayList<>();
            cityList = new ArrayList<>();
            areaList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Province province = new Gson().fromJson(array.get(i).toString(), Province.class);
                provinceList.add(province);
                List<Province.CityBean> cities = province.getCities();
                List<List<Province.CountiesBean>> cs = new ArrayList<>();
                for (int j = 0; j < cities.size(); j++) {
                    cs.add(cities.get(j).getCounties());
                }
                cityList.add(cities);
                areaList.add(cs);
            }
            addressView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                // The three picked indices look up one province, city and county, and their names
                // are joined with "-", as in "A-B-C". This text is what enter checks for emptiness
                // and what publish sends as city_info.
                tvSelectAddress.setText(provinceList.get(options1).getAreaName() + "-" +
                        cityList.get(options1).get(options2).getAreaName() + "-" +
                        areaList.get(options1).get(options2).get(options3).getAreaName());
            }).setCancelColor(getResources().getColor(R.color.main_text_color)).setSubmitColor(getResources().getColor(R.color.main_color)).setTitleText("请选择地区").setContentTextSize(20).build();
            addressView.setPicker(provinceList, cityList, areaList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickAddImg(int size) {
        // The size the media view reports is used as the picker's maximum selection count.
        selectImg(size);
    }

    private void selectImg(int maxCount) {
        if (mRationale == null)
            mRationale = new DefaultRationale();
        if (mSetting == null)
            mSetting = new PermissionSetting(mContext);
        // Camera and storage permissions are requested together, because the picker offers a
        // camera entry as well as the gallery.
        String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        AndPermission.with(this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(granted -> SImagePicker.from(QGDetailActivity.this)
                        .maxCount(maxCount)
                        .rowCount(3)
                        .showCamera(true)
                        .pickMode(SImagePicker.MODE_IMAGE)
                        .forResult(REQUEST_CODE_IMAGE))
                .onDenied(denied -> {
                    // The settings prompt appears only for permissions denied permanently. A plain
                    // denial just closes the flow.
                    if (AndPermission.hasAlwaysDeniedPermission(QGDetailActivity.this, denied)) {
                        mSetting.showSetting(denied);
                    }
                })
                .start();
    }

    /**
     * Ignores cancelled results and results without data. A picker result goes on only if its
     * first path is non-empty. The paths are compressed first, and the compressed list, not the
     * original, is added to the media view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_IMAGE) {
            ArrayList<String> result = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            if (result != null && result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                showLoadingDialog();
                new CompressImgUtils().compressImg(result, new CompressImgUtils.OnCompressImgListener() {
                    @Override
                    public void onSucceed(List<String> result) {
                        addMediaView.addImg(result);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailed(Exception error) {
                        dismissLoadingDialog();
                        toast(error.getMessage());
                    }
                });
            }
        }
    }

    @Override
    public void clickAddVideo(int limit) {

    }

    @Override
    public void clickDelete(int limit) {

    }
}
