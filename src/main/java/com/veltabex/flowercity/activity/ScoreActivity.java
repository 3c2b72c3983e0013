/*
 * Shows the user's score with a withdraw button, above two ScoreInFragment tabs: "收入" with type 0
 * and "支出" with type 1. initView keeps references to both fragments so that onResume can refresh
 * them. onResume also reloads the user info to update the displayed score. Tab preselection
 * follows the same "select_page" rule as the sales screen, and clicking tvWithdraw opens
 * ScorePayActivity.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.ScoreInFragment;
import com.veltabex.flowercity.model.UserInfoModel;
import com.veltabex.flowercity.response.LoginResponse;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分
 **/
public class ScoreActivity extends BaseTitleActivity {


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
     * Parallel lists: listTitle holds the labels and fragmentList holds the fragments at matching
     * positions.
     */
    private List<Fragment> fragmentList;
    private List<String> listTitle;
    /**
     * Kept as fields so onResume can call refresh on them; both are null before initView has run.
     */
    private ScoreInFragment inFragment;
    private ScoreInFragment payFragment;

    @Override
    protected void initTopBar() {
        initBack(R.drawable.img_122);
        getTitleText().setText("积分");
        setTitleColors(R.color.main_color);
        getLeftText().setTextColor(getResources().getColor(R.color.white));
        getTitleText().setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_score);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        listTitle.add("收入");
        listTitle.add("支出");


        inFragment = new ScoreInFragment();
        inFragment.setType(0);
        fragmentList.add(inFragment);

        payFragment = new ScoreInFragment();
        payFragment.setType(1);
        fragmentList.add(payFragment);


        // Returns the two stored fragments by position; getCount comes from fragmentList, so it is
        // always 2.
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
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                }
                return super.getPageTitle(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        if (getIntent() != null) {
            // Only the value 1 can switch tabs: 0 or less returns early, and 2 or more fails the
            // page-count check below.
            int select_page = getIntent().getIntExtra("select_page", 0);
            if (select_page <= 0) return;
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // These checks guard the delayed run against teardown and an out-of-range
                    // index.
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

    }

    /* 我的基础信息 */
    private void getUserInfo() {
        // Loads "User/getUserinfo" with the stored token; on success it stores the returned user
        // through SharedPreferencesUtils and displays the score.
        new HttpRequest<LoginResponse>()
                .with(this)
                .setApiCode("User/getUserinfo")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // userInfoModel is dereferenced without a null check, so a response
                        // lacking it fails at getScore.
                        UserInfoModel userInfo = response.userInfoModel;
                        SharedPreferencesUtils.setUser(ScoreActivity.this, response.userInfoModel);
                        // The score is shown as the raw String.valueOf, with no unit or rounding.
                        setText(tvMoney, String.valueOf(userInfo.getScore()));
                    }

                    // Failures leave the score from the last successful load on screen.
                    @Override
                    public void onFail(String message, LoginResponse response) {
                    }
                }).start(new LoginResponse());
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        // The null checks skip the refresh if onResume ever runs before initView has created the
        // fragments.
        if (inFragment != null) {
            inFragment.refresh();
        }

        if (payFragment != null) {
            payFragment.refresh();
        }
    }

    @OnClick(R.id.tv_withdraw)
    public void onClick() {
        // Opens the score recharge screen; when the user returns, onResume refreshes both the
        // score and the lists.
        startActivity(new Intent(this, ScorePayActivity.class));
    }
}
