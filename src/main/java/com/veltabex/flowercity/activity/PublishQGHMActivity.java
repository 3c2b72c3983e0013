/*
 * Collects a plant purchase request (category, the category's spec values, price unit, quantity,
 * time limit, address, note and offer type) and posts it to "seedling/add", or to "seedling/edit"
 * when a model extra is present. initData reads the optional phone and model extras, and setView
 * prefills the form from model. Choosing a category calls getSpecAndUnit, whose success rebuilds
 * the spec rows in setSpecView and then loads units in setUnitView. Child screens return through
 * onActivityResult by request codes 200–203. enter() validates the form and builds spec_info
 * before publish(). Each prefill field is cleared on model once applied (cate_id 0, end_date -1,
 * address null, spec_info null, unit_id 0), so later rebuilds do not apply it again.
 */
package com.veltabex.flowercity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.LocationModel;
import com.veltabex.flowercity.model.PublishSeedlingModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.SpecModel;
import com.veltabex.flowercity.model.SpecRequestModel;
import com.veltabex.flowercity.model.UnitModel;
import com.veltabex.flowercity.response.SpecAndUnitResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.PublishHMPriceView;

import java.util.ArrayList;
import java.util.List;

public class PublishQGHMActivity extends BaseTitleActivity {
    @BindView(R.id.tv_hmpz)
    TextView tvHmpz;
    @BindView(R.id.ll_type_child)
    LinearLayout llTypeChild;
    @BindView(R.id.ll_add_child)
    LinearLayout llAddChild;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.tv_num_unit)
    TextView tvNumUnit;
    @BindView(R.id.price_view)
    PublishHMPriceView priceView;
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.tv_bj_type_1)
    TextView tvBjType1;
    @BindView(R.id.tv_bj_type_2)
    TextView tvBjType2;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private LayoutInflater mInflater;

    /**
     * Chosen category. It is null until one is picked, and it is reset to null when the spec and
     * unit request fails; enter() then asks for a category again.
     */
    private SelectClassModel classModel;
    /**
     * One inflated row per non-null SpecModel, in specModels order. Deleted rows are only hidden
     * and stay in this list, so enter() checks visibility.
     */
    private List<View> specViewList;
    /**
     * Comes from the server response or from SelectClassGGActivity's result; a model's isSelect
     * flag keeps an optional row visible.
     */
    private ArrayList<SpecModel> specModels;
    /**
     * Set only from the prefill or from a location result whose isSucess() is true; submitting
     * requires it.
     */
    private LocationModel locationModel;
    /**
     * When present, publish() sends it as user_mobile and sends is_consign as 1, whatever the
     * model holds.
     */
    private String phone;

    /**
     * Time-limit index shown by setQxType and sent as end_date; -1 until a limit is set.
     */
    private int qxType = -1;
    /**
     * Sent as offer_ask; tv_bj_type_1 sets 1 and tv_bj_type_2 sets 0. The initial 1 is assigned
     * without calling setBjType, so the buttons keep their layout styling until a click or a
     * prefill.
     */
    private int bjType = 1;
    /**
     * Category whose spec rows are currently inflated. It is set only after rows are built, and an
     * empty spec list resets it, so the next call rebuilds.
     */
    private int cacheCateId = -1;
    /**
     * Reset to "" on each submit. It holds the JSON of the collected values when at least one spec
     * row has a value.
     */
    private String spec_info = "";

    /**
     * Edit-mode source: non-null switches publish() to the edit API with its info_id, and its
     * fields are consumed as setView and setSpecView apply them.
     */
    private PublishSeedlingModel model;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_qg_hm);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("求购花木");
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(mContext);
        // Hands the quantity-unit label to the price view.
        priceView.setTextView(tvNumUnit);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("phone")) {
                phone = getIntent().getStringExtra("phone");
            }
            if (getIntent().hasExtra("model")) {
                model = (PublishSeedlingModel) getIntent().getSerializableExtra("model");
            }
            setView();
        }
        // The spec request started by setView is still pending here, so with specModels null this
        // call only empties and hides the spec section; rows appear when getSpecAndUnit succeeds.
        setSpecView();
    }

    private void setView() {
        if (model == null) return;
        // cate_id 0 means the prefill has no category; setClassModel starts the spec and unit
        // request for it.
        if (model.getCate_id() != 0) {
            SelectClassModel selectClassModel = new SelectClassModel();
            selectClassModel.setCate_id(model.getCate_id());
            selectClassModel.setCate_name(model.getCate_name());
            setClassModel(selectClassModel);
            model.setCate_id(0);
        }
        // Quantity is written without a check, so a prefill number of 0 shows as "0".
        setText(edtNum, String.valueOf(model.getNumber()));
        // A negative end_date means no time limit to prefill; -1 then marks it as applied.
        if (model.getEnd_date() >= 0) {
            setQxType(model.getEnd_date());
            model.setEnd_date(-1);
        }

        if (model.getAddress() != null) {
            locationModel = new LocationModel();
            locationModel.setLng(model.getLng());
            locationModel.setLat(model.getLat());
            locationModel.setPoiName(model.getAddress());
            setText(tvAddress, locationModel.getPoiName());
            model.setAddress(null);
        }

        setText(edtNote, model.getContent());

        // offer_ask below 0 leaves the default bjType; unlike the other prefill fields it is not
        // cleared.
        if (model.getOffer_ask() >= 0) {
            setBjType(model.getOffer_ask());
        }
    }

    /**
     * Shows a one-column picker over spec_type_list and writes the chosen string into textView.
     * The keyboard is hidden first, and the index is rechecked against the list size inside the
     * callback before get().
     */
    private void initSpecPicker(final SpecModel model, final TextView textView) {
        if (model == null || model.getSpec_type_list() == null || model.getSpec_type_list().size() <= 0)
            return;
        CommonUtils.hideKeyboard(null, this);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (model == null || model.getSpec_type_list() == null || model.getSpec_type_list().size() <= options1)
                    return;
                setText(textView, model.getSpec_type_list().get(options1));
            }
        }).setTitleText("请选择").setOutSideCancelable(false).build();
        pickerView.setPicker(model.getSpec_type_list());
        pickerView.show();
    }

    private void setSpecView() {
        if (classModel == null) return;
        // Same category, for example after returning from SelectClassGGActivity: keep the existing
        // rows and their typed values; only the row tags and visibility are refreshed by spec_id.
        if (cacheCateId == classModel.getCate_id()) {
            if (specViewList != null && specViewList.size() > 0)
                if (specModels != null && specModels.size() > 0)
                    for (View view : specViewList) {
                        if (view == null || view.getTag() == null) continue;
                        SpecModel viewModel = (SpecModel) view.getTag();
                        for (SpecModel specModel : specModels) {
                            if (specModel == null || specModel.getSpec_id() != viewModel.getSpec_id())
                                continue;
                            view.setTag(specModel);
                            view.setVisibility(specModel.getIs_requir() != 0 || specModel.isSelect() ? View.VISIBLE : View.GONE);
                        }
                    }
            return;
        }
        // A different category, or no rows built yet: all old rows and their typed values are
        // discarded.
        specViewList = new ArrayList<>();
        llTypeChild.removeAllViews();
        // With no specs, cacheCateId goes back to -1 so the next non-empty list is built, not
        // treated as the same category.
        if (specModels == null || specModels.size() <= 0) {
            cacheCateId = -1;
            llType.setVisibility(View.GONE);
            return;
        }
        llType.setVisibility(View.VISIBLE);

        //获取传入的


        List<SpecRequestModel> list = null;
        // The prefill spec values are read once and cleared on model, so a later rebuild for
        // another category starts empty.
        if (model != null) {
            list = model.getSpec_info();
            model.setSpec_info(null);
        }

        // A spec with a prefill entry of the same spec_id is marked selected. Example: an optional
        // spec (is_requir 0) with a matching entry becomes visible holding its value; one without
        // stays GONE until added through SelectClassGGActivity.
        for (SpecModel specModel : specModels) {
            if (specModel == null) continue;
            SpecRequestModel requestModel = null;
            if (list != null) {
                for (SpecRequestModel requestModel1 : list)
                    if (requestModel1.getSpec_id() == specModel.getSpec_id()) {
                        requestModel = requestModel1;
                        break;
                    }
                if (requestModel != null)
                    specModel.setSelect(true);
            }
            View view;
            // spec_type 2 rows pick a value from a list through tv_type_unit; all other rows take
            // typed text in edt_type_content, and tv_type_unit shows the unit name.
            if (specModel.getSpec_type() == 2)
                view = mInflater.inflate(R.layout.layout_publish_hm_type_item2, llTypeChild, false);
            else
                view = mInflater.inflate(R.layout.layout_publish_hm_type_item, llTypeChild, false);
            view.setTag(specModel);
            llTypeChild.addView(view);
            specViewList.add(view);
            ImageView ivDelete = view.findViewById(R.id.iv_delete);
            TextView tvType = view.findViewById(R.id.tv_type_title);
            TextView tvUnit = view.findViewById(R.id.tv_type_unit);

            if (specModel.getSpec_type() == 2) {
                // The SpecModel in the tag is what the tv_type_unit case of onClick passes to
                // initSpecPicker.
                tvUnit.setTag(specModel);
                if (requestModel != null)
                    setText(tvUnit, requestModel.getSpec_value());
                tvUnit.setOnClickListener(this);
            } else {
                EditText edtContent = view.findViewById(R.id.edt_type_content);
                if (requestModel != null)
                    setText(edtContent, requestModel.getSpec_value());
                setText(tvUnit, specModel.getSpec_unit_name());
            }

            // Only optional specs can be deleted. INVISIBLE keeps the icon's space on required
            // rows, and the icon's tag holds its row so the delete case knows which row to hide.
            ivDelete.setVisibility(specModel.getIs_requir() == 0 ? View.VISIBLE : View.INVISIBLE);
            ivDelete.setTag(view);
            ivDelete.setOnClickListener(this);
            setText(tvType, specModel.getSpec_name());
            view.setVisibility(specModel.getIs_requir() != 0 || specModel.isSelect() ? View.VISIBLE : View.GONE);
        }
        // Recorded only after the rows exist, so the same category on a later call takes the
        // refresh path above.
        cacheCateId = classModel.getCate_id();
    }

    private void setUnitView(List<UnitModel> list) {
        priceView.setData(list);
        // The prefill unit is applied after the unit list is set, and only once, because unit_id
        // is then zeroed.
        if (model != null && model.getUnit_id() > 0) {
            priceView.setUnit_id(model.getUnit_id());
            model.setUnit_id(0);
        }
    }

    @Override
    @OnClick({R.id.tv_hmpz, R.id.ll_add_child, R.id.tv_address, R.id.tv_time_limit, R.id.tv_bj_type_1, R.id.tv_bj_type_2, R.id.tv_enter})
    public void onClick(View view) {
        // iv_delete and tv_type_unit are not in the @OnClick list; setSpecView attaches this
        // activity to them directly. Request codes 200–203 match the branches in onActivityResult.
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_hmpz:
                intent = new Intent(mContext, SelectClassActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.ll_add_child:
                intent = new Intent(mContext, SelectClassGGActivity.class);
                // The current specs go along so that screen can show what is selected. Its result
                // replaces specModels, and setSpecView then takes the same-category path.
                if (specModels != null && specModels.size() > 0)
                    intent.putExtra("list", specModels);
                startActivityForResult(intent, 201);
                break;
            case R.id.iv_delete:
                // The icon's tag is its row. Hiding the row and clearing isSelect removes the spec
                // from submission, but the row stays in specViewList with any typed text.
                View deleteView = (View) view.getTag();
                if (deleteView == null || view.getTag() == null) return;
                if (deleteView.getTag() != null && deleteView.getTag() instanceof SpecModel)
                    ((SpecModel) deleteView.getTag()).setSelect(false);
                deleteView.setVisibility(View.GONE);
                break;
            case R.id.tv_type_unit:
                initSpecPicker((SpecModel) view.getTag(), (TextView) view);
                break;
            case R.id.tv_time_limit:
                // The current index is passed so that screen can start from it.
                intent = new Intent(mContext, SelectQGQXActivity.class).putExtra("type", qxType);
                startActivityForResult(intent, 203);
                break;
            case R.id.tv_address:
                SelectFindAddressActivity.startActivity(this, 202);
                break;
            case R.id.tv_bj_type_1:
                setBjType(1);
                break;
            case R.id.tv_bj_type_2:
                setBjType(0);
                break;
            case R.id.tv_enter:
                enter();
                break;
        }
    }

    private void enter() {
        // Disabled against repeat submits; every early return below re-enables it, and on the
        // publish path the network callbacks do.
        tvEnter.setEnabled(false);
        // Checks run in a fixed order: category, spec rows, price unit, quantity, time limit,
        // address, note. The first failure shows a toast, usually the field's hint, and stops.
        if (classModel == null) {
            toast(tvHmpz.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        // Cleared on each attempt so values from an earlier attempt are never sent.
        spec_info = "";
        if (specViewList != null && specViewList.size() > 0) {
            List<SpecRequestModel> requestModels = new ArrayList<>();
            for (View view : specViewList) {
                // Rows hidden by delete or by not being selected are neither validated nor sent.
                if (view.getVisibility() != View.VISIBLE) continue;
                SpecModel model = (SpecModel) view.getTag();
                if (model == null) continue;
                TextView tvTitle = view.findViewById(R.id.tv_type_title);
                if (model.getSpec_type() == 2) {//选择
                    TextView tvUnit = view.findViewById(R.id.tv_type_unit);
                    if (TextUtils.isEmpty(tvUnit.getText())) {
                        // Only is_requir == 1 makes an empty row block submit; an empty optional
                        // row is silently left out.
                        if (model.getIs_requir() == 1) {
                            toast("请选择" + tvTitle.getText());
                            tvEnter.setEnabled(true);
                            return;
                        }
                    } else {
                        SpecRequestModel requestModel = new SpecRequestModel();
                        requestModel.setSpec_id(model.getSpec_id());
                        requestModel.setSpec_value(tvUnit.getText().toString());
                        requestModels.add(requestModel);
                    }
                } else {
                    EditText edtContent = view.findViewById(R.id.edt_type_content);
                    if (TextUtils.isEmpty(edtContent.getText())) {
                        if (model.getIs_requir() == 1) {
                            toast("请输入 " + tvTitle.getText() + " 规格");
                            tvEnter.setEnabled(true);
                            return;
                        }
                    } else {
                        SpecRequestModel requestModel = new SpecRequestModel();
                        requestModel.setSpec_id(model.getSpec_id());
                        requestModel.setSpec_value(edtContent.getText().toString());
                        requestModels.add(requestModel);
                    }
                }
            }
            // With no spec values, spec_info stays empty.
            if (requestModels.size() > 0)
                spec_info = App.getGson().toJson(requestModels);
        }


        if (priceView.getModel() == null) {
            toast("请选择销售价格单位");
            tvEnter.setEnabled(true);
            return;
        }

        if (TextUtils.isEmpty(edtNum.getText())) {
            toast(edtNum.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }

        // This text is set only by setQxType, so it is empty until a limit is chosen or prefilled.
        if (TextUtils.isEmpty(tvTimeLimit.getText())) {
            toast(tvTimeLimit.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }

        if (locationModel == null) {
            toast(tvAddress.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtNote.getText())) {
            toast(edtNote.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }

        publish();
    }

    /**
     * Example: no model and a phone extra gives "seedling/add" with a null info_id, user_mobile
     * set to phone and is_consign 1. With a model and no phone, it gives "seedling/edit" with the
     * model's info_id, mobile and is_consign.
     */
    private void publish() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode(model == null ? "seedling/add" : "seedling/edit")
                .addParam("token", App.getToken())
                .addParam("info_id", model == null ? null : model.getInfo_id())
                .addParam("type", 1)
                .addParam("cate_type", 0)
                .addParam("offer_ask", bjType)
                .addParam("cate_id", classModel.getCate_id())
                .addParam("unit_id", priceView.getModel().getUnit_id())
                .addParam("spec_info", spec_info)
                .addParam("address", locationModel.getPoiName())
                .addParam("lng", locationModel.getLng())
                .addParam("lat", locationModel.getLat())
                .addParam("end_date", qxType)
                .addParam("number", edtNum.getText().toString())
                .addParam("content", edtNote.getText().toString())
                .addParam("user_mobile", phone == null ? (model == null ? null : model.getUser_mobile()) : phone)
                .addParam("is_consign", phone == null ? (model == null ? 0 : model.getIs_consign()) : 1)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        finish();
                    }

                    @Override
                    public void onFail(String code, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * A null model clears the selection but leaves tvHmpz's text. Any non-null model starts a new
     * request, even for the same category; setSpecView then keeps the existing rows.
     */
    public void setClassModel(SelectClassModel model) {
        this.classModel = model;
        if (model == null) return;
        setText(tvHmpz, model.getCate_name());
        getSpecAndUnit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 200) {
            SelectClassModel model = (SelectClassModel) data.getSerializableExtra("model");
            setClassModel(model);
        } else if (requestCode == 201) {
            specModels = (ArrayList<SpecModel>) data.getSerializableExtra("list");
            setSpecView();
        } else if (requestCode == 202) {
            LocationModel model = null;
            if (data.hasExtra("location"))
                model = (LocationModel) data.getSerializableExtra("location");
            // A location result is ignored unless isSucess() is true, so an earlier address stays.
            if (model != null && model.isSucess()) {
                setText(tvAddress, model.getPoiName());
                locationModel = model;
            }
        } else if (requestCode == 203) {
            // If the result has no "type" extra, the current index is kept.
            setQxType(data.getIntExtra("type", qxType));
        }
    }

    /**
     * 0 highlights tv_bj_type_2 (white text on bg_19) and dims tv_bj_type_1 (bg_18); any other
     * value does the reverse.
     */
    public void setBjType(int type) {
        this.bjType = type;
        tvBjType2.setTextColor(mContext.getResources().getColor(type == 0 ? R.color.white : R.color.text_color9));
        tvBjType2.setBackgroundResource(type == 0 ? R.drawable.bg_19 : R.drawable.bg_18);
        tvBjType1.setTextColor(mContext.getResources().getColor(type == 0 ? R.color.text_color9 : R.color.white));
        tvBjType1.setBackgroundResource(type == 0 ? R.drawable.bg_18 : R.drawable.bg_19);
    }

    /**
     * Indices 0–3 map to their labels. Any other value shows the same label as 0, but the field
     * keeps the value passed in, and that value is what is sent as end_date.
     */
    public void setQxType(int qxType) {
        this.qxType = qxType;
        String text;
        switch (qxType) {
            case 0:
                text = "一星期";
                break;
            case 1:
                text = "半个月";
                break;
            case 2:
                text = "一个月";
                break;
            case 3:
                text = "三个月";
                break;
            default:
                text = "一星期";
                break;
        }
        setText(tvTimeLimit, text);
    }

    /**
     * Rows are rebuilt before units are applied. On failure the previous specs and units stay in
     * place and the category is cleared, so enter() asks for it again.
     */
    private void getSpecAndUnit() {
        showLoadingDialog();
        new HttpRequest<SpecAndUnitResponse>().with(getActivity()).setApiCode("seedling/getSpecAndUnit")
                .addParam("token", App.getToken())
                .addParam("cate_id", classModel.getCate_id())
                .setListener(new HttpRequest.OnNetworkListener<SpecAndUnitResponse>() {
                    @Override
                    public void onSuccess(SpecAndUnitResponse response) {
                        // Specs are rebuilt before units, so rows for the new category exist when
                        // the unit list loads.
                        specModels = (ArrayList<SpecModel>) response.specModels;
                        setSpecView();
                        setUnitView(response.unitModels);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String code, SpecAndUnitResponse response) {
                        // Clearing the category and its text makes enter() ask for it again; rows
                        // from the previous category stay.
                        classModel = null;
                        tvHmpz.setText("");
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new SpecAndUnitResponse());
    }

    @Override
    public void onBackPressed() {
        new CommonDialog.Builder(mContext).setCancelable(false)
                .setMessage("是否放弃此次发布？")
                .setPositiveButton("继续发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                })
                .setNegativeButton("我要放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void initListener() {
    }
}
