/*
 * Runs a form that publishes a new purchase request, or edits one passed in as a "model" extra,
 * and sends it to the server. Choosing a category calls setClassModel, which fetches that
 * category's specs and units; setSpecView then builds one row per spec and setUnitView fills the
 * price view. Child screens report back through onActivityResult with request codes 200 to 203.
 * enter() checks the visible rows and fields in a fixed order and builds spec_info as JSON, and
 * publish() posts to the add or the edit endpoint depending on whether a model was given. Most
 * prefilled values in model are cleared after their first use, so each one is applied only once.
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

/**
 * 求购资材
 */

public class PublishQGZCActivity extends BaseTitleActivity {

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

    /**
     * Created in initView and used by setSpecView to inflate the spec rows into llTypeChild.
     */
    private LayoutInflater mInflater;
    /**
     * Holds the inflated spec rows in display order; each row's tag is its SpecModel, and enter()
     * reads only the rows that are still visible.
     */
    private List<View> specViewList;
    /**
     * The record being edited, or null for a new post; publish() uses the null check to choose
     * between add and edit.
     */
    private PublishSeedlingModel model;

    /**
     * The category that was picked; enter() refuses to publish while this is null, and
     * getSpecAndUnit clears it when its request fails.
     */
    private SelectClassModel classModel;
    /**
     * Set from the address picker only when the returned location reports success, or prefilled
     * from model; its POI name, lng and lat are sent as-is.
     */
    private LocationModel locationModel;

    /**
     * Spec definitions for the current category, replaced by the server response or by the list
     * returned from the spec selection screen.
     */
    private ArrayList<SpecModel> specModels;

    /**
     * -1 means no period has been chosen yet; it is passed to the period screen as "type" and sent
     * as end_date.
     */
    private int qxType = -1; // 1:半个月,2:1个月,3:3个月
    /**
     * Sent as offer_ask; 1 and 0 are the two values the toggle buttons set.
     */
    private int bjType = 1;
    /**
     * Cate id whose rows are currently built, or -1 when none are; setSpecView compares it with
     * classModel to choose between rebuilding the rows and refreshing them.
     */
    private int cacheCateId = -1;

    /**
     * Reset to "" at the start of every enter() and filled with a JSON array only when at least
     * one spec row has a value.
     */
    private String spec_info = "";
    /**
     * When present, publish() sends this number as user_mobile and forces is_consign to 1.
     */
    private String phone;//查询指定用户

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("求购资材");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_qg_zc);
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(mContext);
        priceView.setTextView(tvNumUnit);
    }

    @Override
    protected void initData() {
        // setView runs only when there is an intent, but setSpecView always runs; with no category
        // yet it returns at once.
        if (getIntent() != null) {
            if (getIntent().hasExtra("phone")) {
                phone = getIntent().getStringExtra("phone");
            }
            if (getIntent().hasExtra("model")) {
                model = (PublishSeedlingModel) getIntent().getSerializableExtra("model");
            }
            setView();
        }
        setSpecView();
    }

    /**
     * Copies the edit record into the form. Category, period and address are marked as used on the
     * model (0, -1, null) once applied, while number and content are copied on every call.
     */
    private void setView() {
        if (model == null) {
            return;
        }
        //cate_id
        if (model.getCate_id() != 0) {
            // Builds a category from the record's id and goods name; setClassModel then shows the
            // name and starts the spec and unit request.
            SelectClassModel selectClassModel = new SelectClassModel();
            selectClassModel.setCate_id(model.getCate_id());
            selectClassModel.setCate_name(model.getGoods_name());
            setClassModel(selectClassModel);
            model.setCate_id(0);
        }
        //number
        setText(edtNum, String.valueOf(model.getNumber()));
        //unit_id 写到setUnitView里面

        //qxType
        if (model.getEnd_date() >= 0) {
            // Any value of 0 or more is applied; setQxType shows the fallback label for values
            // other than 1, 2 or 3.
            setQxType(model.getEnd_date());
            model.setEnd_date(-1);
        }
        //address,lat,lng
        if (model.getAddress() != null) {
            // The record's address becomes the current location, so enter() accepts it without a
            // new pick.
            locationModel = new LocationModel();
            locationModel.setLng(model.getLng());
            locationModel.setLat(model.getLat());
            locationModel.setPoiName(model.getAddress());
            setText(tvAddress, locationModel.getPoiName());

            model.setAddress(null);
        }
        //content
        setText(edtNote, this.model.getContent());
        //报价还是求购
        if (model.getOffer_ask() >= 0) {
            // Only non-negative offer_ask values are applied; otherwise the default bjType of 1
            // stays.
            setBjType(model.getOffer_ask());
        }
    }

    /**
     * Shows a single-choice picker over the spec's option list and writes the chosen option into
     * the row's text view; specs with a null or empty list open nothing.
     */
    private void initSpecPicker(final SpecModel model, final TextView textView) {

        if (model == null
                || model.getSpec_type_list() == null
                || model.getSpec_type_list().size() <= 0) {
            return;
        }

        // Hides the soft keyboard first so it does not cover the picker.
        CommonUtils.hideKeyboard(null, this);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v1) {
                // options1 is checked against the list size before the lookup; for example, with
                // two options and options1 = 1, the second option is written.
                if (model != null && model.getSpec_type_list() != null && model.getSpec_type_list().size() > options1) {
                    setText(textView, model.getSpec_type_list().get(options1));
                }
            }
        }).setTitleText("请选择").setOutSideCancelable(false).build();

        // Outside taps were disabled above, so the picker closes only through its own buttons.
        pickerView.setPicker(model.getSpec_type_list());

        pickerView.show();

    }

    /**
     * Rebuilds the spec rows only when the category changes. For the same category it re-points
     * the row tags and re-applies visibility, which is what happens after returning from
     * SelectClassGGActivity.
     */
    private void setSpecView() {
        // Nothing is built until a category exists; this is the usual path on the first call from
        // initData.
        if (classModel == null) {
            return;
        }
        if (cacheCateId == classModel.getCate_id()) {
            //同一品种：只刷新已有规格项的标签和显示状态
            if (specViewList != null && specViewList.size() > 0 && specModels != null && specModels.size() > 0) {
                for (View view : specViewList) {
                    // Rows without a tag are skipped so the cast below cannot fail on them.
                    if (view == null || view.getTag() == null) continue;
                    // Each row's tag is a SpecModel, set when the row is inflated and moved below
                    // to the matching entry of specModels.
                    SpecModel cacheModel = (SpecModel) view.getTag();
                    // Matches by spec_id, not by reference, so each row's tag is moved to the
                    // entry of the list that was just received; later deletes and enter() then
                    // read the current objects.
                    for (SpecModel specModel : specModels) {
                        if (specModel == null || specModel.getSpec_id() != cacheModel.getSpec_id()) continue;
                        view.setTag(specModel);
                        // Example: is_requir 0 with isSelect false gives GONE; is_requir 1 always
                        // gives VISIBLE, whatever isSelect holds.
                        int show = specModel.getIs_requir() == 0 && !specModel.isSelect() ? View.GONE : View.VISIBLE;
                        view.setVisibility(show);
                    }
                }
            }
            return;
        }
        // A different category: every old row is discarded before new ones are inflated.
        specViewList = new ArrayList<>();
        llTypeChild.removeAllViews();
        if (specModels != null && specModels.size() > 0) {
            llType.setVisibility(View.VISIBLE);
            // The record's saved spec values are taken once and then cleared from the model, so a
            // later rebuild for another category starts empty.
            List<SpecRequestModel> lastList = null;
            if (this.model != null) {
                lastList = this.model.getSpec_info();
                this.model.setSpec_info(null);
            }
            for (SpecModel specModel : specModels) {
                if (specModel == null) continue;
                SpecRequestModel requestModel = null;

                // A saved value for this spec marks it as selected, which makes an optional row
                // visible and fills it below.
                if (lastList != null) {
                    for (SpecRequestModel r : lastList) {
                        if (r.getSpec_id() == specModel.getSpec_id()) {
                            requestModel = r;
                            break;
                        }
                    }
                    if (requestModel != null) {
                        specModel.setSelect(true);
                    }
                }

                //1:输入框，2：下拉单选框
                View specView = mInflater.inflate(specModel.getSpec_type() == 2 ? R.layout.layout_publish_hm_type_item2
                        : R.layout.layout_publish_hm_type_item, llTypeChild, false);
                // The tag links the row to its spec; enter(), the delete button and the refresh
                // branch above all read it.
                specView.setTag(specModel);
                llTypeChild.addView(specView);
                specViewList.add(specView);

                ImageView ivClear = specView.findViewById(R.id.iv_delete);
                TextView tvType = specView.findViewById(R.id.tv_type_title);
                TextView tvUnit = specView.findViewById(R.id.tv_type_unit);
                // Type 2 rows take their value from the option picker opened by tapping
                // tv_type_unit; other rows use the edit text and show the spec's unit name.
                if (specModel.getSpec_type() == 2) {
                    tvUnit.setTag(specModel);
                    if (requestModel != null) {
                        setText(tvUnit, requestModel.getSpec_value());
                    }
                    // The activity itself is the listener, so this tap arrives in onClick under
                    // R.id.tv_type_unit.
                    tvUnit.setOnClickListener(this);
                } else {
                    EditText edt = specView.findViewById(R.id.edt_type_content);
                    if (requestModel != null) {
                        setText(edt, requestModel.getSpec_value());
                    }
                    setText(tvUnit, specModel.getSpec_unit_name());
                }

                // Only optional specs get a visible delete button; INVISIBLE keeps the button's
                // space in required rows.
                ivClear.setVisibility(specModel.getIs_requir() == 0 ? View.VISIBLE : View.INVISIBLE);
                // The delete button carries its row, so onClick can hide the whole row.
                ivClear.setTag(specView);
                ivClear.setOnClickListener(this);

                setText(tvType, specModel.getSpec_name());

                // Optional specs start hidden unless they were selected or prefilled; required
                // specs are always shown.
                int show = specModel.getIs_requir() == 0 && !specModel.isSelect() ? View.GONE : View.VISIBLE;
                specView.setVisibility(show);
            }
            // Set only once rows were built; the empty-list branch below resets it to -1.
            cacheCateId = classModel.getCate_id();
        } else {
            // An empty or missing spec list hides the whole spec section and forgets the built
            // category.
            cacheCateId = -1;
            llType.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the unit choices into the price view, then selects the record's unit if it has one
     * above 0, and only once, since unit_id is then set to 0.
     */
    private void setUnitView(List<UnitModel> unitModelList) {
        priceView.setData(unitModelList);
        if (model != null && model.getUnit_id() > 0) {
            priceView.setUnit_id(model.getUnit_id());
            model.setUnit_id(0);
        }
    }

    /**
     * Handles the seven ids bound by the view binding, plus the delete and option views that
     * setSpecView registers on each row.
     */
    @Override
    @OnClick({R.id.tv_hmpz, R.id.ll_add_child, R.id.tv_address, R.id.tv_time_limit,
            R.id.tv_bj_type_1, R.id.tv_bj_type_2, R.id.tv_enter})
    public void onClick(View view) {
        // The base class gets the click first; the switch then handles this screen's ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_hmpz: //苗木品种
                startActivityForResult(new Intent(mContext, SelectZCClassActivity.class), 200);
                break;
            case R.id.tv_time_limit: //求购期限
                // The current period goes along as "type" so that screen can show it; a result
                // comes back under code 203.
                startActivityForResult(new Intent(mContext, SelectQGQXActivity.class).putExtra("type", qxType), 203);
                break;
            case R.id.tv_address: //所在地区
                // The location comes back under request code 202.
                SelectFindAddressActivity.startActivity(this, 202);
                break;
            case R.id.tv_bj_type_1:
                // The first button sets offer_ask 1 and the second sets 0.
                setBjType(1);
                break;
            case R.id.tv_bj_type_2:
                setBjType(0);
                break;
            case R.id.tv_enter: // 确定发布
                enter();
                break;

            case R.id.ll_add_child: //添加子选项
                Intent intent = new Intent(mContext, SelectClassGGActivity.class);
                // The current spec list, selection flags included, is passed only when it is
                // non-empty; the chosen list returns under code 201.
                if (specModels != null && specModels.size() > 0)
                    intent.putExtra("list", specModels);
                startActivityForResult(intent, 201);
                break;

            case R.id.iv_delete: //删除选项
                // The tag is the row set in setSpecView, not the button itself.
                View v = (View) view.getTag();
                if (v == null) break;
                if (v.getTag() != null && v.getTag() instanceof SpecModel) {
                    SpecModel specModel = (SpecModel) v.getTag();
                    // Clearing isSelect keeps a later refresh for the same category from showing
                    // the row again.
                    specModel.setSelect(false);
                }
                // Hidden rows are skipped by enter(), so a deleted spec is not sent.
                v.setVisibility(View.GONE);
                break;

            case R.id.tv_type_unit: //选择单位
                // The spec saved on the text view supplies the picker's options, and the view
                // itself receives the choice.
                SpecModel model = (SpecModel) view.getTag();
                TextView tvUnit = (TextView) view;
                initSpecPicker(model, tvUnit);
                break;
        }
    }

    /**
     * Checks, in order: category, visible spec rows, price unit, number, period text, location and
     * note; the first one missing shows a toast and stops.
     */
    private void enter() {
        // The button stays disabled until a check fails or the request ends, which stops repeated
        // submissions in the meantime.
        tvEnter.setEnabled(false);
        if (classModel == null) {
            toast(tvHmpz.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }

        spec_info = "";
        if (specViewList != null && specViewList.size() > 0) {
            List<SpecRequestModel> list = new ArrayList<>();
            for (View v : specViewList) {
                // Hidden rows, meaning unselected or deleted optional specs, are neither checked
                // nor sent.
                if (v.getVisibility() != View.VISIBLE) continue;
                SpecModel specModel = (SpecModel) v.getTag();
                if (specModel == null) continue;
                TextView tvTitle = v.findViewById(R.id.tv_type_title);

                if (specModel.getSpec_type() == 2) { //类型1：输入框，2：下拉单选框
                    TextView tvUnit = v.findViewById(R.id.tv_type_unit);

                    // An empty required row stops publishing; an empty optional row is simply left
                    // out of spec_info.
                    if (TextUtils.isEmpty(tvUnit.getText())) {
                        if (specModel.getIs_requir() == 1) { // 某一条为必填项
                            toast("请选择" + tvTitle.getText());
                            tvEnter.setEnabled(true);
                            return;
                        }
                        continue;
                    }
                    SpecRequestModel requestModel = new SpecRequestModel();
                    requestModel.setSpec_id(specModel.getSpec_id());
                    requestModel.setSpec_value(tvUnit.getText().toString());
                    list.add(requestModel);
                } else {
                    EditText edt = v.findViewById(R.id.edt_type_content);
                    if (TextUtils.isEmpty(edt.getText())) {
                        if (specModel.getIs_requir() == 1) { // 某一条为必填项
                            toast("请输入 " + tvTitle.getText() + " 规格");
                            tvEnter.setEnabled(true);
                            return;
                        }
                        continue;
                    }
                    SpecRequestModel requestModel = new SpecRequestModel();
                    requestModel.setSpec_id(specModel.getSpec_id());
                    requestModel.setSpec_value(edt.getText().toString());
                    list.add(requestModel);
                }
            }
            // With no filled rows spec_info is sent empty.
            if (list.size() > 0) {
                // Example: two filled rows give a JSON array of two objects, each with a spec_id
                // and a spec_value.
                spec_info = App.getGson().toJson(list);
            }
        }
        // A unit must be selected in the price view, because publish() reads its unit_id.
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

        // Reached only when every check passes; the button is still disabled here.
        publish();
    }

    //发布求购资材

    private void publish() {
        // Sends the form to the add endpoint, or to the edit endpoint with info_id when a record
        // was passed in.
        showLoadingDialog();
        // type and cate_type are fixed at 1; the other values come from the fields checked in
        // enter().
        new HttpRequest()
                .with(getActivity())
                .setApiCode(model == null ? "seedling/add" : "seedling/edit")
                .addParam("token", App.getToken())
                .addParam("info_id", model == null ? null : model.getInfo_id())// 发布的信息id
                .addParam("type", 1)
                .addParam("cate_type", 1)
                .addParam("offer_ask", bjType)
                .addParam("cate_id", classModel.getCate_id())
                .addParam("unit_id", priceView.getModel().getUnit_id())  // (单位)
                .addParam("spec_info", spec_info) // (规格)
                .addParam("address", locationModel.getPoiName())
                .addParam("lng", locationModel.getLng())
                .addParam("lat", locationModel.getLat())
                .addParam("end_date", qxType) //期限 1:半个月,2:1个月,3:3个月
                .addParam("goods_name", classModel.getCate_name())
                .addParam("number", edtNum.getText().toString())
                .addParam("content", edtNote.getText().toString()) // 留言
                .addParam("user_mobile", phone == null ? (this.model == null ? null : this.model.getUser_mobile()) : phone) // 指定
                .addParam("is_consign", phone == null ? (this.model == null ? 0 : this.model.getIs_consign()) : 1)  //是否是指定(0:非指定,1:指定)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // On success the server message is shown and the screen closes.
                        toast(response.message);
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        finish();
                    }

                    @Override
                    public void onFail(String error, DefaultResponse response) {
                        // On failure the button is enabled again so the user can retry; the form
                        // keeps what was entered.
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    @Override
    protected void initListener() {

    }

    /**
     * Stores the category, shows its name and fetches its specs and units; a null category is
     * stored but changes nothing else.
     */
    public void setClassModel(SelectClassModel classModel) {
        this.classModel = classModel;
        if (classModel == null) return;
        setText(tvHmpz, classModel.getCate_name());
        getSpecAndUnit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 200) {
                SelectClassModel model = (SelectClassModel) data.getSerializableExtra("model");
                setClassModel(model);
            } else if (requestCode == 201) { //选择子类
                // The returned list replaces the spec list; if the category is unchanged,
                // setSpecView only refreshes the existing rows.
                specModels = (ArrayList<SpecModel>) data.getSerializableExtra("list");
                setSpecView();
            } else if (requestCode == 202) { //选择地区
                LocationModel locationModel = null;
                if (data.hasExtra("location"))
                    locationModel = (LocationModel) data.getSerializableExtra("location");
                // A location that did not report success is discarded and the previous one is
                // kept.
                if (locationModel != null && locationModel.isSucess()) {
                    setText(tvAddress, locationModel.getPoiName());
                    this.locationModel = locationModel;
                }
            } else if (requestCode == 203) { //选择求购期限
                // If the extra is missing, the current qxType is kept.
                setQxType(data.getIntExtra("type", qxType));
            }
        }
    }

    /**
     * The selected button gets white text on bg_19 and the other gets text_color9 on bg_18. For
     * example, 0 highlights tvBjType2, and any value other than 0 highlights tvBjType1.
     */
    public void setBjType(int bjType) {
        this.bjType = bjType;
        tvBjType2.setTextColor(mContext.getResources().getColor(bjType == 0 ? R.color.white : R.color.text_color9));
        tvBjType2.setBackgroundResource(bjType == 0 ? R.drawable.bg_19 : R.drawable.bg_18);

        tvBjType1.setTextColor(mContext.getResources().getColor(bjType == 0 ? R.color.text_color9 : R.color.white));
        tvBjType1.setBackgroundResource(bjType == 0 ? R.drawable.bg_18 : R.drawable.bg_19);
    }

    /**
     * Shows the label for 1, 2 or 3; any other value, including 0, shows the fourth label.
     */
    public void setQxType(int qxType) {
        this.qxType = qxType;
        setText(tvTimeLimit, qxType == 1
                ? "半个月"
                : qxType == 2 ? "一个月" : qxType == 3 ? "三个月" : "一星期");
    }

    /**
     * 根据苗木品种获取规格单位  信息
     */
    private void getSpecAndUnit() {
        // The dialog stays up until one of the callbacks dismisses it.
        showLoadingDialog();
        new HttpRequest<SpecAndUnitResponse>()
                .with(getActivity())
                .setApiCode("seedling/getSpecAndUnit")
                .addParam("token", App.getToken())
                .addParam("cate_id", classModel.getCate_id())
                .setListener(new HttpRequest.OnNetworkListener<SpecAndUnitResponse>() {
                    @Override
                    public void onSuccess(SpecAndUnitResponse response) {
                        // setSpecView runs before setUnitView; both use and clear the model's
                        // prefill, spec values first and then unit_id.
                        PublishQGZCActivity.this.specModels = (ArrayList<SpecModel>) response.specModels;
                        setSpecView();
                        setUnitView(response.unitModels);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String error, SpecAndUnitResponse response) {
                        // On failure the form keeps its previous specs and units, and the category
                        // is cleared, so enter() asks for it again.
                        classModel = null;
                        tvHmpz.setText("");
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new SpecAndUnitResponse());
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation, and the dialog cannot be cancelled; only the second
        // button finishes the screen, and super is not called.
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("是否放弃此次发布？")
                .setPositiveButton("继续发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("我要放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }
}
