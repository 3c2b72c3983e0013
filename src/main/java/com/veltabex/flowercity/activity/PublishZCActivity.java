/*
 * Drives a form that publishes a new listing or edits an existing one. Picking a category fetches
 * that category's spec definitions and price units from the server. Spec rows are then inflated
 * into the form, and any values from the edit model are filled in. On submit, enter() validates
 * the fields and builds spec_info, then uploads the images; uploadSucceed() passes the upload JSON
 * to publish(), which posts everything. Edit-model fields that feed the form (category, address,
 * spec values, unit) are cleared once applied, so later refreshes never reapply them.
 */
package com.veltabex.flowercity.activity;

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
import com.veltabex.flowercity.widget.PublishHMPriceView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the media view's listener to handle add-image requests, and as the upload
 * listener to receive the result of the image upload started in enter().
 */
public class PublishZCActivity extends BaseTitleActivity implements AddMediaListener, UploadListImgUtils.UploadListener {
	@BindView(R.id.tv_enter)
	TextView tvEnter;
	@BindView(R.id.add_media_view)
	AddMediaView addMediaView;
	@BindView(R.id.edt_note)
	EditText edtNote;
	@BindView(R.id.tv_price_unit)
	TextView tvPriceUnit;
	@BindView(R.id.tv_hmpz)
	TextView tvHmpz;
	@BindView(R.id.edt_price)
	EditText edtPrice;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.edt_num)
	EditText edtNum;
	@BindView(R.id.ll_dbjy)
	LinearLayout llDbjy;
	@BindView(R.id.price_view)
	PublishHMPriceView priceView;

	@BindView(R.id.ll_type)
	LinearLayout llType;
	@BindView(R.id.ll_type_child)
	LinearLayout llTypeChild;
	@BindView(R.id.ll_add_child)
	LinearLayout llAddChild;

	private LayoutInflater mInflater;
	private SelectClassModel classModel;
	private LocationModel locationModel;
	/**
	 * Prefill data passed in by the caller; when it is non-null, publish() calls the edit endpoint
	 * with its info_id instead of the add endpoint.
	 */
	private PublishSeedlingModel model;
	private String phone;
	private UploadListImgUtils uploadListImgUtils;
	/**
	 * Category id whose spec rows are currently built; -1 means none, so the next setSpecView()
	 * call rebuilds.
	 */
	private int cacheCateId = -1;
	/**
	 * Spec definitions from the spec/unit fetch or from the spec-selection screen; each row view
	 * built in setSpecView() is tagged with one of these.
	 */
	private ArrayList<SpecModel> specModels;
	private List<View> specViewList;
	/**
	 * JSON of filled spec values, rebuilt by each enter() and read by publish(); it stays "" when
	 * no visible row has a value.
	 */
	private String spec_info = "";

	@Override
	protected void initTopBar() {
		initBack();
		getTitleText().setText("发布资材");
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_publish_zc);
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
		// setView() runs only when an intent exists; it may call setClassModel(), which starts the
		// spec/unit fetch whose success calls setSpecView() again.
		if (getIntent() != null) {
			if (getIntent().hasExtra("phone")) {
				phone = getIntent().getStringExtra("phone");
			}
			if (getIntent().hasExtra("model")) {
				model = (PublishSeedlingModel) getIntent().getSerializableExtra("model");
			}
			setView();
		}
		// On first load classModel is usually still null, so this returns at once; the real build
		// happens after the fetch succeeds.
		setSpecView();
	}

	private void setView() {
		if (model == null) return;
		// A non-zero category becomes the selected category, which triggers the spec/unit request;
		// cate_id is then zeroed so the model no longer carries it.
		if (model.getCate_id() != 0) {
			SelectClassModel classModel = new SelectClassModel();
			classModel.setCate_id(model.getCate_id());
			classModel.setCate_name(model.getGoods_name());
			setClassModel(classModel);
			model.setCate_id(0);
		}
		// The number is always written, so a model with number 0 shows "0" in the field.
		setText(edtNum, String.valueOf(model.getNumber()));
		if (model.getAddress() != null) {
			locationModel = new LocationModel();
			locationModel.setLng(model.getLng());
			locationModel.setLat(model.getLat());
			locationModel.setPoiName(model.getAddress());
			setText(tvAddress, locationModel.getPoiName());
			model.setAddress(null);
		}
		// Price is rounded to two decimals by DoubleUtils before being shown.
		setText(edtPrice, String.valueOf(DoubleUtils.round(model.getPrice(), 2)));
		setText(edtNote, model.getContent());
		addMediaView.addImg(model.getImgList());
	}

	/**
	 * Opens a single-column picker over the spec's allowed values and writes the chosen entry into
	 * tv; it does nothing when the spec has no value list.
	 */
	private void initSpecPicker(SpecModel model, TextView tv) {
		if (model == null || model.getSpec_type_list() == null || model.getSpec_type_list().size() <= 0) return;
		CommonUtils.hideKeyboard(null, this);
		OptionsPickerView pickerView = new OptionsPickerView.Builder(this,
				(options1, options2, options3, v) -> {
					// The index is checked again inside the callback, so an out-of-range option is
					// ignored.
					if (model == null || model.getSpec_type_list() == null ||
							model.getSpec_type_list().size() <= options1) return;
					setText(tv, model.getSpec_type_list().get(options1));
				})
				.setTitleText("请选择")
				.setOutSideCancelable(false)
				.build();
		pickerView.setPicker(model.getSpec_type_list());
		pickerView.show();
	}

	private void setSpecView() {
		if (classModel == null) return;
		// If the same category is picked again, the existing rows and their typed values are kept.
		// Only their tags and visibility are refreshed from specModels.
		if (cacheCateId == classModel.getCate_id()) {
			if (specViewList == null || specViewList.size() <= 0 || specModels == null || specModels.size() <= 0)
				return;
			for (View view : specViewList) {
				if (view == null || view.getTag() == null) continue;
				SpecModel model = (SpecModel) view.getTag();
				for (SpecModel specModel : specModels) {
					if (specModel == null) continue;
					if (specModel.getSpec_id() == model.getSpec_id()) {
						view.setTag(specModel);
						// Optional specs (is_requir 0) that are not selected stay hidden, while
						// required specs are always shown.
						view.setVisibility(specModel.getIs_requir() == 0 && !specModel.isSelect() ? View.GONE : View.VISIBLE);
					}
				}
			}
		} else {
			specViewList = new ArrayList<>();
			llTypeChild.removeAllViews();
			if (specModels == null || specModels.size() <= 0) {
				cacheCateId = -1;
				llType.setVisibility(View.GONE);
				return;
			}
			llType.setVisibility(View.VISIBLE);
			// Edit-model spec values are taken once and cleared, so rebuilding for another
			// category later starts with empty rows.
			List<SpecRequestModel> list = null;
			if (this.model != null) {
				list = this.model.getSpec_info();
				this.model.setSpec_info(null);
			}
			for (SpecModel model : specModels) {
				if (model == null) continue;
				SpecRequestModel requestModel = null;
				if (list != null) {
					for (SpecRequestModel sqm : list) {
						// Saved values are matched to definitions by spec_id; a match also marks
						// the spec selected, so even an optional row with a saved value is shown.
						if (sqm.getSpec_id() == model.getSpec_id()) {
							requestModel = sqm;
							break;
						}
					}
					if (requestModel != null) {
						model.setSelect(true);
					}
				}
				// Spec type 2 uses a layout where tv_type_unit is a tappable selector backed by
				// the picker; every other type uses an EditText with the unit name beside it.
				View view = mInflater.inflate(model.getSpec_type() == 2 ? R.layout.layout_publish_hm_type_item2 : R.layout.layout_publish_hm_type_item, llTypeChild, false);
				view.setTag(model);
				llTypeChild.addView(view);
				specViewList.add(view);
				ImageView iv = view.findViewById(R.id.iv_delete);
				TextView tvTitle = view.findViewById(R.id.tv_type_title);
				TextView tvUnit = view.findViewById(R.id.tv_type_unit);
				if (model.getSpec_type() == 2) {
					tvUnit.setTag(model);
					if (requestModel != null) {
						setText(tvUnit, requestModel.getSpec_value());
					}
					// Routed to onClick's tv_type_unit case, which reads the SpecModel from this
					// label's tag.
					tvUnit.setOnClickListener(this);
				} else {
					EditText edt = view.findViewById(R.id.edt_type_content);
					if (requestModel != null) {
						setText(edt, requestModel.getSpec_value());
					}
					setText(tvUnit, model.getSpec_unit_name());
				}
				// Only optional specs get a visible delete icon; INVISIBLE keeps the space in
				// required rows so the layouts line up.
				iv.setVisibility(model.getIs_requir() == 0 ? View.VISIBLE : View.INVISIBLE);
				// The icon carries its row, so the iv_delete case in onClick can hide that row.
				iv.setTag(view);
				iv.setOnClickListener(this);
				setText(tvTitle, model.getSpec_name());
				view.setVisibility(model.getIs_requir() == 0 && !model.isSelect() ? View.GONE : View.VISIBLE);
			}
			// This is set only after rows are built. An empty or null spec list resets it, so the
			// next call rebuilds again.
			this.cacheCateId = classModel.getCate_id();
		}
	}

	private void setUnitView(List<UnitModel> list) {
		priceView.setData(list);
		// A prefilled unit is applied to the price widget once and then zeroed.
		if (this.model != null && this.model.getUnit_id() > 0) {
			priceView.setUnit_id(this.model.getUnit_id());
			this.model.setUnit_id(0);
		}
	}

	@OnClick({R.id.tv_hmpz, R.id.ll_add_child, R.id.tv_type_unit, R.id.tv_address, R.id.ll_dbjy,
			R.id.tv_enter})
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Request codes 200, 201 and 202 (category, spec selection, address) are handled in
		// onActivityResult.
		switch (view.getId()) {
			case R.id.tv_enter:
				enter();
				break;
			case R.id.tv_hmpz:
				startActivityForResult(new Intent(mContext, SelectZCClassActivity.class), 200);
				break;
			case R.id.tv_address:
				SelectFindAddressActivity.startActivity(this, 202);
				break;
			case R.id.tv_type_unit:
				initSpecPicker((SpecModel) view.getTag(), (TextView) view);
				break;
			// Hiding the row also clears its spec's selected flag, so a later same-category
			// refresh keeps it hidden and enter() skips it.
			case R.id.iv_delete:
				View v = (View) view.getTag();
				if (v == null) break;
				if (v.getTag() != null && v.getTag() instanceof SpecModel) {
					((SpecModel) v.getTag()).setSelect(false);
				}
				v.setVisibility(View.GONE);
				break;
			case R.id.ll_add_child:
				Intent intent = new Intent(mContext, SelectClassGGActivity.class);
				// The current spec list is passed only when it is non-empty.
				if (specModels != null && specModels.size() > 0) {
					intent.putExtra("list", specModels);
				}
				startActivityForResult(intent, 201);
				break;
			case R.id.ll_dbjy:
				WebActivity.startActivity(mContext, "平台集采", null, null, "danbaojiaoyi");
				break;
		}
	}

	private void enter() {
		// The button stays disabled during the whole submit; each validation failure re-enables
		// it, and once the upload starts only uploadFailed() or the publish callbacks re-enable
		// it.
		tvEnter.setEnabled(false);
		if (classModel == null) {
			toast(tvHmpz.getHint().toString());
			tvEnter.setEnabled(true);
			return;
		}
		spec_info = "";
		if (specViewList != null && specViewList.size() > 0) {
			List<SpecRequestModel> list = new ArrayList<>();
			for (View view : specViewList) {
				// Hidden rows are skipped, so removed optional specs are never sent.
				if (view.getVisibility() != View.VISIBLE) continue;
				SpecModel model = (SpecModel) view.getTag();
				if (model == null) continue;
				TextView textView = view.findViewById(R.id.tv_type_title);
				if (model.getSpec_type() == 2) {
					TextView tv = view.findViewById(R.id.tv_type_unit);
					// An empty required spec stops the submit with a toast, while an empty
					// optional spec is left out of the list.
					if (TextUtils.isEmpty(tv.getText())) {
						if (model.getIs_requir() == 1) {
							toast("请选择" + textView.getText());
							tvEnter.setEnabled(true);
							return;
						}
					} else {
						SpecRequestModel requestModel = new SpecRequestModel();
						requestModel.setSpec_id(model.getSpec_id());
						requestModel.setSpec_value(tv.getText().toString());
						list.add(requestModel);
					}
				} else {
					EditText edt = view.findViewById(R.id.edt_type_content);
					if (TextUtils.isEmpty(edt.getText())) {
						if (model.getIs_requir() == 1) {
							toast("请输入 " + textView.getText() + " 规格");
							tvEnter.setEnabled(true);
							return;
						}
					} else {
						SpecRequestModel requestModel = new SpecRequestModel();
						requestModel.setSpec_id(model.getSpec_id());
						requestModel.setSpec_value(edt.getText().toString());
						list.add(requestModel);
					}
				}
			}
			if (list.size() > 0) {
				// For example, two visible rows where only one has text give a JSON array with a
				// single element for that spec.
				spec_info = App.getGson().toJson(list);
			}
		}

		// Checks run in order: category, specs, price, price unit, number, address, note, images;
		// the first failure stops the submit.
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
		if (uploadListImgUtils == null) {
			uploadListImgUtils = new UploadListImgUtils(mContext, this);
		}
		// The upload result arrives through uploadSucceed() or uploadFailed().
		uploadListImgUtils.startUpload(addMediaView.getImagePathList());
	}

	@Override
	public void uploadSucceed(String json, List<String> imgList) {
		// The upload JSON is sent as the goods_images parameter.
		publish(json);
	}

	@Override
	public void uploadFailed(String errorMsg) {
		toast(errorMsg);
		dismissLoadingDialog();
		tvEnter.setEnabled(true);
	}

	/**
	 * Relies on enter() having already checked that classModel, the price unit and locationModel
	 * are non-null.
	 */
	private void publish(String img) {
		new HttpRequest<>()
				.with(getActivity())
				.setApiCode(model == null ? "seedling/add" : "seedling/edit")
				.addParam("token", App.getToken())
				.addParam("info_id", model == null ? null : model.getInfo_id())
				.addParam("type", 0)
				.addParam("cate_type", 1)

				.addParam("cate_id", classModel.getCate_id())
				.addParam("unit_id", priceView.getModel().getUnit_id())
				.addParam("spec_info", spec_info)
				.addParam("address", locationModel.getPoiName())
				.addParam("lng", locationModel.getLng())
				.addParam("lat", locationModel.getLat())
				.addParam("goods_name", classModel.getCate_name())
				.addParam("price", edtPrice.getText().toString())
				.addParam("number", edtNum.getText().toString())
				.addParam("goods_images", img)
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
					public void onFail(String msg, DefaultResponse response) {
						dismissLoadingDialog();
						tvEnter.setEnabled(true);
						HCUtils.loadFail(mContext, response);
					}
				})
				.start(new DefaultResponse());
	}

	/**
	 * A null argument only clears the field and leaves the label as it is; a non-null one shows
	 * its name and fetches that category's specs and units.
	 */
	public void setClassModel(SelectClassModel classModel) {
		this.classModel = classModel;
		if (this.classModel == null) return;
		setText(tvHmpz, this.classModel.getCate_name());
		getSpecAndUnit();
	}

	private final int REQUEST_CODE_IMAGE = 101;

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and results without data are ignored.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 200) {
			SelectClassModel classModel = (SelectClassModel) data.getSerializableExtra("model");
			setClassModel(classModel);
		} else if (requestCode == 201) {
			// The category is unchanged, so cacheCateId still matches and setSpecView() takes the
			// refresh path: rows keep their typed values and only their tags and visibility
			// change.
			specModels = (ArrayList<SpecModel>) data.getSerializableExtra("list");
			setSpecView();
		} else if (requestCode == 202) {
			LocationModel model = null;
			if (data.hasExtra("location")) {
				model = (LocationModel) data.getSerializableExtra("location");
			}
			// The address is accepted only when the returned location reports success; otherwise
			// the previous address stays.
			if (model != null && model.isSucess()) {
				setText(tvAddress, model.getPoiName());
				locationModel = model;
			}
		} else if (requestCode == REQUEST_CODE_IMAGE) {
			ArrayList<String> selectList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
			// Selected images are compressed before they are added to the media view, with a
			// loading dialog shown during compression.
			if (selectList != null && selectList.size() > 0 && !TextUtils.isEmpty(selectList.get(0))) {
				showLoadingDialog();
				CompressImgUtils imgUtils = new CompressImgUtils();
				imgUtils.compressImg(selectList, new CompressImgUtils.OnCompressImgListener() {
					@Override
					public void onSucceed(List<String> list) {
						addMediaView.addImg(list);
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
	}

	private void getSpecAndUnit() {
		showLoadingDialog();
		new HttpRequest<>()
				.with(getActivity())
				.setApiCode("seedling/getSpecAndUnit")
				.addParam("token", App.getToken())
				.addParam("cate_id", classModel.getCate_id())
				.setListener(new HttpRequest.OnNetworkListener<SpecAndUnitResponse>() {

					@Override
					public void onSuccess(SpecAndUnitResponse response) {
						// Choosing a new category triggers a full row rebuild, while re-choosing
						// the same one only refreshes the existing rows.
						specModels = (ArrayList<SpecModel>) response.specModels;
						setSpecView();
						setUnitView(response.unitModels);
						dismissLoadingDialog();
					}

					@Override
					public void onFail(String msg, SpecAndUnitResponse response) {
						// On failure the category is cleared, so enter() refuses to submit until a
						// category loads successfully.
						classModel = null;
						tvHmpz.setText("");
						dismissLoadingDialog();
						HCUtils.loadFail(mContext, response);
					}
				})
				.start(new SpecAndUnitResponse());
	}

	@Override
	public void clickAddImg(int imgNum) {
		selectImg(imgNum);
	}

	@Override
	public void clickDelete(int isVideo) {

	}

	@Override
	public void clickAddVideo(int videoNum) {

	}

	private DefaultRationale mRationale;
	private PermissionSetting mSetting;

	/**
	 * Asks for camera and storage permissions; once they are granted, it opens the picker limited
	 * to imgNum images, and the result returns through REQUEST_CODE_IMAGE.
	 */
	private void selectImg(int imgNum) {
		if (mRationale == null) {
			mRationale = new DefaultRationale();
		}
		if (mSetting == null) {
			mSetting = new PermissionSetting(mContext);
		}
		String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
				"android.permission.READ_EXTERNAL_STORAGE"};
		final PublishZCActivity activity = this;
		AndPermission.with(activity)
				.permission(permissions)
				.rationale(mRationale)
				.onGranted(granted -> SImagePicker.from(activity)
						.maxCount(imgNum)
						.rowCount(3)
						.showCamera(true)
						.pickMode(SImagePicker.MODE_IMAGE)
						.forResult(REQUEST_CODE_IMAGE))
				.onDenied(denied -> {
					// The settings prompt is shown only when a permission has been denied
					// permanently; an ordinary denial does nothing.
					if (AndPermission.hasAlwaysDeniedPermission(activity, denied))
						mSetting.showSetting(denied);
				})
				.start();
	}

	/**
	 * Back asks for confirmation, and only the negative button closes the screen.
	 */
	@Override
	public void onBackPressed() {
		new CommonDialog.Builder(mContext)
				.setCancelable(false)
				.setMessage("是否放弃此次发布？")
				.setPositiveButton("继续发布", (dialog, which) -> dialog.dismiss())
				.setNegativeButton("我要放弃", (dialog, which) -> {
					dialog.dismiss();
					finish();
				})
				.show();
	}
}
