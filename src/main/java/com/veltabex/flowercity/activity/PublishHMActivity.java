/*
 * Lets the user fill in and submit a listing for a plant: a category, spec rows for that category,
 * a price with a unit, a quantity, a location, a description and images. Choosing a category,
 * either from the intent's model or from SelectClassActivity, fetches its specs and units. Those
 * build the spec rows and feed the price view. When a PublishSeedlingModel arrives in the intent,
 * its values prefill the form once, and the listing is sent as an edit with its info_id instead of
 * as an add. Submitting validates the form, uploads the images through UploadListImgUtils, then
 * posts all fields with the returned image string in one request; success finishes the activity.
 */
package com.veltabex.flowercity.activity;

import android.Manifest;
import android.app.Activity;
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
import com.dorridex.baselib.utils.CompressImgUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.LocationModel;
import com.veltabex.flowercity.model.PublishSeedlingModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.SpecModel;
import com.veltabex.flowercity.model.SpecRequestModel;
import com.veltabex.flowercity.model.UnitModel;
import com.veltabex.flowercity.model.interfaces.AddMediaListener;
import com.veltabex.flowercity.response.SpecAndUnitResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.AddMediaView;
import com.veltabex.flowercity.widget.FlowLayout;
import com.veltabex.flowercity.widget.PublishHMPriceView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class PublishHMActivity extends BaseTitleActivity implements AddMediaListener, UploadListImgUtils.UploadListener {

    @BindView(R.id.tv_hmpz)
    TextView tvHmpz;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_add_child)
    LinearLayout llAddChild;
    @BindView(R.id.ll_type_child)
    LinearLayout llTypeChild;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fl_price)
    FlowLayout flPrice;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.add_media_view)
    AddMediaView addMediaView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * JSON array of spec id/value pairs, built by enter() from the visible rows and read by
     * publish(). It stays empty when no row has a value.
     */
    private String spec_info = "";
    private UploadListImgUtils uploadListImgUtils;
    private LayoutInflater mInflater;
    /**
     * Listing passed in for editing; null means a new listing. Its category, address, spec and
     * unit fields are cleared once applied, so later refreshes do not prefill them again. It stays
     * non-null, so publish() still uses the edit endpoint.
     */
    private PublishSeedlingModel model;
    /**
     * Inflated spec rows in the order of specModels. Each row's tag is its SpecModel, which
     * enter() reads back.
     */
    private List<View> specViewList;
    /**
     * Specs of the current category, replaced either by the network response or by the list
     * returned from SelectClassGGActivity.
     */
    private ArrayList<SpecModel> specModels;
    private LocationModel locationModel;
    private SelectClassModel classModel;
    /**
     * Starts at -1 so that the first category always builds the spec rows. It is set once rows
     * have been built, and reset to -1 when a category has no specs.
     */
    private int cacheCateId = -1;
    @BindView(R.id.ll_dbjy)
    LinearLayout llDbjy;
    /**
     * Set only from the intent. When present it is sent as user_mobile and is_consign becomes 1.
     */
    private String phone;
    /**
     * Holds the category's units and the selected one; enter() refuses to submit while getModel()
     * is null.
     */
    @BindView(R.id.price_view)
    PublishHMPriceView priceView;
    /**
     * Created lazily on the first image pick and reused afterwards.
     */
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;
    /**
     * Request code shared by the image picker launch and by onActivityResult().
     */
    private final int REQUEST_CODE_IMAGE = 101;


    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("发布花木");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_hm);
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(mContext);
        priceView.setTextView(tvPriceUnit);
    }

    @Override
    protected void initListener() {
        addMediaView.setListener(this);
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
        // This runs before the spec request started by setClassModel() returns, so specModels is
        // still null here. The spec section is hidden, cacheCateId stays -1, and the rows are
        // built when the response arrives.
        setSpecView();

    }

    private void setView() {
        // Prefills the form from the listing being edited. Each part is guarded or cleared so that
        // it applies only once.
        if (model == null) {
            return;
        }
        // A cate_id of 0 means there is no category. setClassModel() also starts the spec and unit
        // request, and cate_id is zeroed after use, like the address below.
        if (model.getCate_id() != 0) {
            SelectClassModel classModel = new SelectClassModel();
            classModel.setCate_id(model.getCate_id());
            classModel.setCate_name(model.getCate_name());
            setClassModel(classModel);
            model.setCate_id(0);
        }
        // Quantity and price are written unconditionally, unlike the category and address.
        setText(edtNum, String.valueOf(model.getNumber()));
        if (model.getAddress() != null) {
            locationModel = new LocationModel();
            locationModel.setLng(model.getLng());
            locationModel.setLat(model.getLat());
            locationModel.setPoiName(model.getAddress());
            setText(tvAddress, locationModel.getPoiName());
            model.setAddress(null);
        }
        setText(edtPrice, String.valueOf(DoubleUtils.round(model.getPrice(), 2)));
        setText(edtNote, model.getContent());

        addMediaView.addImg(model.getImgList());

    }

    /**
     * Shows a single-column picker over the spec's allowed values and writes the chosen one into
     * textView; nothing opens when the list is null or empty. The keyboard is hidden before the
     * picker shows. The callback re-checks bounds because options1 is an index into
     * spec_type_list: with values ["A", "B", "C"], picking the second entry gives options1 = 1 and
     * the text becomes "B".
     */
    private void initSpecPicker(SpecModel model, TextView textView) {
        if (model == null || model.getSpec_type_list() == null || model.getSpec_type_list().size() <= 0) {
            return;
        }
        CommonUtils.hideKeyboard(null, this);

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            if (model == null || model.getSpec_type_list() == null || model.getSpec_type_list().size() <= options1) {
                return;
            }
            setText(textView, model.getSpec_type_list().get(options1));
        })
                .setTitleText("请选择")
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(model.getSpec_type_list());
        pvOptions.show();
    }

    /**
     * Builds one row per spec of the current category. If the category is unchanged, the existing
     * rows are kept and only their tags and visibility are refreshed.
     */
    private void setSpecView() {
        if (classModel == null) {
            return;
        }
        // Same category as the built rows, so there is no rebuild and values typed into the rows
        // survive. Only tags and visibility follow the new specModels, for example after
        // SelectClassGGActivity returns.
        if (cacheCateId == classModel.getCate_id()) {
            if (specViewList != null && specViewList.size() > 0 && specModels != null && specModels.size() > 0) {
                //隐藏规格
                for (View specView : specViewList) {
                    if (specView == null || specView.getTag() == null) {
                        continue;
                    }
                    SpecModel tag = (SpecModel) specView.getTag();
                    for (SpecModel model : specModels) {
                        if (model == null || model.getSpec_id() != tag.getSpec_id()) {
                            continue;
                        }
                        // Keep the row's tag pointing at the current list entry.
                        specView.setTag(model);
                        // Optional specs (is_requir 0) are hidden unless selected, and required
                        // ones always show. So is_requir 0 with isSelect false gives GONE, while
                        // is_requir 1 gives VISIBLE whatever isSelect is.
                        specView.setVisibility(model.getIs_requir() == 0 && !model.isSelect() ? View.GONE : View.VISIBLE);
                    }
                }
            }
            return;
        }
        // A different category rebuilds the rows from scratch, dropping anything typed into the
        // old ones.
        specViewList = new ArrayList<>();
        llTypeChild.removeAllViews();
        if (specModels != null && specModels.size() > 0) {
            llType.setVisibility(View.VISIBLE);
            List<SpecRequestModel> resultModel = null;
            if (model != null) {

                // Saved spec values of the edited listing are taken once and cleared, so a later
                // category change starts with empty rows.
                resultModel = model.getSpec_info();
                model.setSpec_info(null);
            }
            for (SpecModel specModel : specModels) {
                if (specModel == null) {
                    continue;
                }
                SpecRequestModel requestModel = null;
                if (resultModel != null) {
                    // Matches a saved value by spec_id. A match marks the spec selected, so an
                    // optional spec with a saved value is shown.
                    for (SpecRequestModel modelIn : resultModel) {
                        if (modelIn.getSpec_id() != specModel.getSpec_id()) {
                            continue;
                        }
                        requestModel = modelIn;
                        break;
                    }
                    if (requestModel != null) {
                        specModel.setSelect(true);
                    }
                }
                // spec_type 2 uses the item2 layout, whose tv_type_unit opens a value picker. Any
                // other type uses a text field with the unit name beside it.
                View view = mInflater.inflate(specModel.getSpec_type() == 2 ? R.layout.layout_publish_hm_type_item2 :
                        R.layout.layout_publish_hm_type_item, llTypeChild, false);
                view.setTag(specModel);
                llTypeChild.addView(view);
                specViewList.add(view);
                ImageView iv_delete = view.findViewById(R.id.iv_delete);
                TextView tv_type_title = view.findViewById(R.id.tv_type_title);
                TextView tv_type_unit = view.findViewById(R.id.tv_type_unit);
                if (specModel.getSpec_type() == 2) {
                    //下拉
                    tv_type_unit.setTag(specModel);
                    // Routed to onClick(), which passes this view and its tag to initSpecPicker().
                    tv_type_unit.setOnClickListener(this);
                    if (requestModel != null) {
                        setText(tv_type_unit, requestModel.getSpec_value());
                    }
                } else {
                    EditText edt_type_content = view.findViewById(R.id.edt_type_content);
                    if (requestModel != null) {
                        setText(edt_type_content, requestModel.getSpec_value());
                    }
                    setText(tv_type_unit, specModel.getSpec_unit_name());
                }
                // Only optional specs get a delete icon; required ones keep its space as
                // INVISIBLE. The icon's tag is the whole row, so onClick() can hide it.
                iv_delete.setVisibility(specModel.getIs_requir() == 0 ? View.VISIBLE : View.INVISIBLE);
                iv_delete.setTag(view);
                iv_delete.setOnClickListener(this);
                setText(tv_type_title, specModel.getSpec_name());
                view.setVisibility(specModel.getIs_requir() == 0 && !specModel.isSelect() ? View.GONE : View.VISIBLE);
            }
            cacheCateId = classModel.getCate_id();
        } else {
            // With no specs, the section is hidden and cacheCateId is reset. specViewList is
            // empty, so enter() sends no spec_info.
            cacheCateId = -1;
            llType.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the category's units to the price view. When editing, it preselects the saved unit
     * once; a unit_id of 0 or less means none was saved.
     */
    private void setUnitView(List<UnitModel> models) {
        priceView.setData(models);
        if (model != null && model.getUnit_id() > 0) {
            priceView.setUnit_id(model.getUnit_id());
            model.setUnit_id(0);
        }
    }

    /**
     * Handles the bound views plus the spec row views that register this activity at run time in
     * setSpecView() (iv_delete and tv_type_unit). Request codes 200, 201 and 202 match the
     * branches in onActivityResult().
     */
    @OnClick({R.id.tv_hmpz, R.id.ll_add_child, R.id.tv_address, R.id.ll_dbjy, R.id.tv_enter,R.id.tv_type_unit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_hmpz:
                startActivityForResult(new Intent(mContext, SelectClassActivity.class), 200);
                break;
            case R.id.ll_add_child:
                Intent intent = new Intent(mContext, SelectClassGGActivity.class);
                // The current specs are sent so the chooser can return the same list with changed
                // selections. With no specs, no list extra is sent.
                if (specModels != null && specModels.size() > 0) {
                    intent.putExtra("list", specModels);
                }
                startActivityForResult(intent, 201);
                break;
            case R.id.iv_delete:
                //删除
                View tag = (View) view.getTag();
                if (tag == null) {
                    return;
                }
                if (tag.getTag() != null && tag.getTag() instanceof SpecModel) {
                    SpecModel specModel = (SpecModel) tag.getTag();
                    specModel.setSelect(false);
                }
                tag.setVisibility(View.GONE);
                break;
            case R.id.tv_type_unit:
                initSpecPicker((SpecModel) view.getTag(), (TextView) view);
                break;
            case R.id.tv_address:
                SelectFindAddressActivity.startActivity(this, 202);
                break;
            case R.id.ll_dbjy:
                WebActivity.startActivity(mContext, "平台集采", null, null, "danbaojiaoyi");
                break;
            case R.id.tv_enter:
                enter();
                break;
        }
    }

    /**
     * Validates the form in a fixed order (category, spec rows, price, unit, quantity, address,
     * description, images) and shows one toast for the first gap. The button is disabled at the
     * start and re-enabled on every early return. When all checks pass it stays disabled through
     * the upload, until uploadFailed() or publish()'s callbacks re-enable it. The local image
     * paths then go to the uploader, whose success leads to publish().
     */
    private void enter() {
        tvEnter.setEnabled(false);
        if (classModel == null) {
            toast(tvHmpz.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        // Reset on each attempt so a value from an earlier attempt is not reused.
        spec_info = "";
        if (specViewList != null && specViewList.size() > 0) {
            List<SpecRequestModel> list = new ArrayList<>();
            for (View view : specViewList) {
                // Hidden rows, whether optional and unselected or deleted, are left out entirely.
                if (view.getVisibility() != View.VISIBLE) {
                    continue;
                }
                SpecModel model = (SpecModel) view.getTag();
                if (model == null) {
                    continue;
                }
                TextView tv_type_title = view.findViewById(R.id.tv_type_title);
                if (model.getSpec_type() == 2) {
                    //下拉
                    TextView tv_type_unit = view.findViewById(R.id.tv_type_unit);
                    // An empty optional row is skipped, while an empty required row stops
                    // submission with a toast naming its title. For example, a visible row with
                    // is_requir 0 and no value adds nothing to the list.
                    if (TextUtils.isEmpty(tv_type_unit.getText())) {
                        if (model.getIs_requir() != 1) {
                            continue;
                        }
                        toast("请选择" + tv_type_title.getText());
                        tvEnter.setEnabled(true);
                        return;
                    }
                    SpecRequestModel requestModel = new SpecRequestModel();
                    requestModel.setSpec_id(model.getSpec_id());
                    requestModel.setSpec_value(tv_type_unit.getText().toString());
                    list.add(requestModel);
                } else {
                    EditText edt_type_content = view.findViewById(R.id.edt_type_content);
                    if (TextUtils.isEmpty(edt_type_content.getText())) {
                        if (model.getIs_requir() != 1) {
                            continue;
                        }
                        toast("请输入 " + tv_type_title.getText() + " 规格");
                        tvEnter.setEnabled(true);
                        return;
                    }
                    SpecRequestModel requestModel = new SpecRequestModel();
                    requestModel.setSpec_id(model.getSpec_id());
                    requestModel.setSpec_value(edt_type_content.getText().toString());
                    list.add(requestModel);
                }
            }
            // spec_info is only set when at least one row produced a value.
            if (list.size() > 0) {
                spec_info = App.getGson().toJson(list);
            }
        }
        // The messages for these checks reuse each view's hint text.
        if (TextUtils.isEmpty(edtPrice.getText())) {
            toast(edtPrice.getHint().toString());
            tvEnter.setEnabled(true);

            return;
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
        if (addMediaView.isEmpty()) {
            toast("请添加产品图片");
            tvEnter.setEnabled(true);

            return;
        }
        showLoadingDialog();
        // The uploader is created once and reused on later attempts.
        if (uploadListImgUtils == null) {
            uploadListImgUtils = new UploadListImgUtils(mContext, this);
        }
        uploadListImgUtils.startUpload(addMediaView.getImagePathList());
    }

    /**
     * Called by the uploader with the string to send as goods_images. Publishing continues with
     * the loading dialog still shown.
     */
    @Override
    public void uploadSucceed(String goods_images, List<String> finishList) {
        publish(goods_images);
    }

    /**
     * Ends the attempt started by enter(): the dialog closes and the button is re-enabled, so the
     * user can retry.
     */
    @Override
    public void uploadFailed(String message) {
        toast(message);
        dismissLoadingDialog();
        tvEnter.setEnabled(true);
    }

    /**
     * Sends seedling/add with a null info_id for a new listing, or seedling/edit with the
     * listing's info_id when model is set. user_mobile and is_consign come from phone when it was
     * passed, otherwise from model; with neither they are null and 0. So phone null and model null
     * gives is_consign 0, and phone set gives 1 regardless of model. It relies on enter() having
     * checked classModel, the price unit and locationModel, which it dereferences.
     */
    private void publish(String goods_images) {
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode(model == null ? "seedling/add" : "seedling/edit")
                .addParam("token", App.getToken())
                .addParam("info_id", model == null ? null : model.getInfo_id())
                .addParam("type", 0)
                .addParam("cate_type", 0)
                .addParam("cate_id", classModel.getCate_id())
                .addParam("unit_id", priceView.getModel().getUnit_id())
                .addParam("spec_info", spec_info)
                .addParam("address", locationModel.getPoiName())
                .addParam("lng", locationModel.getLng())
                .addParam("lat", locationModel.getLat())
                .addParam("price", edtPrice.getText().toString())
                .addParam("number", edtNum.getText().toString())
                .addParam("goods_images", goods_images)
                .addParam("content", edtNote.getText().toString())
                .addParam("user_mobile", phone == null ? model == null ? null : model.getUser_mobile() : phone)
                .addParam("is_consign", phone == null ? model == null ? 0 : model.getIs_consign() : 1)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Shows the server's message, then closes the screen.
                        toast(response.message);
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        //发布成功
                        finish();
                    }

                    @Override
                    public void onFail(String fail, DefaultResponse response) {
                        // Ends the attempt with the dialog closed and the button re-enabled; the
                        // response is passed to HCUtils.loadFail.
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }


    /**
     * Stores the category, shows its name and requests its specs and units. A null category only
     * clears the field, without a request. Rows and units change only when that request answers.
     */
    public void setClassModel(SelectClassModel classModel) {
        this.classModel = classModel;
        if (classModel == null) {
            return;
        }
        setText(tvHmpz, classModel.getCate_name());
        //获取规格和单位
        getSpecAndUnit();
    }

    /**
     * A cancelled result or missing data is ignored. Code 200 sets the category, and 201 replaces
     * the spec list with the chooser's and refreshes the rows. Code 202 takes a location only when
     * it reports success. REQUEST_CODE_IMAGE compresses the picked images before adding them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 200) {
            SelectClassModel model = (SelectClassModel) data.getSerializableExtra("model");
            setClassModel(model);
        } else if (requestCode == 201) {
            specModels = (ArrayList<SpecModel>) data.getSerializableExtra("list");
            setSpecView();
        } else if (requestCode == 202) {
            LocationModel model = data.hasExtra("location") ?
                    (LocationModel) data.getSerializableExtra("location") : null;
            if (model == null || !model.isSucess()) {
                return;
            }
            setText(tvAddress, model.getPoiName());
            locationModel = model;
        } else if (requestCode == REQUEST_CODE_IMAGE) {
            ArrayList<String> images = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            // An empty selection, or an empty first path, adds nothing.
            if (images == null || images.size() <= 0 || TextUtils.isEmpty(images.get(0))) {
                return;
            }
            showLoadingDialog();
            // The loading dialog stays up until compression finishes or fails.
            new CompressImgUtils().compressImg(images, new CompressImgUtils.OnCompressImgListener() {
                @Override
                public void onSucceed(List<String> finishList) {
                    addMediaView.addImg(finishList);
                    dismissLoadingDialog();
                }

                @Override
                public void onFailed(Exception e) {
                    dismissLoadingDialog();
                    toast(e.getMessage());
                }
            });
        }
    }

    /**
     * Requests the current category's specs and units; on success, specs are applied before units.
     * On failure the category is cleared in both the field and the label, so enter() stops at the
     * category check until another one is chosen.
     */
    private void getSpecAndUnit() {
        showLoadingDialog();
        new HttpRequest<SpecAndUnitResponse>()
                .with(getActivity())
                .setApiCode("seedling/getSpecAndUnit")
                .addParam("token", App.getToken())
                .addParam("cate_id", classModel.getCate_id())
                .setListener(new HttpRequest.OnNetworkListener<SpecAndUnitResponse>() {
                    @Override
                    public void onSuccess(SpecAndUnitResponse response) {
                        // For a newly chosen category cacheCateId differs, so setSpecView()
                        // rebuilds the rows, or hides the section when the list is empty.
                        specModels = (ArrayList<SpecModel>) response.specModels;
                        setSpecView();
                        setUnitView(response.unitModels);
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onFail(String fail, SpecAndUnitResponse response) {
                        classModel = null;
                        tvHmpz.setText("");
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new SpecAndUnitResponse());
    }

    /**
     * maxCount comes from AddMediaView and caps how many images the picker allows.
     */
    @Override
    public void clickAddImg(int maxCount) {
        selectImg(maxCount);
    }

    @Override
    public void clickAddVideo(int maxCount) {
    }

    @Override
    public void clickDelete(int clickPosition) {
    }

    /**
     * Asks for camera and storage permissions, then opens the image picker in image mode with a
     * camera tile, three per row and at most maxCount picks. The result arrives in
     * onActivityResult() under REQUEST_CODE_IMAGE. If a permission is permanently denied, the
     * settings prompt is shown instead; other denials do nothing.
     */
    private void selectImg(int maxCount) {
        if (mRationale == null) {
            mRationale = new DefaultRationale();
        }
        if (mSetting == null) {
            mSetting = new PermissionSetting(mContext);
        }
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
        Activity activity = this;
        AndPermission.with(activity).permission(permissions)
                .rationale(mRationale)
                .onGranted(granted -> SImagePicker.from(activity)
                        .maxCount(maxCount)
                        .rowCount(3)
                        .showCamera(true)
                        .pickMode(SImagePicker.MODE_IMAGE)
                        .forResult(REQUEST_CODE_IMAGE))
                .onDenied(denied -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, denied)) {
                        mSetting.showSetting(denied);
                    }
                })
                .start();
    }

    /**
     * Back does not close the screen directly; it asks for confirmation in a non-cancelable
     * dialog. The positive button only dismisses the dialog, while the negative button also
     * finishes the activity, discarding the form.
     */
    @Override
    public void onBackPressed() {
        new CommonDialog.Builder(mContext).setCancelable(false)
            .setMessage("是否放弃此次发布？")
            .setPositiveButton("继续发布", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setNegativeButton("我要放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }
}
