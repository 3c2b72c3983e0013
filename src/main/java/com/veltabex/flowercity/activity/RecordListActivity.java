/*
 * Shows a paged list of wallet or credit records, filtered by a change type chosen from a
 * drop-down panel. isSzcg comes from the launch intent and picks the endpoint. old_change_type
 * holds the active filter and page holds the page number, and getData sends both with each
 * request. onRefresh resets page to 0 and onLoadMore advances it, then each calls getData, which
 * hands its result to HCUtils. Tapping a filter calls setChange_type, which redraws the markers
 * and label, closes the panel and refreshes the list.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.RecordListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.RecordResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class RecordListActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_zxzf)
    TextView tvZxzf;
    @BindView(R.id.tv_pttz)
    TextView tvPttz;
    @BindView(R.id.tv_ddtk)
    TextView tvDdtk;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    /**
     * Chooses between the credit/recordList and wallet/getRecordList endpoints in getData;
     * initData sets it from the launch extra.
     */
    boolean isSzcg = false;

    private RecordListAdapter adapter;


    /**
     * Page index sent as p. It is 0 on refresh and goes up by one per load-more. After a failed
     * request it is replaced by whatever HCUtils.refreshFail returns.
     */
    private int page;

    /**
     * Selected record filter: 1 order refund, 10 online payment, 99 platform adjustment, -1 all.
     */
    private int old_change_type = -1;

    /**
     * Stores isSzcg under the same key initData reads back; initData falls back to false if the
     * extra is absent.
     */
    public static void startActivity(Context context,boolean isSzcg) {
        Intent intent = new Intent(context, RecordListActivity.class);
        intent.putExtra("isSzcg",isSzcg);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        setTitleColors(R.color.main_color);
        initBack(R.drawable.img_122);
        getLeftText().setTextColor(getResources().getColor(R.color.white));
        getTitleText().setText("明细");
        getTitleText().setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_record_list);
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecordListAdapter(mContext,recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Routes the list's refresh and load-more events to onRefresh and onLoadMore.
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // Read before refresh() so that any request it leads to already uses the chosen endpoint.
        isSzcg = getIntent().getBooleanExtra("isSzcg",false);
        recyclerView.refresh();
    }

    /**
     * Filter taps pass their change_type codes to setChange_type. Tapping the open panel itself
     * (ll_select_type) closes it without changing the filter. ll_pay_type toggles the panel, and
     * tv_enter opens SZCGActivity.
     */
    @OnClick({R.id.tv_zxzf, R.id.tv_pttz, R.id.tv_ddtk, R.id.ll_select_type, R.id.ll_pay_type,R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zxzf:
                setChange_type(10);
                break;
            case R.id.tv_pttz:
                setChange_type(99);
                break;
            case R.id.tv_ddtk:
                setChange_type(1);
                break;
            case R.id.ll_select_type:
                Drawable drawable = getResources().getDrawable(R.drawable.down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPayType.setCompoundDrawables(null, null, drawable, null);
                llSelectType.setVisibility(View.GONE);
                break;
            case R.id.ll_pay_type:
                // toggle the type selector
                boolean show = llSelectType.getVisibility() != View.VISIBLE;
                // The arrow beside the label points up while the panel is shown and down while it
                // is hidden. setBounds is needed because setCompoundDrawables draws with the
                // drawable's existing bounds.
                Drawable drawable1 = getResources().getDrawable(show ?  R.drawable.up:R.drawable.down);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvPayType.setCompoundDrawables(null, null, drawable1, null);
                llSelectType.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_enter:
                startActivity(new Intent(mContext,SZCGActivity.class));
                break;
        }
    }

    /**
     * Requests one page of 20 records for the current filter, with type always sent as -1.
     */
    private void getData() {
        new HttpRequest<RecordResponse>().with(getActivity())
                .setApiCode(isSzcg?"credit/recordList":"wallet/getRecordList")
                .addParam("token", App.getToken())
                .addParam("type", -1)
                .addParam("change_type", old_change_type)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<RecordResponse>() {
                    @Override
                    public void onSuccess(RecordResponse data) {
                        // Passes the rows together with page and the page size of 20, so HCUtils
                        // can place them in the adapter for that page.
                        HCUtils.refreshListForPage(recyclerView,adapter,data.getList(),page,20);
                    }

                    @Override
                    public void onFail(String code, RecordResponse data) {
                        // page is overwritten with HCUtils.refreshFail's return value, which lets
                        // it adjust the index after a failed load.
                        page = HCUtils.refreshFail(recyclerView,page,mContext,data);
                    }
                })
                .start(new RecordResponse());
    }


    /**
     * Applies a filter choice. Each option's marker is redrawn so only the chosen code gets img_62
     * and the rest get img_83. The label shows that option's text, or the default text for -1. The
     * panel then closes and the list is refreshed.
     */
    private void setChange_type(int change_type) {
        // Tapping the active option clears the filter. Example: with old_change_type 10, tapping
        // tv_zxzf passes 10, which becomes -1, so no marker is selected and the label reverts.
        if (old_change_type == change_type) change_type = -1;
        Drawable drawable = getResources().getDrawable(change_type == 10 ? R.drawable.img_62 : R.drawable.img_83);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvZxzf.setCompoundDrawables(null, null, drawable, null);
        Drawable drawable2 = getResources().getDrawable(change_type == 99 ? R.drawable.img_62 : R.drawable.img_83);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvPttz.setCompoundDrawables(null, null, drawable2, null);
        Drawable drawable3 = getResources().getDrawable(change_type == 1 ? R.drawable.img_62 : R.drawable.img_83);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        tvDdtk.setCompoundDrawables(null, null, drawable3, null);
        tvPayType.setText(change_type == 1 ? "订单退款" : change_type == 10 ? "在线支付" : change_type == 99 ? "平台调整" : "支付方式");
        Drawable drawable4 = getResources().getDrawable(R.drawable.down);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        tvPayType.setCompoundDrawables(null, null, drawable4, null);
        llSelectType.setVisibility(View.GONE);
        // Saved before refresh so the next request sends the new change_type.
        old_change_type = change_type;
        // Skipped when the bound field is null, as it is once unbind has cleared it.
        if (recyclerView!=null) recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }
}
