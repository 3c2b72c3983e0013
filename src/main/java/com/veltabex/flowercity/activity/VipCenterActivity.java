/*
 * Shows the member center. A header holds the avatar, level name, pay time with remaining days,
 * and a level or renew badge. There is one tab per VIP level, each a VipCenterFragment listing
 * that level's rights. Each onResume fetches "vip/rights". initFragment stores the level list and
 * user info, fills the header, rebuilds the pager adapter and selects the tab for the user's
 * level. Tab clicks in onItem show the upgrade button only on tabs above the user's level. Badge
 * and upgrade taps open VipPayActivity with an isRenew or isUpdate extra.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.VipCenterFragment;
import com.veltabex.flowercity.model.VipInfoModel;
import com.veltabex.flowercity.model.VipLevelModel;
import com.veltabex.flowercity.response.VipLevelListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vip center
 */
public class VipCenterActivity extends BaseTitleActivity implements IndexTabLayout.OnItemClickListener {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    /**
     * Level list from the last successful response, read by tab position in onItem.
     */
    private List<VipLevelModel> vipLevelModels;
    /**
     * The user's VIP info from the same response. It stays null until a successful load and is
     * read by the click handlers.
     */
    private VipInfoModel infoModel;

    @Override
    protected void initTopBar() {
        // Uses a custom back icon and white text on the main-colour title bar.
        initBack(R.drawable.img_122);
        getTitleText().setText("会员中心");
        setTitleColors(R.color.main_color);
        getLeftText().setTextColor(getResources().getColor(R.color.white));
        getTitleText().setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_vip_center);
    }

    @Override
    protected void initView() {
        // The avatar is loaded once here, unlike the level data, which reloads on every resume.
        loadImg(ivHead, App.getHeadImg());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tabLayout.setOnItemClickListener(this);
    }

    /**
     * Shows the loading dialog before the request. Both callbacks dismiss it before handling the
     * result.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<VipLevelListResponse>()
                .with(this)
                .setApiCode("vip/rights")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<VipLevelListResponse>() {
                    @Override
                    public void onSuccess(VipLevelListResponse vipLevelListResponse) {
                        dismissLoadingDialog();
                        initFragment(vipLevelListResponse.list, vipLevelListResponse.infoModel);
                    }

                    @Override
                    public void onFail(String message, VipLevelListResponse vipLevelListResponse) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, vipLevelListResponse);
                    }
                }).start(new VipLevelListResponse());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume means returning from another screen, such as VipPayActivity,
        // reloads the level and rebuilds the tabs.
        getData();
    }

    /**
     * Ignores positions at or past the adapter's count. The post delays the selection until after
     * the work already queued on the pager, such as the new adapter's setup.
     */
    public void setCurrentItem(int item) {
        if(viewPager == null || viewPager.getAdapter() == null
            || viewPager.getAdapter().getCount() <= item) return;
        viewPager.post(()-> viewPager.setCurrentItem(item));
    }

    private void initFragment(List<VipLevelModel> list, VipInfoModel infoModel){
        vipLevelModels = list;
        this.infoModel = infoModel;
        if(infoModel != null) {
            // For example, 30 remaining days gives "剩余天数 30天" after the pay time.
            setText(tvPayTime, "付费时间 " + infoModel.getVip_pay_time() + "    剩余天数 " + infoModel.getExpires_day() + "天");
            // Only levels 0 to 4 have labels. Any other value leaves tvVip as it was.
            switch (infoModel.getVip_level()) {
                case 0:
                    setText(tvVip,"普通会员");
                    break;
                case 1:
                    setText(tvVip,"铜牌会员");
                    break;
                case 2:
                    setText(tvVip,"银牌会员");
                    break;
                case 3:
                    setText(tvVip,"金牌会员");
                    break;
                case 4:
                    setText(tvVip,"钻石会员");
                    break;
            }
            // A renew flag of 1 shows the renew badge whatever the level. Otherwise the badge
            // follows the level, with a transparent image for level 0.
            if(infoModel.getShow_renew_button() == 1){
                ivLevel.setImageResource(R.drawable.huiyuan_xufei);
            }else {
                switch (infoModel.getVip_level()) {
                    case 0:
                        ivLevel.setImageResource(R.drawable.trans_bg);
                        break;
                    case 1:
                        ivLevel.setImageResource(R.drawable.huiyuan_tongpia);
                        break;
                    case 2:
                        ivLevel.setImageResource(R.drawable.huiyuan_yinpai);
                        break;
                    case 3:
                        ivLevel.setImageResource(R.drawable.huiyuan_jinpai);
                        break;
                    case 4:
                        ivLevel.setImageResource(R.drawable.huiyuan_zuanshi);
                        break;
                }
            }
        }
        if(list != null && list.size() > 0){
            final List<Fragment> fragmentList = new ArrayList<>(list.size());
            final List<String> listTitle = new ArrayList<>(list.size());
            // Records a position in fragmentList rather than in list, so skipped null entries do
            // not shift it. For example, with [null, level 0, level 1] and a user at level 1, two
            // fragments exist when level 1 is reached, so currentItem is 1.
            int currentItem = 0;
            for(int i = 0;i< list.size();i++){
                VipLevelModel model = list.get(i);
                // Null entries get no tab and no title.
                if(model == null) continue;
                if(infoModel != null &&infoModel.getVip_level() == model.getLevel()){
                    currentItem = fragmentList.size();
                }
                VipCenterFragment fragment=new VipCenterFragment();
                fragment.setList(model.getRights());
                listTitle.add(model.getLevel_name());
                fragmentList.add(fragment);
            }
         // Each successful load installs a new adapter over the lists built in this call.
         viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
             @Override
             public Fragment getItem(int position) {
                 return fragmentList.get(position);
             }

             @Override
             public int getCount() {
                 return fragmentList.size();
             }

             public CharSequence getPageTitle(int position) {
                 if(listTitle != null && listTitle.size() > 0){
                     return listTitle.get(position);
                 }else {
                     return super.getPageTitle(position);
                 }
             }
         });
          tabLayout.setupWithViewPager(viewPager);
          // Selects the tab whose level equals the user's. If none matches, or infoModel is null,
          // it stays on tab 0.
          setCurrentItem(currentItem);
        }
    }

    @OnClick({R.id.iv_level, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_level:
                // A badge tap does nothing until info has loaded, and then acts only when the
                // renew flag is 1.
                if(infoModel == null) return;
                if(infoModel.getShow_renew_button() == 1) {
                    Intent intent = new Intent(mContext, VipPayActivity.class);
                    intent.putExtra("isRenew",true);
                    startActivity(intent);
                }
                break;
            case R.id.tv_update:
                // The upgrade text is shown or hidden by onItem, so this branch needs no level
                // check of its own.
                Intent intent = new Intent(mContext, VipPayActivity.class);
                intent.putExtra("isUpdate",true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDoubleClick(int position) {

    }

    @Override
    public void onItem(int position, int oldPosition) {
        // A missing list or an out-of-range position gives level -1.
        VipLevelModel vipLevelModel = (vipLevelModels == null || vipLevelModels.size() <= position) ? null : vipLevelModels.get(position);
        int level = vipLevelModel == null ? -1 : vipLevelModel.getLevel();
       int vipLevel = infoModel == null ? -1 : infoModel.getVip_level();
        // For example, a user at level 1 on a level 3 tab sees the button (3 > 1). With no info
        // and no model, -1 > -1 is false and the button is hidden. INVISIBLE keeps the button's
        // layout space.
        tvUpdate.setVisibility(level > vipLevel ? View.VISIBLE : View.INVISIBLE);
    }
}
