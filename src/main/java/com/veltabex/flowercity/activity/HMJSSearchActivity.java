/*
 * Runs a search screen for categories. Each edit of the text box sends a query to
 * seedling/searchCate and shows the suggestions in rvHint. Choosing a suggestion, a hot tag or a
 * history tag calls search(SelectClassModel), which fills the box without starting a new query,
 * gives the model to all four result pages, shows llData and records the model in history. Hot
 * tags come from seedling/getHotCate. History is kept as JSON under one of two SharedPreferences
 * keys, chosen by searchType. Intent extras set the first tab, the history bucket, the city tab's
 * location and an optional first search.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SearchHintAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.fragment.HMJSSearchFragment;
import com.veltabex.flowercity.fragment.SearchFragment;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.HotCateResponse;
import com.veltabex.flowercity.response.SearchCateListResponse;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.widget.FlowLayout;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HMJSSearchActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @BindView(R.id.tv_clear)
    ImageView tvClear;

    @BindView(R.id.rv_hint)
    RecyclerView rvHint;

    @BindView(R.id.ll_hot)
    LinearLayout llHot;

    @BindView(R.id.fl_hot)
    FlowLayout flHot;

    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    @BindView(R.id.fl_history)
    FlowLayout flHistory;

    @BindView(R.id.ll_data)
    LinearLayout llData;

    @BindView(R.id.ll_null)
    LinearLayout llNull;

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Reused to inflate the tag TextViews for both the hot list and the history list.
     */
    private LayoutInflater mInflater;

    /***
     * 1 与 0 分别使用不同的历史搜索缓存
     */
    private int searchType = 0;

    private SearchHintAdapter adapter;

    /**
     * History in memory, newest entry first. It stays null until refreshHistory finds stored JSON
     * or addHistory creates it.
     */
    private List<SelectClassModel> cacheList;

    private List<SelectClassModel> hotList;

    /**
     * Kept in a field so that search(SelectClassModel) can detach it and attach it again around a
     * change made by code.
     */
    private TextWatcher textWatcher;

    /**
     * instantiateItem replaces these fields with the fragments the pager actually shows.
     * onBackPressed, setSearchType and search all call them directly.
     */
    private SearchFragment allFragment, gyFragment;
    private HMJSSearchFragment hmjsFragment, hmjsOtherFragment;

    public static void startActivity(Context v) {
        Intent intent = new Intent(v, HMJSSearchActivity.class);
        v.startActivity(intent);
    }

    /**
     * The page extra decides which tab is selected first. The one-argument starter leaves it out,
     * so initView uses 1.
     */
    public static void startActivity(Context v, int page) {
        Intent intent = new Intent(v, HMJSSearchActivity.class);
        intent.putExtra("page", page);
        v.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_hmjs);
    }


    @Override
    protected void initView() {

        // The limit is larger than the four pages, so once created every page stays attached and
        // can receive setSearchModel and clear calls.
        viewPager.setOffscreenPageLimit(5);
        mInflater = LayoutInflater.from(this);
        adapter = new SearchHintAdapter(mContext);
        rvHint.setLayoutManager(new LinearLayoutManager(mContext));
        rvHint.setAdapter(adapter);
        List<Fragment> fragmentList = new ArrayList<>(2);
        List<String> listTitle = new ArrayList<>(2);
        allFragment = new SearchFragment().setType(-1);
        fragmentList.add(allFragment);
        listTitle.add("全 部");
        gyFragment = new SearchFragment().setType(0);
        fragmentList.add(gyFragment);
        listTitle.add("商城店铺");
        hmjsFragment = new HMJSSearchFragment();
        // These extras are null when the caller sent none, for example HMJSActivity from its first
        // page or the static starters.
        String province_id = getIntent().getStringExtra("province_id");
        String city_id = getIntent().getStringExtra("city_id");
        String city_name = getIntent().getStringExtra("city_name");
        hmjsFragment.setCity_id(city_id);
        hmjsFragment.setProvince_id(province_id);
        fragmentList.add(hmjsFragment);
        // The city tab shows the city name that was passed in; without one it falls back to a
        // fixed title.
        listTitle.add(TextUtils.isEmpty(city_name) ? "本地苗农" : city_name);
        hmjsOtherFragment = new HMJSSearchFragment().setOther_hmjs(true);
        fragmentList.add(hmjsOtherFragment);
        listTitle.add("外地苗农");

        int page = 1;
        SelectClassModel selectClassModel = null;
        // searchType changes only when the extra is present, so it otherwise keeps its field value
        // of 0 and selects the UserSearchCache0 history.
        if (getIntent() != null) {
            if (getIntent().hasExtra("searchType")) {
                searchType = getIntent().getIntExtra("searchType", searchType);
            }
            page = getIntent().getIntExtra("page", page);
            if (getIntent().hasExtra("selectClassModel")) {
                selectClassModel = (SelectClassModel) getIntent().getSerializableExtra("selectClassModel");
            }
        }
        // A page value of 0 or less leaves the tab layout's own first selection unchanged.
        if (page > 0) {
            tabLayout.setFirstSelectItem(page);
        }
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
            public Object instantiateItem(ViewGroup container, int position) {
                // When the FragmentManager already holds a fragment for this position, it returns
                // that instance instead of the one from getItem. Storing it in the list and the
                // fields makes later calls reach the fragment that is actually on screen.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                if (position == 0) {
                    allFragment = (SearchFragment) fragment;
                } else if (position == 1) {
                    gyFragment = (SearchFragment) fragment;
                } else if (position == 2) {
                    hmjsFragment = (HMJSSearchFragment) fragment;
                } else if (position == 3) {
                    hmjsOtherFragment = (HMJSSearchFragment) fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                } else {
                    return super.getPageTitle(position);
                }

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // A model passed in the intent starts a search right away. That shows the results panel
        // and adds the model to history.
        if (selectClassModel != null) {
            search(selectClassModel);
        }

    }

    /**
     * Lets other code rename a tab. The null guard makes the call do nothing once views are
     * unbound.
     */
    public void setTabText(int index, String str) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setTextBuyItem(index, str);
    }

    @Override
    protected void initListener() {
        //添加所有监听事件
        adapter.setOnItemClickListener(this);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fires on every edit, including setText("") from onBackPressed. An empty box only
            // hides the suggestions.
            @Override
            public void afterTextChanged(Editable editable) {
                //搜索该内容
                search(edtContent.getText().toString());
            }
        };
        edtContent.addTextChangedListener(textWatcher);
    }

    /**
     * setSearchType calls methods on all four fragment fields, so it depends on initView having
     * created them.
     */
    @Override
    protected void initData() {
        //刷新数据

        setSearchType(searchType);

    }

    /**
     * 搜索
     */
    private void search(String str) {
        // An empty query hides the suggestions without making a network request.
        if (TextUtils.isEmpty(str)) {
            rvHint.setVisibility(View.GONE);
            return;
        }
        new HttpRequest<SearchCateListResponse>()
                .with(getActivity())
                .setApiCode("seedling/searchCate")
                .addParam("token", App.getToken())
                .addParam("type", searchType)
                .addParam("keywords", str)
                .setListener(new HttpRequest.OnNetworkListener<SearchCateListResponse>() {
                    @Override
                    public void onSuccess(SearchCateListResponse response) {
                        // Drops a reply whose query no longer matches the box. For example, a
                        // reply for "ro" that arrives after the user typed "ros" is ignored. The
                        // failure path has no such check.
                        if (!TextUtils.equals(str, edtContent.getText()))
                            return;
                        setSearchHint(response.list);
                    }

                    @Override
                    public void onFail(String msg, SearchCateListResponse response) {
                        setSearchHint(null);
                    }
                }).start(new SearchCateListResponse());

    }

    /**
     * 设置联想词
     */
    private void setSearchHint(List<SelectClassModel> list) {
        // The results panel is hidden whenever suggestions come back, on success and on failure
        // alike, so the two never show together.
        llData.setVisibility(View.GONE);
        if (list == null || list.size() == 0) {
            rvHint.setVisibility(View.GONE);
            return;
        }
        adapter.setList(list);
        rvHint.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_clear, R.id.iv_back, R.id.iv_share})
    @Override
    public void onClick(View v) {
        // Hot and history tags carry their model as the view tag and use this listener, so a tag
        // is checked before the id switch.
        if (v.getTag() != null && v.getTag() instanceof SelectClassModel) {
            search(((SelectClassModel) v.getTag()));
        } else {
            switch (v.getId()) {
                case R.id.tv_clear:
                    //清空历史数据
                    if (cacheList != null && cacheList.size() > 0) {
                        cacheList.clear();
                    }
                    cacheList = new ArrayList<>();
                    // A searchType of 1 selects UserSearchCache1 and any other value selects
                    // UserSearchCache0; addHistory and refreshHistory use the same rule.
                    SharedPreferencesUtils.set(mContext, searchType == 1 ? SharedPreferencesUtils.SpEnum.UserSearchCache1 : SharedPreferencesUtils.SpEnum.UserSearchCache0, "");
                    refreshHistory();
                    break;
                case R.id.iv_back:
                    //返回按钮
                    onBackPressed();
                    break;
                case R.id.iv_share:
                    //分享按钮
                    new ShareDialog(mContext).setType(13);
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back works in steps: first it closes the results and clears all four pages, then it
        // closes the suggestions, and only then does it leave the screen.
        if (llData.getVisibility() == View.VISIBLE) {
            //展示列表
            llData.setVisibility(View.GONE);
            allFragment.clear();
            gyFragment.clear();
            hmjsFragment.clear();
            hmjsOtherFragment.clear();
            return;
        }
        if (rvHint.getVisibility() == View.VISIBLE) {
            rvHint.setVisibility(View.GONE);
            // Clearing the text also fires the watcher, which sees the empty string and hides the
            // suggestions again.
            edtContent.setText("");
            return;
        }
        super.onBackPressed();
    }

    /**
     * Gives the new type to all four pages, fetches hot tags for it and reloads history from that
     * type's preferences key.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
        allFragment.setCate_type(searchType);
        gyFragment.setCate_type(searchType);
        hmjsFragment.setCate_type(searchType);
        hmjsOtherFragment.setCate_type(searchType);
        getHotData();
        refreshHistory();
    }

    /**
     * 获取热门搜索词
     */
    private void getHotData() {

        new HttpRequest<HotCateResponse>()
                .with(getActivity())
                .setApiCode("seedling/getHotCate")
                .addParam("token", App.getToken())
                .addParam("type", searchType)
                .setListener(new HttpRequest.OnNetworkListener<HotCateResponse>() {
                    @Override
                    public void onSuccess(HotCateResponse response) {
                        // The list may be null or empty; setHotData then hides the hot section.
                        hotList = response.list;
                        setHotData();
                    }

                    @Override
                    public void onFail(String msg, HotCateResponse response) {

                    }
                })
                .start(new HotCateResponse());

    }

    /**
     * 设置热门搜索词
     */
    private void setHotData() {
        if (hotList == null || hotList.size() == 0) {
            llHot.setVisibility(View.GONE);
            return;
        }
        llHot.setVisibility(View.VISIBLE);
        // Old tags are removed first so that fetching again does not add duplicate tags.
        if (flHot.getChildCount() > 0) {
            flHot.removeAllViews();
        }
        for (int i = 0; i < hotList.size(); i++) {
            TextView textView = (TextView) mInflater.inflate(R.layout.layout_search_item_text, flHot, false);
            textView.setText(hotList.get(i).getCate_name());
            textView.setTag(hotList.get(i));
            textView.setOnClickListener(this);
            flHot.addView(textView);
        }
    }


    /**
     * 添加历史搜索
     */
    private void addHistory(SelectClassModel selectClassModel) {
        // Models with no name or with a cate_id of 0 are never recorded, even though search
        // accepts some of them.
        if (selectClassModel == null) {
            return;
        }
        if (TextUtils.isEmpty(selectClassModel.getCate_name())) {
            return;
        }
        if (selectClassModel.getCate_id() == 0) {
            return;
        }
        // Loads the stored history before changing it, so that saving does not overwrite entries
        // that were never read.
        if (cacheList == null) {
            refreshHistory();
        }
        if (cacheList != null && cacheList.size() > 0) {
            // Finds an entry with the same name and id, removes it and puts the new model at the
            // front. For example, [A, B, C] and a search for B gives [B, A, C]. The list has no
            // size limit.
            int index = -1;
            for (int i = 0; i < cacheList.size(); i++) {
                if (TextUtils.equals(cacheList.get(i).getCate_name(), selectClassModel.getCate_name()) && cacheList.get(i).getCate_id() == selectClassModel.getCate_id()) {
                    index = i;
                }
            }
            if (index != -1) {
                cacheList.remove(index);
            }
            cacheList.add(0, selectClassModel);
        } else {
            cacheList = new ArrayList<>(1);
            cacheList.add(selectClassModel);
        }
        setHistoryData();
        // Each change writes the whole list back to preferences as Gson JSON.
        SharedPreferencesUtils.set(mContext, searchType == 1 ? SharedPreferencesUtils.SpEnum.UserSearchCache1 : SharedPreferencesUtils.SpEnum.UserSearchCache0, App.getGson().toJson(cacheList));
    }

    /**
     * 刷新历史搜索
     */
    private void refreshHistory() {
        // An empty stored value leaves cacheList unchanged, so a list already in memory is still
        // shown.
        String cache = (String) SharedPreferencesUtils.get(mContext, searchType == 1 ? SharedPreferencesUtils.SpEnum.UserSearchCache1 : SharedPreferencesUtils.SpEnum.UserSearchCache0, "");
        if (!TextUtils.isEmpty(cache)) {
            cacheList = App.getGson().fromJson(cache, new TypeToken<List<SelectClassModel>>() {
            }.getType());
        }

        setHistoryData();
    }

    /**
     * Builds the history tags again from cacheList, each one tagged with its model so that onClick
     * can search it again.
     */
    private void setHistoryData() {
        if (cacheList == null || cacheList.size() == 0) {
            llHistory.setVisibility(View.GONE);
            flHistory.setVisibility(View.GONE);
            return;
        }
        llHistory.setVisibility(View.VISIBLE);
        flHistory.setVisibility(View.VISIBLE);
        if (flHistory.getChildCount() > 0) {
            flHistory.removeAllViews();
        }
        for (int i = 0; i < cacheList.size(); i++) {
            TextView textView = (TextView) mInflater.inflate(R.layout.layout_search_item_text, flHistory, false);
            textView.setText(cacheList.get(i).getCate_name());
            textView.setTag(cacheList.get(i));
            textView.setOnClickListener(this);
            flHistory.addView(textView);
        }
    }

    @Override
    public void OnItem(View view, int position) {
        // Choosing a suggestion starts a full search with that model.
        search(adapter.getItem(position));
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    public void search(SelectClassModel model) {
        if (model == null) {
            return;
        }
        // A model is rejected only when its name is empty and its id is 0 at the same time; either
        // one alone is enough to search.
        if (TextUtils.isEmpty(model.getCate_name()) && model.getCate_id() == 0) {
            return;
        }
        // Detached so that filling the box below does not send a suggestion query that would show
        // hints over the results.
        edtContent.removeTextChangedListener(textWatcher);
        // The display name is used if it is set; otherwise the category name goes in the box.
        setText(edtContent, TextUtils.isEmpty(model.getShow_cate_name()) ? model.getCate_name() : model.getShow_cate_name());
        CommonUtils.hideKeyboard(edtContent, this);
        // For a model that has only an id, the keyboard is hidden a second time after 200 ms.
        if (TextUtils.isEmpty(model.getCate_name())) {
            edtContent.postDelayed(() -> {
                CommonUtils.hideKeyboard(edtContent, this);
            }, 200);
        }
        allFragment.setSearchModel(model);
        gyFragment.setSearchModel(model);
        hmjsFragment.setSearchModel(model);
        hmjsOtherFragment.setSearchModel(model);
        llData.setVisibility(View.VISIBLE);
        addHistory(model);
        // The null check covers a call made before initListener assigned the watcher.
        if (textWatcher != null) {
            edtContent.addTextChangedListener(textWatcher);
        }
    }
}
