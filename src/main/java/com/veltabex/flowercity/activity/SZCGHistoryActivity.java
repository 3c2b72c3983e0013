/*
 * Shows a credit account summary above two tabbed lists of records. initView builds two
 * SZCGHistoryFragment pages, type 1 titled "支出" first and type 0 titled "还款" second, in a
 * ViewPager linked to the tab layout. initData loads the summary from "credit/index" and asks each
 * fragment to refresh. The summary response supplies the phone number that the right title button
 * calls and that is forwarded to SZCGHKRQActivity when tv_withdraw is tapped.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.SZCGHistoryFragment;
import com.veltabex.flowercity.model.CreditIndexModel;
import com.veltabex.flowercity.response.CreditIndexResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SZCGHistoryActivity extends BaseTitleActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.ll_sub)
    LinearLayout llSub;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Kept index-aligned with fragmentList, so position 0 gets the "支出" title and the type 1
     * fragment.
     */
    private List<String> listTitle;
    private List<Fragment> fragmentList;
    /**
     * Null until "credit/index" succeeds, so taps before then pass null to callPhone or into the
     * intent extra.
     */
    private String phone;
    private SZCGHistoryFragment payFragment;
    private SZCGHistoryFragment inFragment;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("赊账详情");
        getRightText().setText("客服");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_szcg_history);
    }

    @Override
    protected void initView() {
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        listTitle.add("支出");
        listTitle.add("还款");
        // setType returns the fragment itself, which lets creation and typing happen in one
        // expression.
        payFragment = (new SZCGHistoryFragment()).setType(1);
        fragmentList.add(payFragment);
        inFragment = (new SZCGHistoryFragment()).setType(0);
        fragmentList.add(inFragment);
        // FragmentPagerAdapter only calls getItem for positions whose fragment is not already held
        // by the fragment manager, so these two instances are the ones first attached.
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
                // Falls back to the base adapter's title, which is null, if no titles were set.
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                }
                return super.getPageTitle(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.callPhone(mContext, phone);
            }
        });
    }

    @Override
    protected void initData() {
        getUserInfo();
        // Each fragment loads its own list independently of the summary request above.
        if (inFragment != null) {
            inFragment.refresh();
        }
        if (payFragment != null) {
            payFragment.refresh();
        }
    }

    @Override
    @OnClick({R.id.tv_withdraw, R.id.ll_all, R.id.ll_sub})
    public void onClick(View view) {
        // The base class handles its own clicks first; ll_all and ll_sub then do nothing more
        // here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_all:
            case R.id.ll_sub:
                break;
            case R.id.tv_withdraw:
                Intent intent1 = new Intent(mContext, SZCGHKRQActivity.class);
                // Passes along the number from the last summary response so the next screen's
                // hotline button can call it.
                intent1.putExtra("phone", phone);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }


    /**
     * 获取赊账信息
     */
    private void getUserInfo() {
        showLoadingDialog();
        new HttpRequest<CreditIndexResponse>()
                .with(this)
                .setApiCode("credit/index")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<CreditIndexResponse>() {
                    @Override
                    public void onSuccess(CreditIndexResponse response) {
                        // Stored before setView so the hotline number is set even when the model
                        // is null.
                        phone = response.getPhone();
                        setView(response.getModel());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String description, CreditIndexResponse response) {
                        dismissLoadingDialog();
                        // Failure handling is left to HCUtils.loadFail with the raw response.
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new CreditIndexResponse());
    }

    /**
     * A null model leaves all three amounts unchanged; otherwise balance, quota and used credit
     * fill their text views through the inherited setText helper.
     */
    private void setView(CreditIndexModel model) {
        if (model == null) {
            return;
        }
        setText(tvMoney, model.getCredit_balance());
        setText(tvAll, model.getCredit_quota());
        setText(tvSub, model.getCredit_use());
    }
}
