package com.veltabex.flowercity.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.UpdateDialog;
import com.veltabex.flowercity.fragment.IndexFragment;
import com.veltabex.flowercity.fragment.MessageFragment;
import com.veltabex.flowercity.fragment.MyFragment;
import com.veltabex.flowercity.fragment.PublishSelectFragment;
import com.veltabex.flowercity.jpush.Navigator;
import com.veltabex.flowercity.model.MsgIndexModel;
import com.veltabex.flowercity.model.StartAdModel;
import com.veltabex.flowercity.model.VersionModel;
import com.veltabex.flowercity.response.MsgIndexResponse;
import com.veltabex.flowercity.response.ShopApplyResponse;
import com.veltabex.flowercity.response.VersionResponse;
import com.veltabex.flowercity.utils.ClickUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.widget.BottomTabBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Hosts the four tab fragments in fl_main and switches between them from the bottom tab bar. Tab
 * positions are the fragments' indexes in the fragment manager.
 */
@SuppressLint("RestrictedApi")
public class MainActivity extends BaseActivity implements BottomTabBar.OnItemClickListener {
    /**
     * Set only when the translucent status bar could be applied; otherwise they stay false and 0.
     */
    public static boolean statusBar;
    public static int statusBarHeight;

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.bottom_tab_bar)
    BottomTabBar bottomTabBar;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private IndexFragment indexFragment;
    private PublishSelectFragment publishSelectFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;

    private long backTime;

    private MsgIndexModel msgIndexModel;

    private UpdateDialog updateDialog;
    private View viewMessageNum;

    @Override
    protected void initLayout() {
        // The height is recorded only on success. Colour 0 is fully transparent ARGB, so the
        // layout draws behind the bar.
        if (StatusBarUtils.setStatusBarTranslucent(getWindow(), true)) {
            statusBar = true;
            statusBarHeight = CommonUtils.getStatusBarHeight(this);
            StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
        }
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        initFragment();

        viewMessageNum = bottomTabBar.findViewById(R.id.view_message_red);
    }

    @Override
    protected void initData() {
        getAppVersion();
    }

    @Override
    protected void initListener() {
        bottomTabBar.setOnItemClickListener(this);
    }

    /**
     * Adds all four fragments in one transaction and leaves only the index fragment visible,
     * matching onItem's initial value of 0.
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        indexFragment = new IndexFragment();
        publishSelectFragment = new PublishSelectFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyFragment();

        // The add order fixes the tab positions: 0 index, 1 publish, 2 message, 3 my. onItem
        // matches a position against each fragment's index in getFragments().
        fragmentTransaction.add(R.id.fl_main, indexFragment);
        fragmentTransaction.add(R.id.fl_main, publishSelectFragment);
        fragmentTransaction.add(R.id.fl_main, messageFragment);
        fragmentTransaction.add(R.id.fl_main, myFragment);

        fragmentTransaction.hide(publishSelectFragment);
        fragmentTransaction.hide(messageFragment);
        fragmentTransaction.hide(myFragment);
        fragmentTransaction.commit();
    }

    /**
     * The currently shown tab position. It changes only when a switch in onItem goes through.
     */
    private int onItem = 0;

    /**
     * Reselecting the current tab does nothing. The chosen fragment is refreshed before it is
     * shown, and every other fragment is hidden.
     */
    @Override
    public void onItem(int position) {
        if (onItem == position) {
            return;
        }
        // Tabs other than 0 are gated: when isNoLogin is true, the bar is pushed back to 0 and the
        // current tab stays as it was.
        if (position != 0 && ClickUtils.isNoLogin(mContext)) {
            bottomTabBar.setOnItem(0);
            return;
        }
        this.onItem = position;
        fragmentTransaction = fragmentManager.beginTransaction();
        // This assumes getFragments() holds exactly these four, in add order. Any other fragment
        // in this manager would shift the positions.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (position == fragmentManager.getFragments().indexOf(fragment)) {
                if (fragment instanceof PublishSelectFragment) {
                    publishSelectFragment.refresh();
                }
                if (fragment instanceof MessageFragment) {
                    refreshMessage();
                }
                if (fragment instanceof MyFragment) {
                    myFragment.refresh();
                }
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onDoubleClick(int position) {

    }

    /**
     * The "onItem" extra selects a tab; -1 (extra absent or unset) leaves the tab unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("onItem")) {
            int onItem = intent.getIntExtra("onItem", -1);
            if (onItem != -1) {
                bottomTabBar.setOnItem(onItem);
            }
        }
    }

    /**
     * On each resume, a logged-out user on another tab is sent back to tab 0. The publish tab and
     * the message counts are then refreshed, and any pending ad or push is handled.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (App.isLogin()) {
            getShopApplyInfo();
        } else if (onItem != 0) {
            bottomTabBar.setOnItem(0);
        }

        if (publishSelectFragment != null) {
            publishSelectFragment.refresh();
        }
        refreshMessage();

        initAdPush();
    }

    /**
     * A null cache is stored as "", so the preference never holds null.
     */
    private void getShopApplyInfo() {
        new HttpRequest<ShopApplyResponse>()
                .with(getActivity())
                .setApiCode("User/getShopApplyInfo")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<ShopApplyResponse>() {
                    @Override
                    public void onSuccess(ShopApplyResponse response) {
                        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.ShopApplyInfo, response.cache == null ? "" : response.cache);
                    }

                    @Override
                    public void onFail(String msg, ShopApplyResponse response) {
                        toast(msg);
                    }
                }).start(new ShopApplyResponse());
    }

    /**
     * Reads the IM unread count only when both tokens are present; otherwise it counts as 0.
     */
    private void refreshMessageRed() {
        setMessageRed(TextUtils.isEmpty(App.getToken()) || TextUtils.isEmpty(App.getRYToken()) ? 0 : RongIMClient.getInstance().getTotalUnreadCount());
    }

    /**
     * The dot shows when the IM unread count plus the server's message total is nonzero. For
     * example, 0 + 3 shows it and 0 + 0 hides it.
     */
    private void setMessageRed(int count) {
        int is = msgIndexModel == null ? 0 : msgIndexModel.getAll();
        if (count + is == 0) {
            if (viewMessageNum != null) {
                viewMessageNum.setVisibility(View.INVISIBLE);
            }
        } else {
            if (viewMessageNum != null) {
                viewMessageNum.setVisibility(View.VISIBLE);
            }
        }
    }

    private IUnReadMessageObserver messageObserver;

    /**
     * Without either token, the dot is hidden and the unread observer detached. With both, the app
     * connects and registers one observer for private and system conversations.
     */
    private void refreshMessage() {
        if (TextUtils.isEmpty(App.getToken()) || TextUtils.isEmpty(App.getRYToken())) {
            if (viewMessageNum != null) {
                viewMessageNum.setVisibility(View.INVISIBLE);
            }
            if (messageObserver != null) {
                RongIM.getInstance().removeUnReadMessageCountChangedObserver(messageObserver);
            }
        } else {
            RongIM.connect(App.getRYToken(), null);
            // The field guard keeps repeated calls from adding a second observer.
            if (messageObserver == null) {
                Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[]{
                        Conversation.ConversationType.PRIVATE,
                        Conversation.ConversationType.SYSTEM};
                messageObserver = unReadNum -> {
                    setMessageRed(unReadNum);
                };
                RongIM.getInstance().addUnReadMessageCountChangedObserver(messageObserver, conversationTypes);
            }
        }
        // When logged out, the server counts are dropped, so the dot depends on the IM count
        // alone.
        if (!App.isLogin()) {
            msgIndexModel = null;
            refreshMessageRed();
            return;
        }
        new HttpRequest<MsgIndexResponse>()
                .with(this)
                .setApiCode("msg/index")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<MsgIndexResponse>() {
                    @Override
                    public void onSuccess(MsgIndexResponse response) {
                        // The fragment gets the new model before the dot is recomputed from it.
                        msgIndexModel = response.getModel();
                        if (messageFragment != null) {
                            messageFragment.setMsgIndexModel(msgIndexModel);
                        }
                        refreshMessageRed();
                    }

                    @Override
                    public void onFail(String msg, MsgIndexResponse response) {
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new MsgIndexResponse());
    }

    /**
     * Pending ad and push intents sit in preferences and are cleared before use, so each fires
     * once. A handled ad (jump type 1 to 3) returns early, leaving any push for a later resume.
     */
    private void initAdPush() {
        String adJson = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.AdIntentModel, "");

        if (!TextUtils.isEmpty(adJson)) {
            // The value is cleared before parsing, so a value that fails to parse is not retried.
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.AdIntentModel, "");
            StartAdModel adModel = App.getGson().fromJson(adJson, StartAdModel.class);
            if (adModel != null) {
                // Types 1 and 2 need a numeric relation_id for Integer.parseInt. Other jump types
                // fall through to the push handling.
                switch (adModel.getJump_type()) {
                    case 1:
                        GYDetailActivity.startActivity(mContext, Integer.parseInt(adModel.getRelation_id()));
                        return;
                    case 2:
                        ShopActivity.startActivity(mContext, Integer.parseInt(adModel.getRelation_id()));
                        return;
                    case 3:
                        WebActivity.startActivity(mContext, "", adModel.getRelation_id());
                        return;
                }
            }
        }

        String pushJson = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.PushIntentModel, "");
        if (!TextUtils.isEmpty(pushJson)) {
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.PushIntentModel, "");
            Navigator.starActivity(this, pushJson);
        }
    }

    private void getAppVersion() {
        new HttpRequest<VersionResponse>()
                .with(this)
                .setApiCode("Common/getNewVersion")
                .setListener(new HttpRequest.OnNetworkListener<VersionResponse>() {
                    @Override
                    public void onSuccess(VersionResponse response) {
                        if (response.model == null) {
                            return;
                        }
                        VersionModel data = response.model;
                        if (data == null) {
                            return;
                        }
                        boolean needUpdate = CommonUtils.needUpdate(CommonUtils.getAppVersion(mContext), data.getNewversion());
                        if (!needUpdate) {
                            return;
                        }
                        // The dialog is built once and reused if a later check shows it again.
                        if (updateDialog == null) {
                            updateDialog = new UpdateDialog(MainActivity.this);
                        }
                        updateDialog.show(data);
                    }

                    @Override
                    public void onFail(String msg, VersionResponse response) {
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new VersionResponse());
    }

    /**
     * Exits only on a second press within 1000 ms. For example, presses at 0 and 800 ms exit,
     * while a press at 1500 ms shows the hint again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - backTime > 1000) {
            toast("再按一下退出");
            backTime = nowTime;
            return;
        }
        super.onBackPressed();
        backTime = nowTime;
    }
}
