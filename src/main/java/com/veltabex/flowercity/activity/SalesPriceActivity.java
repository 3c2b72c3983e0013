/*
 * Shows sales payment totals in a collapsing header above a tab strip of four SalesPriceFragment
 * pages. initView builds the titles and fragments as parallel lists and attaches them to the
 * ViewPager. It can also jump to a starting tab named by the "select_page" intent extra. Every
 * onResume sends a "Sale/index" request. That request fills the three amounts and the hint, and
 * sets the phone number that the top-right "客服" text dials when clicked.
 */
package com.veltabex.flowercity.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.SalesPriceFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 销售款项
 **/
public class SalesPriceActivity extends BaseTitleActivity {


    /**
     * Filled by SalesPriceActivity_ViewBinding; onSuccess writes paid_total to tvYzz, paying_total
     * to tvPkz, trade_total to tvJyz and pay_day_desc to tvHint.
     */
    @BindView(R.id.tv_yzz)
    TextView tvYzz;
    @BindView(R.id.tv_pkz)
    TextView tvPkz;
    @BindView(R.id.tv_jyz)
    TextView tvJyz;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Kept in step with listTitle: the title at index i labels the fragment at index i, and the
     * adapter indexes both with the same position.
     */
    private List<Fragment> fragmentList;
    private List<String> listTitle;

    @Override
    protected void initTopBar() {
        initBack(R.drawable.img_122);
        getTitleText().setText("销售款项");
        getRightText().setText("客服");
        setTitleColors(R.color.main_color);
        getLeftText().setTextColor(getResources().getColor(R.color.white));
        getTitleText().setTextColor(getResources().getColor(R.color.white));
        getRightText().setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sales_price);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        SalesPriceFragment fragment = new SalesPriceFragment();
        // Each tab differs only by the type handed to its fragment: -1 for "全部", then 0, 1 and 10;
        // SalesPriceFragment decides what each value filters.
        fragment.setType(-1);
        listTitle.add("全部");
        fragmentList.add(fragment);

        SalesPriceFragment fragment2 = new SalesPriceFragment();
        fragment2.setType(0);
        listTitle.add("交易中");
        fragmentList.add(fragment2);

        SalesPriceFragment fragment3 = new SalesPriceFragment();
        fragment3.setType(1);
        listTitle.add("排款中");
        fragmentList.add(fragment3);

        SalesPriceFragment fragment4 = new SalesPriceFragment();
        fragment4.setType(10);
        listTitle.add("已完成");
        fragmentList.add(fragment4);

        // The adapter serves the prebuilt fragment instances by position instead of creating new
        // ones, so getCount is always 4 here.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // When there are no titles, this falls back to PagerAdapter's default title, which
                // is null.
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                }
                return super.getPageTitle(position);
            }
        });
        // Builds one tab per adapter page, labelled through getPageTitle, and keeps tab and page
        // selection in sync.
        tabLayout.setupWithViewPager(viewPager);
        if (getIntent() != null) {
            // A missing extra gives 0, and 0 or a negative value keeps the first tab. For example,
            // select_page=2 selects "排款中" after 100 ms, while select_page=4 is ignored because 4
            // is not below the page count of 4.
            int select_page = getIntent().getIntExtra("select_page", 0);
            if (select_page <= 0) return;
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed run may fire after the screen is torn down, so each reference is
                    // checked before setItem is called with an in-range index.
                    if (mContext == null) return;
                    if (viewPager == null) return;
                    if (tabLayout == null) return;
                    if (viewPager.getAdapter() == null) return;
                    if (viewPager.getAdapter().getCount() <= select_page) return;
                    tabLayout.setItem(select_page);
                }
            }, 100);
        }
    }

    @Override
    protected void initListener() {
        getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phone stays null until a "Sale/index" response supplies "tel", and it is passed
                // to callPhone unchanged.
                CommonUtils.callPhone(mContext, phone);
            }
        });
    }

    private String phone;

    /**
     * Requests "Sale/index" with the stored token; the result only updates the header texts and
     * phone, not the fragments.
     */
    private void getUserInfo() {
        new HttpRequest<DefaultResponse>()
                .with(this)
                .setApiCode("Sale/index")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The reads below run in order, and the first missing key throws and skips
                        // the rest. For example, if "paying_total" is absent, paying_total and
                        // paid_total stay 0, and phone keeps its earlier value.
                        double trade_total = 0;
                        double paying_total = 0;
                        double paid_total = 0;
                        String desc = null;
                        try {
                            desc = response.getString("pay_day_desc");
                            trade_total = response.getDouble("trade_total");
                            paying_total = response.getDouble("paying_total");
                            paid_total = response.getDouble("paid_total");
                            phone = response.getString("tel");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Each amount is shown with a "￥ " prefix after rounding to two decimal
                        // places.
                        setText(tvYzz,  "￥ " + DoubleUtils.round(paid_total, 2));
                        setText(tvPkz,  "￥ " + DoubleUtils.round(paying_total, 2));
                        setText(tvJyz, "￥ " + DoubleUtils.round(trade_total, 2));
                        setText(tvHint, desc);
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                    }
                }).start(new DefaultResponse());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the totals after returning from another screen.
        getUserInfo();
    }

}
