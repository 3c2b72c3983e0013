/*
 * Collects an advanced search filter made of a category, a price range and per-spec values, and
 * returns it to the launching fragment. The launcher packs category, type, price and spec JSON
 * into the intent, and initData restores them. Each category change reloads that category's specs
 * from seedling/getCateSpec and rebuilds one row per spec, prefilled from the saved selection by
 * spec id. Confirming reads the rows back into SelectSpecModel entries and returns them with
 * RESULT_OK under the same extras it received. Ranges travel as min,max strings, with a blank side
 * left empty.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.SelectSpecModel;
import com.veltabex.flowercity.model.SpecModel;
import com.veltabex.flowercity.response.CateSpecResponse;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterActivity extends BaseTitleActivity {


    /**
     * The fragment, not its activity, starts this screen, so the result for request code 200
     * reaches the fragment. price is a min,max string and spec_info a JSON array of
     * SelectSpecModel; both may be null, and back() returns them in the same form.
     */
    public static void startActivity(Fragment fragment, int type, SelectClassModel classModel, String price, String spec_info) {
        Intent intent = new Intent(fragment.getContext(), SearchFilterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("classModel", classModel);
        intent.putExtra("price", price);
        intent.putExtra("spec_info", spec_info);
        fragment.startActivityForResult(intent, 200);
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_price_1)
    EditText edtPrice1;
    @BindView(R.id.edt_price_2)
    EditText edtPrice2;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Selects the category chooser: 0 opens SelectClassActivity, 1 opens SelectZCClassActivity,
     * and any other value opens none.
     */
    private int type = 0;
    private SelectClassModel classModel;
    /**
     * Specs of the current category, kept so reset can rebuild the rows without a new request.
     */
    private List<SpecModel> dataList;
    /**
     * Used to prefill rows; it holds the incoming spec_info until getSelect replaces it with what
     * the rows show.
     */
    private List<SelectSpecModel> select;
    private SelectSpecModel selectPrice;
    private LayoutInflater mInflater;
    /**
     * Rows for each non-null spec, in list order; getSelect reads the entered values from these.
     */
    private List<View> views;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("高级筛选");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_filter);
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", type);
        classModel = (SelectClassModel) getIntent().getSerializableExtra("classModel");
        String spec = getIntent().getStringExtra("spec_info");
        String price = getIntent().getStringExtra("price");
        if (!TextUtils.isEmpty(spec)) {
            // Parsed before the specs load so that setView can prefill rows from it.
            select = App.getGson().fromJson(spec, new TypeToken<List<SelectSpecModel>>() {
            }.getType());
        }
        if (!TextUtils.isEmpty(price)) {
            // The price string is wrapped in a SelectSpecModel so its two halves come back through
            // getMiniValue and getMaxValue.
            selectPrice = new SelectSpecModel();
            selectPrice.setSpec_value(price);
            setText(edtPrice1, selectPrice.getMiniValue());
            setText(edtPrice2, selectPrice.getMaxValue());
        }
        // Runs last so the prefill data above is in place when the rows are built; with no
        // category it only clears the rows.
        getSpecAndUnit();
    }

    @Override
    @OnClick({R.id.tv_name, R.id.tv_reset, R.id.tv_enter})
    public void onClick(View view) {
        // The base class sees the click first. tv_value clicks reach this method because
        // setItemData registers this activity on each picker row, not through the annotation.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_name:
                if (type == 0) {
                    // Both choosers share request code 200 and return the category under model.
                    startActivityForResult(new Intent(mContext, SelectClassActivity.class), 200);
                } else if (type == 1) {
                    startActivityForResult(new Intent(mContext, SelectZCClassActivity.class), 200);
                }
                break;
            case R.id.tv_value:
                initSpecPicker((SpecModel) view.getTag(), (TextView) view);
                break;
            case R.id.tv_reset:
                // Clearing select before setView makes the rebuilt rows come up blank, while the
                // category and loaded specs stay.
                select = null;
                selectPrice = null;
                setView(dataList);
                setText(edtPrice1, "");
                setText(edtPrice2, "");
                break;
            case R.id.tv_enter:
                back();
                break;
        }
    }

    private void back() {
        // Refreshes selectPrice and select from the screen, so edits made since opening are what
        // get returned.
        getSelect();
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("classModel", classModel);
        intent.putExtra("price", selectPrice == null ? null : selectPrice.getSpec_value());
        // spec_info is null only when there are no rows; rows that are all left blank give an
        // empty JSON array.
        intent.putExtra("spec_info", select != null ? App.getGson().toJson(select) : null);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    private void getSpecAndUnit() {
        if (classModel == null) {
            setView(null);
            return;
        }
        // The category name shows at once, before the spec request finishes.
        setText(tvName, classModel.getCate_name());
        showLoadingDialog();
        new HttpRequest<CateSpecResponse>().with(getActivity())
                .setApiCode("seedling/getCateSpec")
                .addParam("token", App.getToken())
                .addParam("cate_id", classModel.getCate_id())
                .setListener(new HttpRequest.OnNetworkListener<CateSpecResponse>() {
                    @Override
                    public void onSuccess(CateSpecResponse data) {
                        setView(data.list);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String msg, CateSpecResponse data) {
                        dismissLoadingDialog();
                        // A failed load leaves no rows, so confirming then returns no spec values.
                        setView(null);
                        HCUtils.loadFail(mContext, data);
                    }
                }).start(new CateSpecResponse());
    }

    private void setView(List<SpecModel> list) {
        // Kept even when null or empty, in which case reset rebuilds nothing.
        dataList = list;
        // Set again here so a null category also blanks the name.
        setText(tvName, classModel == null ? null : classModel.getCate_name());
        if (views != null && views.size() > 0) {
            views.clear();
        }
        views = null;
        llType.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        views = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            SpecModel specModel = list.get(i);
            // A null spec gets no row, so views can be shorter than list.
            if (specModel == null) {
                continue;
            }
            View view;
            // spec_type 1 is a typed min/max range with a unit; any other value is a single value
            // picked from spec_type_list.
            if (specModel.getSpec_type() == 1) {
                view = mInflater.inflate(R.layout.layout_search_filter_item1, llType, false);
            } else {
                view = mInflater.inflate(R.layout.layout_search_filter_item2, llType, false);
            }
            // The tag links the row to its spec and has to be set before setItemData, which
            // returns early on an untagged view.
            view.setTag(specModel);
            setItemData(view);
            llType.addView(view);
            views.add(view);
        }
    }

    private void setItemData(View view) {
        if (view == null || view.getTag() == null || !(view.getTag() instanceof SpecModel)) {
            return;
        }
        SpecModel specModel = (SpecModel) view.getTag();
        SelectSpecModel selectSpecModel = getSelectModel(specModel);
        if (specModel.getSpec_type() == 1) {
            TextView name = view.findViewById(R.id.tv_spec_name);
            EditText edt1 = view.findViewById(R.id.edt_value_1);
            EditText edt2 = view.findViewById(R.id.edt_value_2);
            TextView tv = view.findViewById(R.id.tv_spec_unit_name);
            setText(name, specModel.getSpec_name());
            setText(tv, specModel.getSpec_unit_name());
            if (selectSpecModel != null) {
                setText(edt1, selectSpecModel.getMiniValue());
                setText(edt2, selectSpecModel.getMaxValue());
            }
        } else {
            TextView name = view.findViewById(R.id.tv_spec_name);
            TextView value = view.findViewById(R.id.tv_value);
            // The tag and listener let onClick open the picker for this spec and write the choice
            // back into this same TextView.
            value.setTag(specModel);
            value.setOnClickListener(this);
            setText(name, specModel.getSpec_name());
            if (selectSpecModel != null) {
                setText(value, selectSpecModel.getSpec_value());
            }
        }

    }

    public List<SelectSpecModel> getSelect() {
        // Recomputed from scratch each time: prices 10 and blank give 10, and blank and 20 give
        // ,20. Both blank leave selectPrice null.
        selectPrice = null;
        String price1 = edtPrice1.getText().toString();
        price1 = TextUtils.isEmpty(price1) ? null : price1;
        String price2 = edtPrice2.getText().toString();
        price2 = TextUtils.isEmpty(price2) ? null : price2;
        if (price1 != null || price2 != null) {
            selectPrice = new SelectSpecModel();
            selectPrice.setSpec_value((TextUtils.isEmpty(price1) ? "" : price1) + "," + (TextUtils.isEmpty(price2) ? "" : price2));
        }
        if (select != null && select.size() > 0) {
            select.clear();
        }
        select = null;
        if (views != null && views.size() > 0) {
            // Each row with a value adds one entry and blank rows are skipped, so the list here
            // may be empty but is not null.
            select = new ArrayList<>(views.size());
            for (View view : views) {
                SelectSpecModel specModel = getSelectModel(view);
                if (specModel != null) {
                    select.add(specModel);
                }
            }
        }
        return select;
    }

    private SelectSpecModel getSelectModel(View view) {
        if (view == null || view.getTag() == null || !(view.getTag() instanceof SpecModel)) {
            return null;
        }
        SelectSpecModel selected = null;
        SpecModel spec = (SpecModel) view.getTag();
        if (spec.getSpec_type() == 1) {
            EditText edt1 = view.findViewById(R.id.edt_value_1);
            EditText edt2 = view.findViewById(R.id.edt_value_2);
            // Uses the same min,max format as the price, so only a min of 5 gives 5, and only a
            // max of 8 gives ,8. Both blank give no entry for this spec.
            String price1 = TextUtils.isEmpty(edt1.getText()) ? null : edt1.getText().toString();
            String price2 = TextUtils.isEmpty(edt2.getText()) ? null : edt2.getText().toString();
            if (price1 != null || price2 != null) {
                selected = new SelectSpecModel();
                selected.setSpec_id(spec.getSpec_id());
                selected.setSpec_value((TextUtils.isEmpty(price1) ? "" : price1) + "," + (TextUtils.isEmpty(price2) ? "" : price2));
            }
        } else {
            TextView value = view.findViewById(R.id.tv_value);
            // Empty picker text means nothing was chosen, so the spec is left out.
            String value1 = TextUtils.isEmpty(value.getText()) ? null : value.getText().toString();
            if (value1 != null) {
                selected = new SelectSpecModel();
                selected.setSpec_id(spec.getSpec_id());
                selected.setSpec_value(value1);
            }
        }
        return selected;
    }

    private SelectSpecModel getSelectModel(SpecModel model) {
        if (model == null || select == null || select.size() == 0) {
            return null;
        }
        for (SelectSpecModel specModel : select) {
            if (specModel == null) {
                continue;
            }
            // The first entry with a matching spec id wins, and null entries in the parsed list
            // are skipped.
            if (specModel.getSpec_id() == model.getSpec_id()) {
                return specModel;
            }
        }
        return null;
    }


    private void initSpecPicker(final SpecModel model, final TextView textView) {
        if (model == null || model.getSpec_type_list() == null || model.getSpec_type_list().size() <= 0) {
            return;
        }
        // The keyboard is hidden first so it doesn't cover the picker.
        CommonUtils.hideKeyboard(null, this);
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // The chosen index is checked against the option list again before use.
                if (model == null || model.getSpec_type_list() == null || model.getSpec_type_list().size() <= i) return;
                setText(textView, model.getSpec_type_list().get(i));
            }
        }).setTitleText("请选择").setOutSideCancelable(false).build();
        optionsPickerView.setPicker(model.getSpec_type_list());
        optionsPickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the current category and rows as they are.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 200:
                // A missing model sets classModel to null, which makes getSpecAndUnit clear the
                // name and the rows.
                classModel = (SelectClassModel) data.getSerializableExtra("model");
                getSpecAndUnit();
                break;
        }
    }
}
