/*
 * Lets the user pick a city from a list loaded from "common/cityList". The response supplies both
 * the adapter's list and a map from letter to list position, which the side letter bar uses to
 * jump through the list. Tapping an item whose tag is a CityModel returns that model to the caller
 * as the "model" extra with RESULT_OK. A model whose id is -1 first has its id looked up by short
 * name through "common/getCityID", and then the return is tried again. After a successful load,
 * the raw response content is cached in shared preferences under cityList.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.CityPickerAdapter;
import com.veltabex.flowercity.model.CityModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.CityListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.view.ClassSideLetterBar;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerActivity extends BaseTitleActivity implements ClassSideLetterBar.OnLetterChangedListener, OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    ClassSideLetterBar sideLetterBar;

    /**
     * This map stays null until the city list request succeeds, so letter taps made before then do
     * nothing.
     */
    private HashMap<String, Integer> letterMap;
    private CityPickerAdapter adapter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("选择城市");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_city_picker);
    }

    @Override
    protected void initView() {
        // The letter bar is given the overlay view, which it can use to show the current letter.
        sideLetterBar.setOverlay(tvLetterOverlay);
        adapter = new CityPickerAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        sideLetterBar.setOnLetterChangedListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onLetterChanged(String letter) {
        if (letterMap == null || letterMap.size() == 0) return;
        // A letter that is missing from the map is ignored.
        final Integer position = letterMap.get(letter);
        if (position == null) return;
        // A mapped position that is past the current item count is ignored. For example, a
        // position of 40 with only 30 items does not scroll.
        if (adapter.getItemCount() <= position) return;
        // A smooth scroll starts first, and then after 200 ms a direct scroll puts the list at the
        // exact position even if the smooth scroll has not arrived there yet.
        recyclerView.smoothScrollToPosition(position);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(position);
            }
        }, 200);
    }

    @Override
    public void OnItem(View view, int position) {
        // Items are recognised by their view tag, so taps on views without a CityModel tag do
        // nothing.
        if (view.getTag() == null) return;
        if (!(view.getTag() instanceof CityModel)) return;
        back((CityModel) view.getTag());
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<CityListResponse>()
                .with(getActivity())
                .setApiCode("common/cityList")
                .setListener(new HttpRequest.OnNetworkListener<CityListResponse>() {
                    @Override
                    public void onSuccess(CityListResponse response) {
                        adapter.setList(response.list);
                        letterMap = response.map;
                        dismissLoadingDialog();
                        // The raw content is cached only on success, after the adapter and letter
                        // map have been filled.
                        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.cityList, response.content);
                    }

                    @Override
                    public void onFail(String message, CityListResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                }).start(new CityListResponse());
    }

    private void back(CityModel model) {
        if (model == null) return;
        // An id of -1 marks a model with no known id. Its id is looked up by name, and back is
        // called again once the id is set.
        if (model.getId() == -1) {
            getCityID(model);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("model", model);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getCityID(final CityModel model) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("common/getCityID")
                .addParam("city_name", model.getShortname())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        // If the content is not valid JSON, the exception is printed, object stays
                        // null and cityID remains -1.
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response.content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        int cityID = -1;
                        if (object != null && object.has("city_id")) {
                            // For example, {"city_id": 12} gives 12. A missing key gives -1, and
                            // so does a value that optInt cannot convert.
                            cityID = object.optInt("city_id", -1);
                        }
                        // If no id can be resolved, the user sees "定位失败" and no result is
                        // returned.
                        if (cityID == -1) {
                            toast("定位失败");
                            return;
                        }
                        model.setId(cityID);
                        // cityID cannot be -1 at this point, so this call to back returns the
                        // result and does not request the id again.
                        back(model);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                }).start(new DefaultResponse());
    }
}
