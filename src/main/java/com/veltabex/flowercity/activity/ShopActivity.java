/*
 * Shows one shop's page: it loads the shop's details once, fills the header from them, builds a
 * left-hand category column, and loads a paged item list for whichever category is chosen.
 * initData calls getData, which sends token, shop_id, lng and lat to "shop/detail"; on success it
 * stores model, runs setView, then runs setLeftView, and that selects the first category row.
 * selectLeftView stores that row's cate_id and type, clears the adapter and asks the list to
 * refresh. onRefresh and onLoadMore set page and call getItemData, which sends page, cate_id and
 * type. Collecting, chat and the in-store view all return early while model is still null.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SeedlingAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.ShopCateListModel;
import com.veltabex.flowercity.model.ShopCateModel;
import com.veltabex.flowercity.model.ShopModel;
import com.veltabex.flowercity.response.ShopDetailResponse;
import com.veltabex.flowercity.response.ShopInfolistbycateResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShopActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_dpsj)
    TextView tvDpsj;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_meng)
    ImageView ivMeng;
    @BindView(R.id.iv_cheng)
    ImageView ivCheng;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_zy)
    TextView tvZy;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_jqll)
    TextView tvJqll;
    @BindView(R.id.tv_ygz)
    TextView tvYgz;
    @BindView(R.id.tv_zxjy)
    TextView tvZxjy;
    @BindView(R.id.tv_khpj)
    TextView tvKhpj;
    @BindView(R.id.ll_khpj)
    LinearLayout llKhpj;
    @BindView(R.id.rl_khpj)
    RelativeLayout rlKhpj;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_wyykd)
    TextView tvWyykd;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_bottom)
    View llBottom;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Holds the items of the selected category only; selectLeftView clears it whenever the
     * selection changes.
     */
    private SeedlingAdapter adapter;
    /**
     * Null until a "shop/detail" request succeeds; collect, dpsj and the chat click check it
     * before use.
     */
    private ShopModel model;

    /**
     * Only the clickable category rows, in display order, without the group header rows; rebuilt
     * on each setLeftView call and null before the first one.
     */
    private List<View> leftViews;
    /**
     * The row currently chosen, compared by identity so that tapping it again does nothing.
     */
    private View select;
    /**
     * Copied from the chosen row's tag and sent with every list request, together with type.
     */
    private String cate_id;
    private String type;
    /**
     * Zero-based page index sent as "p"; onRefresh resets it to 0, onLoadMore adds 1, and a failed
     * load stores whatever HCUtils.refreshFail returns.
     */
    private int page = 0;
    private int shop_id;

    /**
     * Passes the shop id as an int extra under "shop_id", the key initView reads back.
     */
    public static void startActivity(Context context, int shop_id) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("shop_id", shop_id);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shop);
    }

    @Override
    protected void initView() {
        // If the extra is absent the default is the field's current value, which is 0 at this
        // point.
        shop_id = getIntent().getIntExtra("shop_id", shop_id);

        adapter = new SeedlingAdapter(mContext);
        recyclerView.setHasFixedSize(true);//Item 内容改变的时候RecyclerView位置是固定的
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置动画
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // Only the detail request starts here; the item list loads later, once setLeftView has
        // selected a category.
        getData();
    }

    @OnClick({R.id.iv_title_left, R.id.tv_search, R.id.iv_collect, R.id.iv_title_right, R.id.tv_report, R.id.tv_dpsj, R.id.rl_khpj, R.id.tv_wyykd, R.id.tv_chat, R.id.tv_phone})
    @Override
    public void onClick(View v) {
        // In this class a tag is set only on category rows in setLeftView, so a tagged view is a
        // category pick and bypasses the switch.
        if (v.getTag() != null) {
            selectLeftView(v);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_title_left:
                onBackPressed();
                break;
            case R.id.tv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.iv_collect:
                collect();
                break;
            case R.id.iv_title_right:
                new ShareDialog(mContext).setType(11, shop_id);
                break;
            case R.id.tv_report:
                ReportActivity.startActivity(mContext, 2, shop_id);
                break;
            case R.id.tv_dpsj:
                dpsj();
                break;
            case R.id.rl_khpj:
                HMXGScoreActivity.startActivity(mContext, 1, shop_id);
                break;
            case R.id.tv_wyykd:
                applyShop();
                break;
            case R.id.tv_chat:
                if (model == null) {
                    break;
                }
                ChatUtils.starPrivateChat(mContext, model.getShop_id(), model.getShop_name(), model.getShop_logo());
                break;
            case R.id.tv_phone:
                getPhone();
                break;
        }
    }

    /**
     * The phone button stays disabled while the request runs so that repeated taps send no extra
     * requests; both callbacks enable it again.
     */
    private void getPhone() {
        tvPhone.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<>().with(getActivity())
                .setApiCode("Shop/getMobile")
                .addParam("token", App.getToken())
                .addParam("shop_id", shop_id)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        tvPhone.setEnabled(true);
                        dismissLoadingDialog();
                        // If "phone" is missing, the JSONException is printed and callPhone still
                        // runs, with null.
                        String phone = null;
                        try {
                            phone = response.getString("phone");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonUtils.callPhone(mContext, phone);
                    }

                    @Override
                    public void onFail(String err, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvPhone.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }


    private void applyShop() {
        startActivity(new Intent(mContext, OpenShopActivity.class));
    }

    /**
     * Asks the server to toggle the collected state, then flips the local flag itself rather than
     * reading a state from the response.
     */
    private void collect() {
        if (model == null) {
            return;
        }
        // Disabled until either callback runs, so a second tap cannot send a second toggle while
        // the first is pending.
        ivCollect.setEnabled(false);
        new HttpRequest<>()
                .with(mContext)
                .setApiCode("Shop/collectOrCancel")
                .addParam("token", App.getToken())
                .addParam("shop_id", shop_id)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {

                    @Override
                    public void onSuccess(DefaultResponse response) {
                        ivCollect.setEnabled(true);
                        model.setIs_collect(model.getIs_collect() == 1 ? 0 : 1);
                        ivCollect.setImageResource(model.getIs_collect() == 1 ? R.drawable.img_96 : R.drawable.img_95);
                        // The count goes up or down by one with each toggle: 10 shows "11人" after
                        // collecting and "10人" again after cancelling.
                        model.setFollow_num(model.getFollow_num() + (model.getIs_collect() == 1 ? 1 : -1));
                        setText(tvYgz, model.getFollow_num() + "人");
                    }

                    @Override
                    public void onFail(String err, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        ivCollect.setEnabled(true);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * The order in onSuccess matters: setView and setLeftView both read model, so it is assigned
     * first, and setLeftView can start the first list load.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<>().addParam("token", App.getToken())
                .addParam("shop_id", shop_id)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .with(getActivity())
                .setApiCode("shop/detail")
                .setListener(new HttpRequest.OnNetworkListener<ShopDetailResponse>() {
                    @Override
                    public void onSuccess(ShopDetailResponse response) {
                        model = response.getModel();
                        setView();
                        setLeftView(response.getCate());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String err, ShopDetailResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new ShopDetailResponse());
    }

    /**
     * Fills the header from model; empty optional fields hide their views.
     */
    private void setView() {
        if (model == null) {
            return;
        }
        // If is_shop is not 1, the in-store view and the open-shop buttons are hidden and the
        // bottom bar is moved to the end of llContent.
        if (model.getIs_shop() == 1) {
            tvDpsj.setVisibility(View.VISIBLE);//店内实景
        } else {
            tvDpsj.setVisibility(View.GONE);
            tvWyykd.setVisibility(View.GONE);
            ((ViewGroup) llBottom.getParent()).removeView(llBottom);
            llContent.addView(llBottom);
        }

        loadImg(ivHead, model.getShop_logo());
        setText(tvUserName, model.getShop_name());
        App.setCheng(mContext, ivCheng, model.getCredit_grade());

        ivMeng.setVisibility(model.getIs_union() == 1 ? View.VISIBLE : View.GONE);
        tvCompanyName.setVisibility(TextUtils.isEmpty(model.getCompany_name()) ? View.GONE : View.VISIBLE);
        setText(tvCompanyName, model.getCompany_name());
        tvZy.setVisibility(TextUtils.isEmpty(model.getMain_products()) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so an empty value still yields the bare
        // prefix.
        setText(tvZy, "主营：" + model.getMain_products());
        llAddress.setVisibility(TextUtils.isEmpty(model.getShop_address()) ? View.GONE : View.VISIBLE);
        setText(tvAddress, model.getShop_address());
        setText(tvDistance, "距离：" + model.getDistanceDetail());
        setText(tvJqll, model.getShop_view_num() + "次");
        setText(tvYgz, model.getFollow_num() + "人");
        setText(tvZxjy, model.getTrade_num() + "笔");
        setText(tvKhpj, model.getShop_eval_score() + "分");
        ivCollect.setImageResource(model.getIs_collect() == 1 ? R.drawable.img_96 : R.drawable.img_95);
    }

    /**
     * Shows a one-button notice when shop_live is empty; otherwise opens WebActivity with the shop
     * name and shop_live.
     */
    private void dpsj() {
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.getShop_live())) {
            new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("该店铺暂未开通实景功能")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        WebActivity.startActivity(mContext, model.getShop_name(), model.getShop_live());
    }

    /**
     * Each non-null group gets a plain header row with the bg_F5 background, followed by one
     * clickable row per entry. Only the clickable rows are tagged and added to leftViews. For
     * example, group A with two entries and group B with one give five rows, leftViews holds
     * three, and A's first entry is selected.
     */
    private void setLeftView(List<ShopCateModel> lists) {
        llLeft.removeAllViews();
        // Replaced even for an empty or null list, so rows from an earlier response are no longer
        // reachable through leftViews.
        leftViews = new ArrayList<>();
        if (lists == null || lists.size() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < lists.size(); i++) {
            ShopCateModel model = lists.get(i);
            if (model == null) {
                continue;
            }
            View view = inflater.inflate(R.layout.layout_shop_left_item, llLeft, false);
            llLeft.addView(view);
            TextView name = view.findViewById(R.id.tv_name);
            name.setBackgroundColor(mContext.getResources().getColor(R.color.bg_F5));
            name.setText(model.getType_name());
            if (model.getCate_list() == null || model.getCate_list().size() <= 0) {
                continue;
            }
            for (ShopCateListModel m : model.getCate_list()) {
                // Copies the group's type onto each entry, so that selectLeftView can read both
                // cate_id and type from the row's tag alone.
                m.setType(model.getType());
                View view1 = inflater.inflate(R.layout.layout_shop_left_item, llLeft, false);
                llLeft.addView(view1);
                leftViews.add(view1);
                TextView tv = view1.findViewById(R.id.tv_name);
                tv.setText(m.getCate_name());
                view1.setTag(m);
                view1.setOnClickListener(this);
            }
        }
        if (leftViews.size() > 0) {
            selectLeftView(leftViews.get(0));
        }
    }

    /**
     * Marks v as selected by showing view_dot on it alone, takes cate_id and type from its tag,
     * and clears the list. select is updated before the cate_id check, so a row whose cate_id is
     * null stays selected with an empty list and no request.
     */
    private void selectLeftView(View v) {
        if (select == v) {
            return;
        }
        if (leftViews == null) {
            return;
        }
        if (leftViews.size() == 0) {
            return;
        }
        for (View view : leftViews) {
            view.findViewById(R.id.view_dot).setVisibility(view == v ? View.VISIBLE : View.GONE);
        }
        select = v;
        ShopCateListModel model = (ShopCateListModel) select.getTag();
        cate_id = model.getCate_id();
        type = model.getType();
        adapter.clear();
        if (cate_id == null) {
            return;
        }
        // This activity is the list's loading listener, so its onRefresh resets page to 0 and
        // loads the first page.
        recyclerView.refresh();
    }

    /**
     * Requests one page of 20 items for the selected category; the same page size is passed to
     * refreshListForPage so the two agree.
     */
    private void getItemData() {
        new HttpRequest<>()
                .with(getActivity())
                .setApiCode("shop/infolistbycate")
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("psize", 20)
                .addParam("shop_id", shop_id)
                .addParam("cate_id", cate_id)
                .addParam("type", type)
                .setListener(new HttpRequest.OnNetworkListener<ShopInfolistbycateResponse>() {
                    @Override
                    public void onSuccess(ShopInfolistbycateResponse response) {
                        // unbind in the binding class sets recyclerView to null, so a response
                        // that arrives after that is dropped here.
                        if (recyclerView == null) {
                            return;
                        }
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String err, ShopInfolistbycateResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new ShopInfolistbycateResponse());
    }

    @Override
    public void onRefresh() {
        page = 0;
        getItemData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after page 0 the next load asks for p=1.
        page++;
        getItemData();
    }
}
