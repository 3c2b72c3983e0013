/*
 * Shows the wallet balance above a two-page pager of WalletInFragment lists (type 0 and type 1),
 * with a tab strip, a phone action in the top bar and a withdraw button. The base class drives
 * setup through initTopBar, initLayout, initView, initListener and initData, and the pager and its
 * two fragments are built once in initView. Every onResume requests wallet/index again, which
 * fills the balance text and the phone number that the right-hand title text dials, and also
 * refreshes both fragments. An optional int extra select_page picks the starting tab.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.WalletInFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class WalletActivity extends BaseTitleActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * listTitle and fragmentList are parallel lists: entry i of listTitle labels entry i of
     * fragmentList, and the adapter reads both by pager position.
     */
    private List<String> listTitle;
    private List<Fragment> fragmentList;
    /**
     * Kept as fields so onResume can refresh each list. They are null until initView runs.
     */
    private WalletInFragment inFragment, payFragment;
    /**
     * Taken from the last wallet/index response. It stays null until a response has been read, so
     * a tap on the right text before then passes null to callPhone.
     */
    private String phone;

    @Override
    protected void initTopBar() {
        initBack(R.drawable.img_122);
        getTitleText().setText("钱包");
        getRightText().setText("客服");

        setTitleColors(R.color.main_color);
        getLeftText().setTextColor(getResources().getColor(R.color.white));
        getTitleText().setTextColor(getResources().getColor(R.color.white));
        getRightText().setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_wallet);
    }

    @Override
    protected void initView() {
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        listTitle.add("收入");
        listTitle.add("支出");

        inFragment = new WalletInFragment();
        inFragment.setType(0);
        fragmentList.add(inFragment);

        payFragment = new WalletInFragment();
        payFragment.setType(1);
        fragmentList.add(payFragment);

        // getItem hands out the prebuilt instances, so the pages shown are the same objects that
        // onResume refreshes.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Falls back to the PagerAdapter default, a null title, only when the title list
                // is missing or empty.
                if (null != listTitle && listTitle.size() > 0) {
                    return listTitle.get(position);
                } else {
                    return super.getPageTitle(position);
                }
            }
        });
        // Tabs are created from the adapter's page titles, so this call must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        if (null != getIntent()) {
            int select_page = getIntent().getIntExtra("select_page", 0);
            // Zero or a negative value keeps the first tab and schedules nothing. Zero is also the
            // value used when the extra is absent.
            if (select_page <= 0) return;
            // Runs 100 ms later, after the tabs exist. The null checks inside cover fields that
            // may have been cleared by then.
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null == mContext) return;
                    if (null == viewPager) return;
                    if (null == tabLayout) return;
                    if (null == viewPager.getAdapter()) return;
                    // Out-of-range values are dropped. With two pages, select_page 1 selects the
                    // second tab, and 2 or more is ignored.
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
                CommonUtils.callPhone(mContext, phone);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /*获取用户信息*/
    private void getUserInfo() {
        // Posts wallet/index with the user's token and updates the balance text and the phone
        // number from the response.
        new HttpRequest<DefaultResponse>()
                .with(WalletActivity.this)
                .setApiCode("wallet/index")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // money stays 0 when wallet_money cannot be read, and that 0 is still
                        // shown.
                        double money = 0;
                        try {
                            String walletMoney = response.getString("wallet_money");
                            // A non-empty string is parsed with Double.parseDouble, so "12.5"
                            // gives 12.5. An empty string makes the code read the same key through
                            // getDouble instead.
                            money = TextUtils.isEmpty(walletMoney) ? response.getDouble("wallet_money") : Double.parseDouble(walletMoney);
                            // phone is set only when both balance reads succeed, because a
                            // JSONException thrown on the line above skips this assignment.
                            phone = response.getString("tel");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This runs after the try block, so the text is updated even when reading
                        // failed.
                        setText(tvMoney, "￥ " + DoubleUtils.round(money, 2));
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {

                    }
                })
                .start(new DefaultResponse());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means the balance is updated when the user comes back from
        // WithdrawActivity.
        getUserInfo();
        if (null != inFragment) {
            inFragment.refresh();
        }
        if (null != payFragment) {
            payFragment.refresh();
        }
    }

    @OnClick(R.id.tv_withdraw)
    public void onClick() {
        // The balance is not refreshed here. It is refreshed by onResume when this activity
        // returns to the foreground.
        startActivity(new Intent(WalletActivity.this, WithdrawActivity.class));
    }
}
