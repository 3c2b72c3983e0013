/*
 * Runs a category search screen with two modes, where searchType is 0 or 1. Each edit of the input
 * sends a keyword request to seedling/searchCate, and the reply fills a hint list. Tapping a hint,
 * a hot tag or a history tag calls search(SelectClassModel), which puts the name in the input,
 * passes the model to both pager fragments, shows the result panel and moves the entry to the
 * front of a history list. That history is stored as JSON in shared preferences under a key chosen
 * by searchType. setSearchType reloads the hot tags from seedling/getHotCate and the stored
 * history for the new type. The hintSeq counter, raised on each chosen search, makes late hint
 * replies be ignored.
 */
package com.veltabex.flowercity.activity;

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

public class SearchActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rv_hint)
    RecyclerView rvHint;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.tv_type_2)
    TextView tvType2;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;

    /**
     * Sent as the type parameter of both requests and used to pick the history key: 1 uses
     * UserSearchCache1, and any other value uses UserSearchCache0.
     */
    private int searchType = 0;
    /**
     * History entries with the most recent first; it is rebuilt from preferences by refreshHistory
     * and written back by addHistory.
     */
    private List<SelectClassModel> cacheList;
    private List<SelectClassModel> hotList;
    private SearchHintAdapter adapter;
    private LayoutInflater mInflater;
    /**
     * These point to the fragments the pager actually shows, and instantiateItem reassigns them;
     * setSearchType, search and onBackPressed all call into them.
     */
    private SearchFragment gyFragment;
    private SearchFragment qgFragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);
        adapter = new SearchHintAdapter(mContext);
        rvHint.setLayoutManager(new LinearLayoutManager(mContext));
        rvHint.setAdapter(adapter);
        List<Fragment> fragmentList = new ArrayList(2);
        List<String> listTitle = new ArrayList(2);
        // Page 0 is created with type 0 and page 1 with type 1; the titles list is filled in the
        // same order so index positions match.
        gyFragment = new SearchFragment().setType(0);
        fragmentList.add(gyFragment);
        listTitle.add("供应");
        qgFragment = new SearchFragment().setType(1);
        fragmentList.add(qgFragment);
        listTitle.add("求购");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            // FragmentPagerAdapter can hand back a fragment already held by the fragment manager,
            // for example after the activity is recreated, instead of the one from getItem.
            // Storing it back keeps the list and both fields pointing at the fragment on screen.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                if (position == 0) {
                    gyFragment = (SearchFragment) fragment;
                } else if (position == 1) {
                    qgFragment = (SearchFragment) fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (listTitle == null || listTitle.size() <= 0) {
                    return super.getPageTitle(position);
                } else {
                    return listTitle.get(position);
                }
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        // The extra only replaces the default of 0 here; the value takes effect when initData
        // passes it to setSearchType.
        if (getIntent() != null && getIntent().hasExtra("searchType")) {
            searchType = getIntent().getIntExtra("searchType", searchType);
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        // The watcher is kept in a field so search(SelectClassModel) can remove it and add it back
        // around its own change to the input.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reads the whole current input rather than just the changed part, so each
                // edit requests hints for the full text.
                search(edtContent.getText().toString());
            }
        };
        edtContent.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        setSearchType(searchType);
    }

    private TextWatcher textWatcher;
    // Bumped whenever a search is chosen, so hint replies sent before it are dropped.
    private int hintSeq = 0;

    private void search(final String text) {
        // The counter is captured before the request, so a reply can be compared against any
        // search chosen while it was in flight.
        final int seq = hintSeq;
        // Empty input hides the hints without a request, and the result panel is left as it is.
        if (TextUtils.isEmpty(text)) {
            rvHint.setVisibility(View.GONE);
            return;
        }
        new HttpRequest<SearchCateListResponse>()
                .with(getActivity())
                .setApiCode("seedling/searchCate")
                .addParam("token", App.getToken())
                .addParam("type", searchType)
                .addParam("keywords", text)
                .setListener(new HttpRequest.OnNetworkListener<SearchCateListResponse>() {
                    @Override
                    public void onSuccess(SearchCateListResponse response) {
                        // A reply is dropped if a search was chosen since sending, such as seq 0
                        // against a hintSeq now at 1, or if the input has changed. For example, a
                        // reply for "ab" that arrives after the user typed "abc" is discarded, so
                        // only hints for the visible text are shown.
                        if (seq != hintSeq || !TextUtils.equals(text, edtContent.getText())) {
                            return;
                        }
                        setSearchHint(response.list);
                    }

                    @Override
                    public void onFail(String apiCode, SearchCateListResponse response) {
                        // Failure hides the hint list whatever the current text is, unless a
                        // search was chosen since the request was sent.
                        if (seq != hintSeq) {
                            return;
                        }
                        setSearchHint(null);
                    }
                }).start(new SearchCateListResponse());
    }

    /**
     * Hint results always hide the result panel, even when the list is empty or null and the hint
     * list is hidden as well.
     */
    private void setSearchHint(List<SelectClassModel> list) {
        llData.setVisibility(View.GONE);
        if (list == null || list.size() == 0) {
            rvHint.setVisibility(View.GONE);
        } else {
            adapter.setList(list);
            rvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_type, R.id.tv_clear, R.id.tv_type_1, R.id.tv_type_2, R.id.ll_select_type})
    public void onClick(View view) {
        // Hot and history tags carry their SelectClassModel as the view tag, so their clicks are
        // treated as searches before the id switch is consulted.
        if (view.getTag() != null && view.getTag() instanceof SelectClassModel) {
            search((SelectClassModel) view.getTag());
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.tv_clear: {
                // Clearing affects only the history of the current searchType; the other type's
                // stored list is left untouched.
                if (cacheList != null && cacheList.size() > 0) {
                    cacheList.clear();
                }
                cacheList = new ArrayList<>();
                // An empty stored value makes refreshHistory set an empty list, so the history
                // section hides.
                SharedPreferencesUtils.set(mContext, searchType == 1 ? SharedPreferencesUtils.SpEnum.UserSearchCache1 : SharedPreferencesUtils.SpEnum.UserSearchCache0, "");
                refreshHistory();
                break;
            }
            case R.id.tv_type: {
                llSelectType.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.ll_select_type: {
                llSelectType.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_type_1: {
                // The first option selects type 0 and the second selects type 1; setSearchType
                // also closes the selector panel.
                setSearchType(0);
                break;
            }
            case R.id.tv_type_2: {
                setSearchType(1);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the type selector, then the result panel (also clearing both
        // fragments), then the hint list. Only when none of these is showing does it leave the
        // screen.
        if (llSelectType.getVisibility() == View.VISIBLE) {
            llSelectType.setVisibility(View.GONE);
        } else if (llData.getVisibility() == View.VISIBLE) {
            llData.setVisibility(View.GONE);
            gyFragment.clear();
            qgFragment.clear();
        } else if (rvHint.getVisibility() == View.VISIBLE) {
            rvHint.setVisibility(View.GONE);
            // Emptying the input fires the watcher, and search then takes its empty-text path and
            // keeps the hints hidden.
            edtContent.setText("");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This updates the label, both fragments' category type, the hot tags and the history. The
     * input text and the result panel are left as they are. It relies on initView having created
     * gyFragment and qgFragment.
     */
    public void setSearchType(int type) {
        searchType = type;
        llSelectType.setVisibility(View.GONE);
        tvType.setText(type == 0 ? "搜花木" : "搜资材");
        gyFragment.setCate_type(type);
        qgFragment.setCate_type(type);
        getHotData();
        refreshHistory();
    }


    /**
     * A failed request leaves the previous hot tags on screen.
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
                        // A null or empty list makes setHotData hide the whole hot section.
                        hotList = response.list;
                        setHotData();
                    }

                    @Override
                    public void onFail(String apiCode, HotCateResponse response) {

                    }
                }).start(new HotCateResponse());
    }

    private void setHotData() {
        if (hotList == null || hotList.size() == 0) {
            llHot.setVisibility(View.GONE);
        } else {
            llHot.setVisibility(View.VISIBLE);
            // Old tags are removed before inflating new ones, so reloading does not duplicate
            // them.
            if (flHot.getChildCount() > 0) {
                flHot.removeAllViews();
            }
            for (int i = 0; i < hotList.size(); i++) {
                TextView textView = (TextView) mInflater.inflate(R.layout.layout_search_item_text, flHot, false);
                textView.setText(hotList.get(i).getCate_name());
                // The model stored as the tag is what onClick reads to start a search from this
                // tag.
                textView.setTag(hotList.get(i));
                textView.setOnClickListener(this);
                flHot.addView(textView);
            }
        }
    }

    /**
     * An entry is recorded only if it has a non-null name and a non-zero id; anything else is
     * silently ignored.
     */
    private void addHistory(SelectClassModel searchModel) {
        if (searchModel == null) {
            return;
        }
        if (searchModel.getCate_name() == null) {
            return;
        }
        if (searchModel.getCate_id() == 0) {
            return;
        }
        // An entry with the same name and id is moved to the front rather than added twice. For
        // example, searching B with history [A, B, C] removes B at index 1 and inserts it at 0,
        // giving [B, A, C].
        if (cacheList != null && cacheList.size() > 0) {
            int index = -1;
            for (int i = 0; i < cacheList.size(); i++) {
                if (TextUtils.equals(cacheList.get(i).getCate_name(), searchModel.getCate_name()) && cacheList.get(i).getCate_id() == searchModel.getCate_id()) {
                    index = i;
                }
            }
            if (index != -1) {
                cacheList.remove(index);
            }
            cacheList.add(0, searchModel);
        } else {
            // With no history yet, the list starts with just this entry.
            cacheList = new ArrayList<>(1);
            cacheList.add(searchModel);
        }
        // The views are redrawn first, then the whole list is saved as JSON under the current
        // type's key.
        setHistoryData();
        SharedPreferencesUtils.set(mContext, searchType == 1 ? SharedPreferencesUtils.SpEnum.UserSearchCache1 : SharedPreferencesUtils.SpEnum.UserSearchCache0, App.getGson().toJson(cacheList));
    }

    private void refreshHistory() {
        // An empty stored value gives an empty list.
        String cacheJson = (String) SharedPreferencesUtils.get(mContext, searchType == 1 ? SharedPreferencesUtils.SpEnum.UserSearchCache1 : SharedPreferencesUtils.SpEnum.UserSearchCache0, "");
        if (!TextUtils.isEmpty(cacheJson)) {
            // The TypeToken gives Gson the full List<SelectClassModel> type, so the elements are
            // rebuilt as SelectClassModel objects.
            cacheList = App.getGson().fromJson(cacheJson, new TypeToken<List<SelectClassModel>>() {
            }.getType());
        } else {
            cacheList = new ArrayList<>();
        }
        setHistoryData();
    }

    /**
     * Both the section and its tag layout are hidden when history is empty, and rebuilt from
     * cacheList otherwise.
     */
    private void setHistoryData() {
        if (cacheList == null || cacheList.size() == 0) {
            llHistory.setVisibility(View.GONE);
            flHistory.setVisibility(View.GONE);
        } else {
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
    }

    /**
     * Tapping a row in the hint list searches with the model behind that row.
     */
    @Override
    public void OnItem(View view, int position) {
        search(adapter.getItem(position));
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    /**
     * A model with no name is ignored, so hintSeq and history change only for searches that
     * actually run.
     */
    public void search(SelectClassModel searchModel) {
        if (searchModel == null || TextUtils.isEmpty(searchModel.getCate_name())) {
            return;
        }
        // Raising the counter makes any hint reply still in flight fail the seq check in
        // search(String).
        hintSeq++;
        // The watcher is removed while the input is filled in, so showing the chosen name does not
        // send a new hint request; it is added back at the end.
        edtContent.removeTextChangedListener(textWatcher);
        // The display name is shown when present, with the category name used otherwise.
        setText(edtContent, TextUtils.isEmpty(searchModel.getShow_cate_name()) ? searchModel.getCate_name() : searchModel.getShow_cate_name());
        CommonUtils.hideKeyboard(edtContent, this);
        gyFragment.setSearchModel(searchModel);
        qgFragment.setSearchModel(searchModel);
        llData.setVisibility(View.VISIBLE);
        // The history is updated after both fragments have received the model.
        addHistory(searchModel);
        edtContent.addTextChangedListener(textWatcher);
    }
}
