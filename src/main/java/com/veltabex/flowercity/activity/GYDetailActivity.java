/*
 * Shows one seedling listing's detail page, fetched from the server by the info id passed in the
 * launching intent, and offers actions on it. getData loads the listing into the model field, then
 * setView fills the header gallery, the spec grid, the picture sections and a seller block chosen
 * by source type, and setRecomView fills the recommendation grid. Nearly every click handler and
 * request reads model, so those actions only work once the detail load has succeeded. The phone,
 * refresh and turn-down actions each run as a chain of a server request, a dialog and a second
 * request. Edit mode, set by the second launcher, swaps the contact bar for owner or review
 * buttons.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.RecommendSeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.EdtContentDialog;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.HMXGModel;
import com.veltabex.flowercity.model.PhoneScoreModel;
import com.veltabex.flowercity.model.PublishSeedlingModel;
import com.veltabex.flowercity.model.SeedlingItemImgModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.SeedlingShopModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.SpecModel;
import com.veltabex.flowercity.model.interfaces.OnItemPageClick;
import com.veltabex.flowercity.response.PhoneScoreResponse;
import com.veltabex.flowercity.response.SeedlingResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.EventTrackUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.widget.GoodsTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 苗木详情
 */
public class GYDetailActivity extends BaseActivity implements OnItemPageClick, View.OnClickListener {

    /**
     * Header image gallery; initView sets its height from the screen width, and page taps come
     * back through onItemPage.
     */
    @BindView(R.id.img_view)
    GoodsTitleView imgView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left_t)
    ImageView ivTitleLeftT;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_title_right_t)
    ImageView ivTitleRightT;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_title_t)
    LinearLayout llTitleT;
    @BindView(R.id.iv_shop_head)
    CircleImageView ivShopHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_hint_title)
    TextView tvHintTitle;
    @BindView(R.id.iv_shop_hint)
    ImageView ivShopHint;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_cxjy)
    TextView tvCxjy;
    @BindView(R.id.iv_cheng)
    ImageView ivCheng;
    @BindView(R.id.iv_meng)
    ImageView ivMeng;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_shop_detail)
    LinearLayout llShopDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_desc_img)
    ImageView ivDescImg;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;
    @BindView(R.id.tv_info_id)
    TextView tvInfoId;
    @BindView(R.id.tv_upload_date)
    TextView tvUploadDate;
    @BindView(R.id.tv_shop_names)
    TextView tvShopNames;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.tv_ggyq_hint)
    TextView tvGgyqHint;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.iv_title_left_w)
    ImageView ivTitleLeftW;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_title_right_w)
    ImageView ivTitleRightW;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_turn_down)
    TextView tvTurnDown;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.ll_edt)
    LinearLayout llEdt;
    @BindView(R.id.ll_xg)
    LinearLayout llXg;
    @BindView(R.id.iv_head_xg)
    CircleImageView ivHeadXg;
    @BindView(R.id.tv_name_xg)
    TextView tvNameXg;
    @BindView(R.id.ll_daifa)
    LinearLayout llDaifa;
    @BindView(R.id.ll_title_w)
    LinearLayout llTitleW;
    @BindView(R.id.tv_name_mn)
    TextView tvNameMn;
    @BindView(R.id.iv_img_mn_hint)
    ImageView ivImgMnHint;
    @BindView(R.id.ll_mn)
    LinearLayout llMn;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_edt_xiajia)
    TextView tvEdtXiajia;
    @BindView(R.id.tv_agency_1)
    View tvAgency1;
    @BindView(R.id.tv_agency_2)
    View tvAgency2;
    @BindView(R.id.tv_report_2)
    View tvReport2;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_buy)
    View llBuy;
    @BindView(R.id.tv_edt_refresh)
    TextView tvEdtRefresh;
    @BindView(R.id.tv_edt_edt)
    TextView tvEdtEdt;
    @BindView(R.id.ll_mn_publish)
    LinearLayout llMnPublish;
    @BindView(R.id.iv_head_mn)
    CircleImageView ivHeadMn;
    @BindView(R.id.tv_edt_delete)
    TextView tvEdtDelete;
    @BindView(R.id.tv_compare)
    View tvCompare;
    @BindView(R.id.iv_head_mn_publish)
    CircleImageView ivHeadMnPublish;

    /**
     * Stays 0 unless initLayout made the status bar translucent, and initView only grows the title
     * bar when it is above 0.
     */
    private int statusBarHeight;
    /**
     * Header gallery height in pixels; the scroll listener also uses it as the scroll distance
     * over which the title bar fades in.
     */
    private int imgHeight;
    /**
     * Listing from the last successful detail load; null until getData's success callback sets it.
     */
    private SeedlingModel model;
    /**
     * True only when the edit launcher passed it; it picks between the contact bar and the edit
     * bar.
     */
    private boolean isEdt;
    /**
     * Info id from the intent, sent with the detail, phone, collect and share calls; edit and
     * review calls send model's info id instead.
     */
    private int gy_id;
    /**
     * Built on the first non-empty recommendation list and reused afterwards.
     */
    private RecommendSeedlingAdapter adapter;

    TextView tvCxdj;

    /**
     * Opens the page in plain view mode: with no "isEdt" extra, initView shows the contact bar.
     */
    public static void startActivity(Context context, int info_id) {
        Intent intent = new Intent(context, GYDetailActivity.class);
        intent.putExtra("gy_id", info_id);
        context.startActivity(intent);
    }

    /**
     * Opens the page in edit mode; editType 0 shows the edit, delete, on/off-shelf and refresh
     * buttons, 1 shows turn-down, pass and edit, and any other value keeps the layout's own
     * visibility for those buttons.
     */
    public static void startActivity(Context context, int gy_id, boolean isEdt, int editType) {
        Intent intent = new Intent(context, GYDetailActivity.class);
        intent.putExtra("gy_id", gy_id);
        intent.putExtra("isEdt", isEdt);
        intent.putExtra("edtType", editType);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        // The translucent status bar is requested before setContentView; its height is recorded
        // only when the call reports success, so the title bar is enlarged only when content
        // really draws under the status bar.
        if (StatusBarUtils.setStatusBarTranslucent(getWindow(), true)) {
            statusBarHeight = CommonUtils.getStatusBarHeight(this);
            StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
        }
        setContentView(R.layout.activity_gy_detail);
    }

    @Override
    protected void initView() {
        if (statusBarHeight > 0) {
            ViewGroup.LayoutParams lp = rlTitle.getLayoutParams();
            // 45dp of title content plus the status bar height, so the title content sits just
            // below the status bar.
            lp.height = CommonUtils.dip2px(mContext, 45) + statusBarHeight;
            rlTitle.setLayoutParams(lp);
        }
        // Keeps the gallery at a 375:275 width-to-height ratio; a 1080px wide screen gives 1080 /
        // 375 * 275 = 792px.
        int screenWidth = CommonUtils.getScreenSize(mContext)[0];
        imgHeight = (int) ((float) screenWidth / 375 * 275);
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        layoutParams.height = imgHeight;
        imgView.setLayoutParams(layoutParams);
        // The fallback is the field's current value, which is 0 on a fresh activity.
        gy_id = getIntent().getIntExtra("gy_id", gy_id);
        isEdt = getIntent().getBooleanExtra("isEdt", false);
        int edtType = getIntent().getIntExtra("edtType", 0);
        // Edit mode hides the contact bar and shows the edit bar; view mode does the reverse.
        llOption.setVisibility(isEdt ? View.GONE : View.VISIBLE);
        llEdt.setVisibility(isEdt ? View.VISIBLE : View.GONE);
        if (isEdt) {
            if (edtType == 0) {
                tvTurnDown.setVisibility(View.GONE);
                tvPass.setVisibility(View.GONE);
                tvEdtEdt.setVisibility(View.VISIBLE);
                tvEdtDelete.setVisibility(View.VISIBLE);
                tvEdtXiajia.setVisibility(View.VISIBLE);
                tvEdtRefresh.setVisibility(View.VISIBLE);
            } else if (edtType == 1) {
                tvTurnDown.setVisibility(View.VISIBLE);
                tvPass.setVisibility(View.VISIBLE);
                tvEdtEdt.setVisibility(View.VISIBLE);
                tvEdtDelete.setVisibility(View.GONE);
                tvEdtXiajia.setVisibility(View.GONE);
                tvEdtRefresh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
        // Fades the solid title bar in over the header image: with imgHeight 792, scrollY 396
        // gives alpha 0.5, and from 792 on it stays at 1.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY >= imgHeight) {
                llTitleW.setAlpha(1f);
            } else {
                float alpha = (float) scrollY / (float) imgHeight;
                llTitleW.setAlpha(alpha);
            }
        });
        // Header gallery taps go to onItemPage.
        imgView.setOnItemPageClick(this);
    }

    @Override
    protected void initData() {
        // Only the detail request runs here; the recommendation list comes back in the same
        // response.
        getData();
    }

    /**
     * One handler serves both the ButterKnife-bound ids and the listener set on the picture views
     * that setView builds.
     */
    @Override
    @OnClick({R.id.iv_title_right_w, R.id.iv_title_right_t, R.id.iv_title_left_w, R.id.iv_title_left_t,
            R.id.tv_collect, R.id.tv_report, R.id.tv_report_2, R.id.iv_desc_img, R.id.tv_chat,
            R.id.ll_shop_detail, R.id.ll_xg, R.id.tv_phone, R.id.ll_buy, R.id.iv_img_mn_hint, R.id.ll_mn,
            R.id.tv_edt_xiajia, R.id.tv_edt_refresh, R.id.tv_turn_down, R.id.tv_pass,
            R.id.tv_edt_edt, R.id.tv_edt_delete, R.id.tv_agency_1, R.id.tv_agency_2, R.id.tv_compare,
            R.id.ll_mn_publish})
    public void onClick(View view) {
        // Picture views built in setView carry their section model as the tag and have no layout
        // id, so they are handled before the id switch and open that section's pictures at the
        // tapped index.
        if (view.getTag() instanceof SeedlingItemImgModel) {
            SeedlingItemImgModel model = (SeedlingItemImgModel) view.getTag();
            // The index set in setView is the position inside this section's own image list, not
            // across all sections.
            int currentPosition = (int) view.getTag(R.id.img_position_tag);
            PhotoActivity.startActivity(mContext, (ArrayList) model.getImage(), currentPosition, model.getTitle());
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_right_w:
            case R.id.iv_title_right_t:
                share();
                break;
            case R.id.iv_title_left_w:
            case R.id.iv_title_left_t:
                onBackPressed();
                break;
            case R.id.tv_collect:
                collect();
                break;
            case R.id.iv_desc_img:
                // Wraps the single description image in a list so the same photo viewer can show
                // it from index 0.
                ArrayList<String> list = new ArrayList<>(1);
                list.add(model.getDesc_img());
                PhotoActivity.startActivity(mContext, list, 0);
                break;
            case R.id.iv_img_mn_hint:
                // The safety hint comes from the listing's trade_safe data, so nothing opens
                // before the listing is loaded or when it has none.
                if (model == null || model.getTrade_safe() == null) return;
                new CommonDialog.Builder(mContext).setMessage(model.getTrade_safe().getWords()).setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss()).show();
                break;
            case R.id.tv_report:
            case R.id.tv_report_2:
                ReportActivity.startActivity(mContext, 1, gy_id);
                break;
            case R.id.tv_chat:
                // The chat call takes the whole listing, which is only set after the detail load.
                ChatUtils.starPrivateChat(mContext, model);
                break;
            case R.id.ll_shop_detail:
            case R.id.ll_mn_publish:
                // Source type 1 opens the user page, any other type opens the shop page, both for
                // the same resource user id.
                if (model.getResource_type() == 1) {
                    HMXGUserActivity.startActivity(mContext, model.getResource_user_id());
                } else {
                    ShopActivity.startActivity(mContext, model.getResource_user_id());
                }
                break;
            case R.id.ll_xg:
                // The helper block is only opened when the listing has service data.
                if (model.getService() != null) {
                    HMXGUserActivity.startActivity(mContext, model.getService().getService_user_id());
                }
                break;
            case R.id.tv_phone:
                // The phone request gets get_original_mobile 1 only for a listing that is neither
                // a shop (is_shop 1) nor source type 1; for example is_shop 0 with source type 0
                // sends 1, and a shop sends 0.
                int get_original_mobile1 = 0;
                if (model.getIs_shop() != 1 && model.getResource_type() != 1) {
                    get_original_mobile1 = 1;
                }
                getPhoneScore(get_original_mobile1);
                break;
            case R.id.ll_buy:
                // Only a listing with is_shop not 1 and source type 0 goes to GYActivity by info
                // id; every other listing, such as a shop or source type 1 or 2, clears content
                // and goes to the new order screen.
                boolean not_need_format = model.getIs_shop() == 1 || model.getResource_type() == 1;
                if (not_need_format || model.getResource_type() != 0) {
                    model.setContent(null);
                    GYNewOrderActivity.startActivity(mContext, model);
                } else {
                    Intent intent = new Intent(mContext, GYActivity.class);
                    intent.putExtra("info_id", String.valueOf(model.getInfo_id()));
                    startActivity(intent);
                }
                break;
            case R.id.ll_mn:
                // This entry always sends get_original_mobile 1.
                getPhoneScore(1);
                break;
            case R.id.tv_edt_xiajia:
            case R.id.tv_pass:
            case R.id.tv_edt_delete:
            case R.id.tv_edt_refresh:
                // Delete, pass, refresh and shelf changes all go through showHint, which confirms
                // and then calls enter with the same id.
                showHint(view.getId());
                break;
            case R.id.tv_edt_edt:
                // Editing reuses the data last posted for this listing; without it nothing opens.
                PublishSeedlingModel last_post_data = model.getLast_post_data();
                if (last_post_data == null) return;
                // Info id and category name come from the loaded listing, so the publish screen
                // edits this entry.
                last_post_data.setInfo_id(model.getInfo_id());
                last_post_data.setCate_name(model.getCate_name());
                PublishNewHMActivity.startActivity(mContext, last_post_data);
                break;
            case R.id.tv_turn_down:
                // A null reason makes showTurnDownHint first ask for one.
                showTurnDownHint(null);
                break;
            case R.id.tv_agency_1:
            case R.id.tv_agency_2:
                SelectBrotherActivity.startActivity(mContext, model);
                break;
            case R.id.tv_compare:
                // Opens the search screen on page 1, filtered to this listing's category id and
                // name.
                Intent intent = new Intent(mContext, HMJSSearchActivity.class);
                intent.putExtra("page", 1);
                SelectClassModel selectClassModel = new SelectClassModel();
                selectClassModel.setCate_id(model.getCate_id());
                selectClassModel.setCate_name(model.getCate_name());
                selectClassModel.setShow_cate_name(model.getCate_name());
                intent.putExtra("selectClassModel", selectClassModel);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * First step of the phone flow: asks the server for the points needed and held, and both
     * contact entries stay disabled until getPhoneHint or the failure handler re-enables them, so
     * repeated taps don't send parallel requests.
     */
    private void getPhoneScore(final int get_original_mobile) {
        tvPhone.setEnabled(false);
        llMn.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<PhoneScoreResponse>().with(getActivity())
                .setApiCode("score/getPhoneScore")
                .addParam("token", App.getToken())
                .addParam("info_id", gy_id)
                .addParam("get_original_mobile", get_original_mobile)
                .addParam("type", 0)
                .setListener(new HttpRequest.OnNetworkListener<PhoneScoreResponse>() {
                    @Override
                    public void onSuccess(PhoneScoreResponse baseResponse) {
                        // The loading dialog and the disabled buttons are left for getPhoneHint to
                        // release.
                        getPhoneHint(baseResponse.getModel(), get_original_mobile);
                    }

                    @Override
                    public void onFail(String msg, PhoneScoreResponse baseResponse) {
                        dismissLoadingDialog();
                        tvPhone.setEnabled(true);
                        llMn.setEnabled(true);
                        HCUtils.loadFail(mContext, baseResponse);
                    }

                }).start(new PhoneScoreResponse());
    }

    /**
     * With no score data it fetches the number directly; otherwise it asks for confirmation, and
     * the points cost only appears in the message when need_score is above 0 and is_need_get is 1.
     */
    private void getPhoneHint(PhoneScoreModel scoreModel, int get_original_mobile) {
        if (scoreModel == null) {
            // The buttons stay disabled here; getPhone disables them again and re-enables them in
            // its own callbacks.
            getPhone(get_original_mobile);
            return;
        }
        dismissLoadingDialog();
        tvPhone.setEnabled(true);
        llMn.setEnabled(true);
        String message = "";
        if (scoreModel.getNeed_score() > 0 && scoreModel.getIs_need_get() == 1) {
            message = "联系时，请说在\n网上花木城看到的\n查看苗农号码将扣除" + scoreModel.getNeed_score() + "积分";
        } else {
            message = "联系时，请说在\n网上花木城看到的";
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext).setCancelable(false).setMessage(message);
        String title = "拨打";
        // The positive button becomes a link to buy points when the points needed exceed the
        // points held; for example need 10 with 4 held opens the points payment screen instead of
        // dialling.
        if (scoreModel.getNeed_score() > scoreModel.getScore_num()) {
            title = "获取积分";
        }
        builder.setPositiveButton(title, (dialog, which) -> {
            dialog.dismiss();
            if (scoreModel.getNeed_score() > scoreModel.getScore_num()) {
                startActivity(new Intent(GYDetailActivity.this, ScorePayActivity.class));
            } else {
                getPhone(get_original_mobile);
            }
        }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Second step of the phone flow: fetches the number from the server, records a tracking event
     * of kind 2 for this listing and hands the number to the dialler.
     */
    private void getPhone(int type) {
        showLoadingDialog();
        tvPhone.setEnabled(false);
        llMn.setEnabled(false);
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode("Seedling/getMobile")
                .addParam("token", App.getToken())
                .addParam("info_id", gy_id)
                .addParam("get_original_mobile", type)
                .addParam("type", 0)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse baseResponse) {
                        dismissLoadingDialog();
                        tvPhone.setEnabled(true);
                        llMn.setEnabled(true);
                        // Stays null when the response has no "phone" string, and that null is
                        // what goes to callPhone.
                        String phone = null;
                        try {
                            phone = baseResponse.getString("phone");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        EventTrackUtils.getInstance(mContext).add(2, gy_id);
                        CommonUtils.callPhone(mContext, phone);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse baseResponse) {
                        dismissLoadingDialog();
                        tvPhone.setEnabled(true);
                        llMn.setEnabled(true);
                        HCUtils.loadFail(mContext, baseResponse);
                    }

                }).start(new DefaultResponse());
    }

    /**
     * Toggles the favourite state on the server, then flips the local flag and redraws the button
     * the same way setView does, without reloading the listing.
     */
    private void collect() {
        if (model == null) return;
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("info_id", gy_id)
                .addParam("type", 0)
                .with(getActivity())
                .setApiCode("Seedling/collectOrCancel")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse baseResponse) {
                        dismissLoadingDialog();
                        // The new state is derived from the local flag, not from the response, so
                        // it stays in step only while each request succeeds once per tap.
                        model.setIs_collect(model.getIs_collect() == 0 ? 1 : 0);
                        // Bounds must be set by hand because setCompoundDrawables, unlike the
                        // intrinsic-bounds variant, draws nothing without them.
                        Drawable drawable = mContext.getResources().getDrawable(model.getIs_collect() == 1 ? R.drawable.img_54 : R.drawable.img_53);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvCollect.setCompoundDrawables(drawable, null, null, null);
                        tvCollect.setText(model.getIs_collect() == 1 ? "已收藏" : "收藏");
                        tvCollect.setTextColor(mContext.getResources().getColor(model.getIs_collect() == 1 ? R.color.bg_FFA127 : R.color.text_color9));
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse baseResponse) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, baseResponse);
                    }

                }).start(new DefaultResponse());
    }

    /**
     * Records a tracking event of kind 1 for this listing, then opens the share dialog with type
     * 3.
     */
    private void share() {
        EventTrackUtils.getInstance(mContext).add(1, gy_id);
        new ShareDialog(mContext).setType(3, gy_id);
    }

    /**
     * Loads the listing with the user's longitude and latitude, which the server uses for the
     * distance text shown in setView.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<SeedlingResponse>().addParam("token", App.getToken())
                .addParam("info_id", gy_id)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .with(getActivity())
                .setApiCode("Seedling/detail")
                .setListener(new HttpRequest.OnNetworkListener<SeedlingResponse>() {
                    @Override
                    public void onSuccess(SeedlingResponse baseResponse) {
                        dismissLoadingDialog();
                        // model must be assigned before setView and setRecomView run, because
                        // setView reads the field rather than taking a parameter.
                        model = baseResponse.getModel();
                        setView();
                        setRecomView(baseResponse.getRecom());
                    }

                    @Override
                    public void onFail(String msg, SeedlingResponse baseResponse) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, baseResponse);
                    }

                }).start(new SeedlingResponse());
    }

    /**
     * Fills every detail view from model; it expects a non-null model and is only called after a
     * successful load.
     */
    private void setView() {
        imgView.setData(model.getGoods_images());
        setText(tvTitle, model.getCate_name());
        setText(tvName, model.getCate_name());
        setText(tvPrice, PriceUtils.getPriceTextTwoDecimals(model.getPrice()) + model.getUnit_name());
        setText(tvNum, "数量" + model.getNumber());
        setText(tvLookNum, model.getView_num() + "人查看");
        setText(tvAddress, model.getAddress());
        setText(tvDistance, "距离：" + model.getDistanceDetail());
        ivDescImg.setVisibility(TextUtils.isEmpty(model.getDesc_img()) ? View.GONE : View.VISIBLE);
        loadImg(ivDescImg, model.getDesc_img());
        setText(tvUpdateDate, "更新日期：" + model.getUpdatetime());
        setText(tvInfoId, "信息编号：" + model.getInfo_id());
        setText(tvUploadDate, "上传日期：" + model.getCreatetime());
        // The shop name line is shown only for a shop listing with shop data; INVISIBLE rather
        // than GONE keeps its space in the layout.
        if (model.getShop() != null && model.getIs_shop() == 1) {
            tvShopNames.setVisibility(View.VISIBLE);
            setText(tvShopNames, "店铺名称：" + model.getShop().getShop_name());
        } else {
            tvShopNames.setVisibility(View.INVISIBLE);
        }
        // 规格。
        if (model.getSpec_list() != null && model.getSpec_list().size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view_tem = null;
            // Two specs share one inflated row: an even index inflates a row and fills its left
            // cell, the next odd index fills the right cell of that same row; 3 specs give rows
            // [0,1] and [2, empty].
            for (int i = 0; i < model.getSpec_list().size(); i++) {
                SpecModel specModel = model.getSpec_list().get(i);
                int mod = i % 2;
                if (mod == 0) {
                    view_tem = inflater.inflate(R.layout.layout_gy_detail_spec_item, llSpec, false);
                    llSpec.addView(view_tem);
                    TextView tv_key_1 = view_tem.findViewById(R.id.tv_key_1);
                    TextView tv_value_1 = view_tem.findViewById(R.id.tv_value_1);
                    setText(tv_key_1, specModel.getSpec_name());
                    tv_value_1.setTextColor(getResources().getColor(TextUtils.isEmpty(specModel.getSpec_value()) ? R.color.text_color9 : R.color.text_color3));
                    // An empty spec value shows a grey placeholder; otherwise the value is joined
                    // to its unit name in the darker colour.
                    setText(tv_value_1, TextUtils.isEmpty(specModel.getSpec_value()) ? "未填" : specModel.getSpec_value() + specModel.getSpec_unit_name());
                } else {
                    TextView tv_key_2 = view_tem.findViewById(R.id.tv_key_2);
                    TextView tv_value_2 = view_tem.findViewById(R.id.tv_value_2);
                    setText(tv_key_2, specModel.getSpec_name());
                    tv_value_2.setTextColor(getResources().getColor(TextUtils.isEmpty(specModel.getSpec_value()) ? R.color.text_color9 : R.color.text_color3));
                    setText(tv_value_2, TextUtils.isEmpty(specModel.getSpec_value()) ? "未填" : specModel.getSpec_value() + specModel.getSpec_unit_name());
                }
            }
            // view_tem ends as the last row, and only its divider is hidden so the grid has no
            // trailing line.
            if (view_tem != null) {
                View view_tem_2 = view_tem.findViewById(R.id.view_line);
                view_tem_2.setVisibility(View.GONE);
            }
        }
        // 图文介绍
        llImg.removeAllViews();
        // Each generated picture gets a 10dp gap above it.
        int topMargin = CommonUtils.dip2px(mContext, 10);
        if (model.getImg_item() != null && model.getImg_item().size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view_tem = null;
            for (SeedlingItemImgModel itemImgModel : model.getImg_item()) {
                view_tem = inflater.inflate(R.layout.layout_gy_detail_img_item, llImg, false);
                llImg.addView(view_tem);
                TextView tv_item_title = view_tem.findViewById(R.id.tv_item_title);
                LinearLayout ll_all_img = view_tem.findViewById(R.id.ll_all_img);
                if (itemImgModel.getImage() != null && itemImgModel.getImage().size() != 0) {
                    for (int i = 0; i < itemImgModel.getImage().size(); i++) {
                        String image = itemImgModel.getImage().get(i);
                        ImageView imageView = new ImageView(mContext);
                        // The wrap-content height tag and the -1 by -2 params (MATCH_PARENT wide,
                        // WRAP_CONTENT high) let each picture span the width at its own height.
                        imageView.setTag(R.id.img_wrap_content_height, true);
                        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(-1, -2);
                        imageLayoutParams.topMargin = topMargin;
                        imageView.setLayoutParams(imageLayoutParams);
                        ll_all_img.addView(imageView);
                        loadImg(imageView, image);
                        // The index and the section model set as tags here are what onClick reads
                        // to open the photo viewer at this picture.
                        imageView.setTag(R.id.img_position_tag, i);
                        imageView.setTag(itemImgModel);
                        imageView.setOnClickListener(GYDetailActivity.this);
                    }
                } else {
                    // A section with no pictures has its title shown in the grey colour.
                    tv_item_title.setTextColor(getResources().getColor(R.color.text_color9));
                }
                setText(tv_item_title, itemImgModel.getTitle());
            }
            // As in the spec grid, only the last section's divider is hidden.
            if (view_tem != null) {
                View view_tem_2 = view_tem.findViewById(R.id.view_line);
                view_tem_2.setVisibility(View.GONE);
            }
        }
        // All seller-specific blocks start hidden so exactly one branch below decides what shows;
        // a listing whose source type is neither 0 nor 1 and is not a shop keeps them all hidden.
        llShopDetail.setVisibility(View.GONE);
        llDaifa.setVisibility(View.GONE);
        llMnPublish.setVisibility(View.GONE);
        tvCompare.setVisibility(View.GONE);
        tvAgency1.setVisibility(View.GONE);
        tvReport2.setVisibility(View.GONE);
        llBuy.setVisibility(View.GONE);
        tvAgency2.setVisibility(View.GONE);
        // Source type 1 is checked before is_shop, so a listing that is both takes this branch.
        if (model.getResource_type() == 1) {
            // 花木小哥
            tvAgency1.setVisibility(model.getIs_agency() == 1 ? View.VISIBLE : View.GONE);
            tvReport2.setVisibility(model.getIs_agency() == 1 ? View.GONE : View.VISIBLE);
            llBuy.setVisibility(View.VISIBLE);
            tvPhone.setText("联系小哥");
            ivHint.setVisibility(View.VISIBLE);
            ivShopHint.setVisibility(View.GONE);
            tvHintTitle.setTextColor(getResources().getColor(R.color.text_color4A6FCC));
            tvHintTitle.setTextSize(16f);
            tvHintTitle.setTypeface(Typeface.create(tvHintTitle.getTypeface(), Typeface.BOLD));
            tvHint.setText("该信息为花木小哥替苗农代发的信息，小哥可提供采购代办！");
            tvHint.setTextColor(getResources().getColor(R.color.text_color4A6FCC));
            tvHint.setTextSize(16f);
            // The hint text takes its style from the title's typeface, which the line above
            // already made bold.
            tvHint.setTypeface(Typeface.create(tvHintTitle.getTypeface(), Typeface.BOLD));
            llDaifa.setVisibility(View.VISIBLE);
            HMXGModel service = model.getService();
            if (service != null) {
                loadImg(ivHeadXg, service.getAvatar());
            }
        } else if (model.getIs_shop() == 1) {
            // 商铺
            tvAgency1.setVisibility(model.getIs_agency() == 1 ? View.VISIBLE : View.GONE);
            tvReport2.setVisibility(model.getIs_agency() == 1 ? View.GONE : View.VISIBLE);
            llBuy.setVisibility(View.VISIBLE);
            tvPhone.setText("联系店铺");
            tvHint.setText("线下转账风险高，见面交易需谨慎，线上交易更安全！");
            ivHint.setVisibility(View.GONE);
            ivShopHint.setVisibility(View.VISIBLE);
            SeedlingShopModel shop = model.getShop();
            // The shop header, credit mark and union badge are filled only when shop data exists;
            // the avatar and nickname come from the listing itself.
            if (shop != null) {
                loadImg(ivShopHead, model.getAvatar());
                setText(tvShopName, model.getNickname());
                setText(tvCxjy, "持续经营" + shop.getRun_num() + "天");
                llShopDetail.setVisibility(View.VISIBLE);
                // The credit grade is drawn into the image view by the app helper.
                App.setCheng(mContext, ivCheng, shop.getCredit_grade());
                ivMeng.setVisibility(shop.getIs_union() == 1 ? View.VISIBLE : View.GONE);
            }
        } else if (model.getResource_type() == 0) {
            // 苗农
            tvCompare.setVisibility(View.VISIBLE);
            tvAgency2.setVisibility(View.VISIBLE);
            tvPhone.setText("联系苗农");
            ivHint.setVisibility(View.VISIBLE);
            ivShopHint.setVisibility(View.GONE);
            tvHintTitle.setTextColor(getResources().getColor(R.color.text_color4A6FCC));
            tvHintTitle.setTextSize(16f);
            tvHintTitle.setTypeface(Typeface.create(tvHintTitle.getTypeface(), Typeface.BOLD));
            tvHint.setText("该信息为苗农的自产自销信息，联系及交易时请自行把控风险！");
            tvHint.setTextColor(getResources().getColor(R.color.text_color4A6FCC));
            tvHint.setTextSize(16f);
            tvHint.setTypeface(Typeface.create(tvHintTitle.getTypeface(), Typeface.BOLD));
            llMnPublish.setVisibility(View.VISIBLE);
            loadImg(ivHeadMnPublish, model.getAvatar());
            if (model.getTrade_safe() != null) {
                loadImg(ivImgMnHint, model.getTrade_safe().getImage());
            }
        }
        // Same favourite rendering as in collect's success callback; the two must be kept in step.
        Drawable drawable = mContext.getResources().getDrawable(model.getIs_collect() == 1 ? R.drawable.img_54 : R.drawable.img_53);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(drawable, null, null, null);
        tvCollect.setText(model.getIs_collect() == 1 ? "已收藏" : "收藏");
        tvCollect.setTextColor(mContext.getResources().getColor(model.getIs_collect() == 1 ? R.color.bg_FFA127 : R.color.text_color9));
        setText(tvContent, model.getContent());
    }

    /**
     * An empty or null list hides the recommendation section; otherwise the adapter and 2-column
     * grid are created once and only the list is replaced on later loads.
     */
    private void setRecomView(List<SeedlingModel> list) {
        if (list == null || list.size() == 0) {
            llRecommend.setVisibility(View.GONE);
            return;
        }
        if (adapter == null) {
            adapter = new RecommendSeedlingAdapter(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(adapter);
        }
        adapter.setList(list);
        llRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageChange(int currentPosition, int positionOffsetPixels) {

    }

    /**
     * Header gallery tap opens all listing images in the photo viewer at the tapped page.
     */
    @Override
    public void onItemPage(int position) {
        PhotoActivity.startActivity(mContext, (ArrayList) model.getGoods_images(), position);
    }

    /**
     * Picks the confirmation text for the tapped edit action; refresh skips this dialog and goes
     * straight to enter, because its own confirmation shows the points cost later.
     */
    private void showHint(int id) {
        String title = null;
        switch (id) {
            case R.id.tv_pass:
                title = "确定通过该商品吗？";
                break;
            case R.id.tv_edt_delete:
                title = "确定删除该商品吗？";
                break;
            case R.id.tv_edt_refresh:
                enter(id, false);
                return;
            case R.id.tv_edt_xiajia:
                // Status 2 means the listing is currently off the shelf here, so the dialog asks
                // to put it back on; any other status asks to take it down.
                title = model.getStatus() == 2 ? "确定上架该商品吗？" : "确定下架该商品吗？";
                break;
        }
        new CommonDialog.Builder(mContext).setCancelable(false).setMessage(title).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                enter(id, false);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the edit or review action for the tapped button; refresh needs two passes, the first
     * (isConfirm false) only fetches the points cost and the confirmed second pass sends the
     * refresh itself.
     */
    private void enter(final int id, boolean isConfirm) {
        if (model == null) return;
        LoadingDialog.show(mContext);
        String apiCode = null;
        // Only the pass action sets a status (1); the other actions send this param unset.
        Integer status = null;
        switch (id) {
            case R.id.tv_pass:
                apiCode = "brother/check";
                status = 1;
                break;
            case R.id.tv_edt_xiajia:
                apiCode = "Seedling/changeStatus";
                model.getStatus();
                break;
            case R.id.tv_edt_delete:
                apiCode = "Seedling/del";
                break;
            case R.id.tv_edt_refresh:
                if (!isConfirm) {
                    getRefreshScore();
                    return;
                }
                apiCode = "Seedling/refresh";
                break;
        }
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode(apiCode)
                .addParam("token", App.getToken())
                .addParam("info_id", model.getInfo_id())
                .addParam("status", status)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse baseResponse) {
                        toast(baseResponse.message);
                        LoadingDialog.dismiss(mContext);
                        // Pass, shelf change and delete close the page after success; a refresh
                        // stays on it.
                        switch (id) {
                            case R.id.tv_pass:
                            case R.id.tv_edt_xiajia:
                                finish();
                                break;
                            case R.id.tv_edt_delete:
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse baseResponse) {
                        HCUtils.loadFail(mContext, baseResponse);
                        LoadingDialog.dismiss(mContext);
                    }

                }).start(new DefaultResponse());
    }

    /**
     * Fetches the points a refresh costs and hands the amount to showRefreshScoreHint; a missing
     * or unreadable "score" leaves it at 0.
     */
    private void getRefreshScore() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode("my_shop/refreshscore")
                .addParam("token", App.getToken())
                .addParam("type", 0)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse baseResponse) {
                        int score = 0;
                        try {
                            score = baseResponse.getInt("score", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showRefreshScoreHint(score);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse baseResponse) {
                        HCUtils.loadFail(mContext, baseResponse);
                        dismissLoadingDialog();
                    }

                }).start(new DefaultResponse());
    }

    /**
     * A score of 0 or less gets a plain confirmation, a positive score names the cost, for example
     * 5 points; both confirm into enter with isConfirm true.
     */
    private void showRefreshScoreHint(int score) {
        dismissLoadingDialog();
        if (score <= 0) {
            new CommonDialog.Builder(mContext).setCancelable(false).setMessage("确定刷新该商品吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    enter(R.id.tv_edt_refresh, true);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        String message = "刷新需要扣除" + score + "积分";
        new CommonDialog.Builder(mContext).setCancelable(false).setMessage(message).setPositiveButton("确定",
                (dialog, which) -> {
                    dialog.dismiss();
                    enter(R.id.tv_edt_refresh, true);
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Turn-down takes two passes: a null reason opens an input dialog whose result calls this
     * method again, and a non-null reason is sent as the refusal cause with status 10.
     */
    private void showTurnDownHint(String reason) {
        if (reason == null) {
            // Whatever text the dialog returns is fed back in; only a null result would open the
            // dialog again.
            new EdtContentDialog(mContext).setListener(content -> showTurnDownHint(content)).show();
            return;
        }
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode("brother/check")
                .addParam("token", App.getToken())
                .addParam("info_id", model.getInfo_id())
                .addParam("status", 10)
                .addParam("refusal_cause", reason)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse baseResponse) {
                        toast(baseResponse.message);
                        dismissLoadingDialog();
                        // A successful turn-down closes the page, as pass does in enter.
                        finish();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse baseResponse) {
                        HCUtils.loadFail(mContext, baseResponse);
                        dismissLoadingDialog();
                    }

                }).start(new DefaultResponse());
    }

}
