/*
 * Screen for publishing a new flower or tree listing, or editing a saved one, made of a category,
 * one or more spec views, an address and images. initData reads the intent. With an id, startEdt
 * fetches the listing and either runs initData again with the saved data or hands off to another
 * publish screen. A category leads to getSpecAndUnit and then initSpecView, which builds the spec
 * views; setImg_type then mounts the first view's sections into fixed containers. On submit, enter
 * validates the form, then startUploadImg, uploadSucceed and setNextPath repeat until no images
 * are left, and publish posts the form. The views in viewList, the current img_type and
 * selectView, the view that receives picker and upload results, are shared across these steps.
 */
package com.veltabex.flowercity.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CompressImgUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.google.gson.reflect.TypeToken;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.dialog.PublishHMHintDialog;
import com.veltabex.flowercity.model.LocationModel;
import com.veltabex.flowercity.model.NewHMSpecImgTypeModel;
import com.veltabex.flowercity.model.NewHMSpecModel;
import com.veltabex.flowercity.model.PublishSeedlingModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.ShopApplyInfoModel;
import com.veltabex.flowercity.model.SpecModel;
import com.veltabex.flowercity.model.UnitModel;
import com.veltabex.flowercity.response.HistoryAddressResponse;
import com.veltabex.flowercity.response.SeedlingResponse;
import com.veltabex.flowercity.response.SpecAndUnitResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.widget.PublishNewHMSpecView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Receives image upload callbacks through UploadListImgUtils.UploadListener. It starts other
 * screens for results with codes 200 (category), 201 (spec choice, passed on to selectView), 202
 * (address) and REQUEST_CODE_IMAGE (image picker).
 */
public class PublishNewHMActivity extends BaseTitleActivity implements UploadListImgUtils.UploadListener {
    @BindView(R.id.ll_first_spec_img)
    LinearLayout llFirstSpecImg;
    @BindView(R.id.ll_first_spec_info)
    LinearLayout llFirstSpecInfo;
    @BindView(R.id.ll_other_spec)
    LinearLayout llOtherSpec;
    @BindView(R.id.tv_add_item)
    TextView tvAddItem;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.tv_type_1_title)
    TextView tvType1Title;
    @BindView(R.id.tv_type_1_sub)
    TextView tvType1Sub;
    @BindView(R.id.view_type_1)
    View viewType1;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.tv_type_2_title)
    TextView tvType2Title;
    @BindView(R.id.tv_type_2_sub)
    TextView tvType2Sub;
    @BindView(R.id.view_type_2)
    View viewType2;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_hmpz)
    TextView tvHmpz;
    /**
     * Chosen category. No spec view is built and nothing is published without it; initSpecView
     * returns early while it is null.
     */
    private SelectClassModel classModel;
    /**
     * Non-null only when editing saved data. It switches the API to edit, hides the add-item
     * button and locks the mode tabs to the saved img_type.
     */
    private PublishSeedlingModel seedlingModel;
    /**
     * Current image mode, 0 or 1. It stays -1 only until initData makes it 0. Validation, upload
     * and publish look only at views whose own img_type matches it.
     */
    private int img_type = -1;
    /**
     * Required to publish: enter adds the address hint to the error text while it is null, and
     * publish reads its name and coordinates.
     */
    private LocationModel locationModel;

    /**
     * Each short overload passes null for the parts it lacks, which makes initData open the
     * category picker.
     */
    public static void startActivity(Context context) {
        startActivity(context, null, null);
    }

    public static void startActivity(Context context, SelectClassModel model) {
        startActivity(context, model, null);
    }

    /**
     * A phone given here becomes user_mobile, which makes publish send is_consign 1 for a new
     * listing.
     */
    public static void startActivity(Context context, String phone) {
        startActivity(context, null, phone);
    }

    /**
     * Taken from the phone extra, or from the saved data when editing. publish falls back to the
     * saved model's mobile when this is null.
     */
    private String user_mobile;
    /**
     * userIsShop comes from the stored shop-apply JSON. userIsBrother is read from the isService
     * preference only when the user is not a shop.
     */
    private boolean userIsShop = false, userIsBrother;
    /**
     * Set in enter for a new listing by a user who is neither a shop nor a service user. It sends
     * type 2 and is passed to the success screen.
     */
    private boolean userIsMN = false;

    /**
     * Opens in edit mode with already loaded post data, so no detail request is made.
     */
    public static void startActivity(Context context, PublishSeedlingModel model) {
        Intent intent = new Intent(context, PublishNewHMActivity.class);
        intent.putExtra("seedlingModel", model);
        context.startActivity(intent);
    }

    /**
     * Passes only the listing id; initData sees the seedlingId extra and fetches the details with
     * startEdt first.
     */
    public static void startEdtActivity(Context context, String seedlingId) {
        Intent intent = new Intent(context, PublishNewHMActivity.class);
        intent.putExtra("seedlingId", seedlingId);
        context.startActivity(intent);
    }

    public static void startEdtActivity(Context context, int seedlingId) {
        startEdtActivity(context, String.valueOf(seedlingId));
    }

    /**
     * A null model is still put as an extra, so initData reads back null and starts
     * SelectClassActivity.
     */
    public static void startActivity(Context context, SelectClassModel model, String phone) {
        Intent intent = new Intent(context, PublishNewHMActivity.class);
        intent.putExtra("classModel", model);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // An id path returns early. startEdt later clears this extra and calls initData again,
            // so this branch is skipped on the second pass.
            if (getIntent().hasExtra("seedlingId")) {
                String id = getIntent().getStringExtra("seedlingId");
                if (!TextUtils.isEmpty(id)) {
                    startEdt(id);
                    return;
                }
            }
            if (getIntent().hasExtra("seedlingModel")) {
                // Edit path: the category, mode, phone and location are rebuilt from the saved
                // post data instead of from separate extras.
                seedlingModel = (PublishSeedlingModel) getIntent().getSerializableExtra("seedlingModel");
                if (seedlingModel != null) {
                    classModel = new SelectClassModel();
                    classModel.setCate_name(seedlingModel.getCate_name());
                    classModel.setCate_id(seedlingModel.getCate_id());

                    img_type = seedlingModel.getImg_type();
                    user_mobile = seedlingModel.getUser_mobile();

                    // A location built here stops the history-address lookup further down.
                    locationModel = new LocationModel();
                    locationModel.setPoiName(seedlingModel.getAddress());
                    locationModel.setLat(seedlingModel.getLat());
                    locationModel.setLng(seedlingModel.getLng());
                }
            } else {
                if (getIntent().hasExtra("classModel")) {
                    classModel = (SelectClassModel) getIntent().getSerializableExtra("classModel");
                }
                // Defaults to -1 when the extra is absent, and the check below turns that into
                // mode 0.
                img_type = getIntent().getIntExtra("img_type", -1);
                user_mobile = getIntent().getStringExtra("phone");
            }
            if (img_type < 0) {
                img_type = 0;
            }
            if (locationModel != null) {
                setText(tvAddress, locationModel.getPoiName());
            }
        }
        // Without a category the picker opens for result 200; cancelling it finishes this screen
        // in onActivityResult.
        if (classModel == null) {
            Intent intent = new Intent(mContext, SelectClassActivity.class);
            startActivityForResult(intent, 200);
        } else {
            setClassModel(classModel);
        }
        // The shop info is stored as a JSON string. Empty means no record, so the user counts as
        // not a shop.
        String shopApplyInfo = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.ShopApplyInfo, "");
        ShopApplyInfoModel model = null;
        if (!TextUtils.isEmpty(shopApplyInfo)) {
            model = App.getGson().fromJson(shopApplyInfo, ShopApplyInfoModel.class);
        }
        userIsShop = model != null && model.getIs_shop() == 1;
        if (!userIsShop) {
            // The stored value is cast to int, so the preference must hold an Integer; 1 means a
            // service user.
            userIsBrother = (int) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.isService, 0) == 1;
        }

        // A known location for a shop user locks the address: tapping it then only shows an
        // explanatory dialog.
        if (locationModel == null) {
            getHistoryAddress();
        } else {
            if (userIsShop) {
                canEdtShopAddress = false;
            }
        }
    }

    /**
     * Fills the address with the last one used. A null model or a failed request leaves it empty,
     * and the user then picks an address through tv_address.
     */
    private void getHistoryAddress() {
        new HttpRequest<HistoryAddressResponse>()
                .with(PublishNewHMActivity.this)
                .addParam("token", App.getToken())
                .setApiCode("seedling/getHistoryAddress")
                .setListener(new HttpRequest.OnNetworkListener<HistoryAddressResponse>() {
                    @Override
                    public void onSuccess(HistoryAddressResponse response) {
                        if (response.getModel() == null) {
                            return;
                        }
                        locationModel = response.getModel();
                        // Same rule as in initData: a shop whose address came from the server
                        // cannot change it here.
                        if (userIsShop) {
                            canEdtShopAddress = false;
                        }
                        setText(tvAddress, locationModel.getPoiName());
                    }

                    @Override
                    public void onFail(String message, HistoryAddressResponse model) {

                    }
                }).start(new HistoryAddressResponse());
    }

    /**
     * Every spec view of both modes, in creation order. Index 0 is the first view, whose sections
     * setImg_type moves into the fixed containers.
     */
    private List<PublishNewHMSpecView> viewList;

    /**
     * Runs after the spec and unit lists arrive and replaces viewList with a fresh list. In edit
     * mode each saved spec becomes one view. For a new listing no view is made here, and
     * setImg_type then creates the first one.
     */
    private void initSpecView() {
        if (classModel == null) {
            return;
        }
        viewList = new ArrayList<>();
        if (seedlingModel != null) {
            String jsonSpec = seedlingModel.getOther_spec();
            // Older saves keep a single spec in the top-level fields. For example, with other_spec
            // set to "[]" the whole model is turned into one NewHMSpecModel and wrapped in a
            // one-item list, so the loop below handles both shapes.
            if (TextUtils.isEmpty(jsonSpec) || TextUtils.equals(jsonSpec, "[]")) {
                // When img_item is null this yields the text "null", which Gson parses to a null
                // list, so the spec keeps no images.
                String jsonImg = "" + seedlingModel.getImg_item();
                // Cleared before the model is serialized, so the copy carries no img_item. The
                // list is parsed from the string taken just above and attached afterwards.
                seedlingModel.setImg_item(null);
                // Stored JSON arrives with quotes escaped as &quot;, so they are turned back into
                // real quotes before parsing.
                String jsonSeedling = App.getGson().toJson(seedlingModel).replaceAll("&quot;", "\"");
                NewHMSpecModel specModel = App.getGson().fromJson(jsonSeedling, NewHMSpecModel.class);
                if (specModel != null) {
                    if (!TextUtils.isEmpty(jsonImg)) {
                        jsonImg = jsonImg.replaceAll("&quot;", "\"");
                        List<NewHMSpecImgTypeModel> list = App.getGson().fromJson(jsonImg, new TypeToken<List<NewHMSpecImgTypeModel>>() {
                        }.getType());
                        specModel.setImg_item(list);
                    }
                    List<NewHMSpecModel> list = new ArrayList<>(1);
                    list.add(specModel);
                    jsonSpec = App.getGson().toJson(list);
                }
            }
            // Each saved spec gets a view in the saved order, so the first saved spec becomes the
            // first view.
            if (!TextUtils.isEmpty(jsonSpec)) {
                jsonSpec = jsonSpec.replaceAll("&quot;", "\"");
                List<NewHMSpecModel> list = App.getGson().fromJson(jsonSpec, new TypeToken<List<NewHMSpecModel>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    for (NewHMSpecModel specModel : list) {
                        addItemView(specModel);
                    }
                }
            }
        }
        // Marks the mode tabs and mounts the first view, creating it when none was built above.
        setImg_type(img_type);
    }

    /**
     * Turned off when a shop user's address came from saved or history data; tapping the address
     * then shows a dialog instead of the picker.
     */
    private boolean canEdtShopAddress = true;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_new_h_m);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("发布花木");
    }

    @Override
    @OnClick({R.id.tv_add_item, R.id.ll_type_1, R.id.ll_type_2, R.id.tv_address, R.id.tv_enter})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // When editing, only the tab of the saved mode can be selected; the other shows a
            // toast.
            case R.id.ll_type_1:
                if (seedlingModel != null) {
                    if (seedlingModel.getImg_type() == 0) {
                        //可以编辑该模式
                        setImg_type(0);
                    } else {
                        toast("编辑模式不能切换");
                    }
                } else {
                    setImg_type(0);
                }
                break;
            case R.id.ll_type_2:
                if (seedlingModel != null) {
                    if (seedlingModel.getImg_type() == 1) {
                        //可以编辑该模式
                        setImg_type(1);
                    } else {
                        toast("编辑模式不能切换");
                    }
                } else {
                    setImg_type(1);
                }
                break;
            case R.id.tv_add_item:
                // The button is disabled only for the synchronous addItemView call, which may show
                // a hint dialog and add nothing.
                tvAddItem.setEnabled(false);
                addItemView(null);
                tvAddItem.setEnabled(true);
                break;
            case R.id.tv_address:
                if (!canEdtShopAddress) {
                    showErrorDialog("该地址为您店铺的地址，\n更多详情可咨询客服", "我知道了", false);
                    return;
                }
                // The chosen address comes back with request code 202.
                SelectFindAddressActivity.startActivity(PublishNewHMActivity.this, 202);
                break;
            case R.id.tv_enter:
                enter();
                break;
        }
    }


    private void enter() {
        // viewList exists only once a spec view has been built (spec reply or a type tap); until
        // then the specs are asked for again and nothing is published.
        if (viewList == null) {
            if (classModel != null) {
                getSpecAndUnit();
            }
            return;
        }
        // Collects hint lines from every failed check; an empty string means the form is ready to
        // submit.
        String text = "";
        if (locationModel == null) {
            text += tvAddress.getHint().toString() + "\n";
        }
        if (viewList.size() > 0) {
            // Only views of the current mode are checked, so half-filled views of the other mode
            // never block publishing.
            for (PublishNewHMSpecView view : viewList) {
                if (view.getImg_type() == img_type) {
                    text += view.checkEmpty();
                }
            }
        }
        if (text.length() > 0) {
            tvEnter.setEnabled(true);
            new PublishHMHintDialog(mContext).setHint(text).show();
            return;
        }
        //当视图都没有问题时，开始上传图片
        if (!userIsShop && !userIsBrother && seedlingModel == null) {
            userIsMN = true;
        }
        startUploadImg();
    }

    /**
     * Request code for the image picker, checked in onActivityResult before results are passed on
     * to selectView.
     */
    private final int REQUEST_CODE_IMAGE = 101;
    private UploadListImgUtils uploadListImgUtils;

    /**
     * One round of the upload loop. Each call uploads the next batch of local paths, uploadSucceed
     * stores the returned URLs and calls this again, and once no path is left publish runs. The
     * loading dialog stays up until publish replies or an upload fails.
     */
    private void startUploadImg() {
        showLoadingDialog();
        // Created once and reused for every round and every later submit.
        if (uploadListImgUtils == null) {
            uploadListImgUtils = new UploadListImgUtils(mContext, this);
        }
        List<String> pathList = getNextPath();
        if (pathList == null || pathList.size() == 0) {
            publish();
        } else {
            uploadListImgUtils.startUpload(pathList);
        }
    }

    /**
     * 完成发布
     */
    private void publish() {
        // Parameters come only from visible views of the current mode, in viewList order.
        List<Object> list = new ArrayList<>();
        if (viewList.size() > 0) {
            for (PublishNewHMSpecView view : viewList) {
                if (view.getImg_type() == img_type) {
                    if (view.getVisibility() == View.VISIBLE) {
                        list.add(view.getParams(true));
                    }
                }
            }
        }
        // Stays null when no view qualifies; otherwise it is the JSON array of each view's
        // getParams(true).
        String other_spec = null;
        if (list.size() > 0) {
            other_spec = App.getGson().toJson(list);
        }
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode(seedlingModel == null ? "seedling/add" : "seedling/edit")
                .addParam("token", App.getToken())
                .addParam("info_id", seedlingModel == null ? null : seedlingModel.getInfo_id())
                .addParam("type", seedlingModel == null ? userIsMN ? 2 : 0 : seedlingModel.getType())
                .addParam("cate_type", 0) //花木发布
                .addParam("img_type", img_type)
                .addParam("cate_id", classModel.getCate_id())
                .addParam("other_spec", other_spec)
                .addParam("address", locationModel.getPoiName())
                .addParam("lng", locationModel.getLng())
                .addParam("lat", locationModel.getLat())
                .addParam("user_mobile", user_mobile == null ? seedlingModel == null ? null : seedlingModel.getUser_mobile() : user_mobile)
                .addParam("is_consign", seedlingModel != null ? seedlingModel.getIs_consign() : user_mobile == null ? 0 : 1)
                .addParam("service_id", seedlingModel == null ? null : seedlingModel.getService_id())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        String info_id = null;
                        try {
                            // A reply without info_id only logs the JSONException; the success
                            // screen still opens with a null id.
                            info_id = response.getString("info_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PublishNewHmSuccessActivity.startActivity(mContext, userIsMN, info_id, user_mobile);
                        finish();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse model) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, model);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * 获得下一个要上传的图片
     */
    private List<String> getNextPath() {
        // Returns the pending local paths of the first visible view of the current mode that still
        // has any, and records that view as selectView. Null means every image is uploaded.
        if (viewList == null || viewList.size() == 0) {
            return null;
        }
        for (PublishNewHMSpecView specView : viewList) {
            if (specView.getImg_type() == img_type) {
                if (specView.getVisibility() == View.VISIBLE) {
                    List<String> list = specView.getNextUploadImg();
                    if (list != null && list.size() > 0) {
                        selectView = specView;
                        return list;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Walks the same views in the same order as getNextPath and stops at the first whose
     * setNextImgUrl accepts the returned URLs.
     */
    private void setNextPath(List<String> list) {
        if (viewList == null || viewList.size() == 0) {
            return;
        }
        for (PublishNewHMSpecView specView : viewList) {
            if (specView.getImg_type() == img_type) {
                if (specView.getVisibility() == View.VISIBLE) {
                    if (specView.setNextImgUrl(list)) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Recolours the two mode tabs and shows the underline of the selected one. It hides the add
     * button when editing and makes sure the first view exists and uses this mode.
     */
    public void setImg_type(int img_type) {
        this.img_type = img_type;
        tvAddItem.setVisibility(seedlingModel != null ? View.GONE : View.VISIBLE);
        tvType1Title.setTextColor(getResources().getColor(img_type == 0 ? R.color.main_color : R.color.text_color3));
        tvType1Sub.setTextColor(getResources().getColor(img_type == 0 ? R.color.main_color : R.color.text_color3));
        viewType1.setVisibility(img_type == 0 ? View.VISIBLE : View.GONE);
        tvType2Title.setTextColor(getResources().getColor(img_type == 1 ? R.color.main_color : R.color.text_color3));
        tvType2Sub.setTextColor(getResources().getColor(img_type == 1 ? R.color.main_color : R.color.text_color3));
        viewType2.setVisibility(img_type == 1 ? View.VISIBLE : View.GONE);

        PublishNewHMSpecView firstView = null;
        if (viewList != null && viewList.size() > 0) {
            firstView = viewList.get(0);
        }
        if (firstView == null) {
            // With an empty list addItemView runs no empty-field check, so it creates and returns
            // the first view.
            firstView = addItemView(null);
        } else {
            firstView.setImg_type(img_type);
        }
        if (firstView == null) {
            return;
        }
        llFirstSpecInfo.removeAllViews();
        llFirstSpecImg.removeAllViews();

        // A view can have only one parent, and Android's addView throws if it still has one, so
        // each section is detached from wherever it was before being mounted again.
        if (firstView.getLlSpecInfo().getParent() != null) {
            ((ViewGroup) firstView.getLlSpecInfo().getParent()).removeView(firstView.getLlSpecInfo());
        }
        if (firstView.getLlAllImg().getParent() != null) {
            ((ViewGroup) firstView.getLlAllImg().getParent()).removeView(firstView.getLlAllImg());
        }
        llFirstSpecInfo.addView(firstView.getLlSpecInfo());
        llFirstSpecImg.addView(firstView.getLlAllImg());
    }

    /**
     * Spec and unit choices from getSpecAndUnit, handed to each new view; null until that request
     * succeeds.
     */
    private ArrayList<SpecModel> specModels;
    private List<UnitModel> unitModels;

    /**
     * Builds a view for the given saved spec, or an empty one for null. first is true when no
     * existing view has the current mode; for example, one mode-0 view with img_type 1 still gives
     * first true.
     */
    private PublishNewHMSpecView addItemView(NewHMSpecModel model) {
        if (viewList == null) {
            viewList = new ArrayList<>(1);
        }
        boolean first = true;
        if (viewList.size() > 0) {
            for (PublishNewHMSpecView view : viewList) {
                if (view.getImg_type() == img_type) {
                    first = false;
                    // When a new empty spec is added, every existing view of the current mode must
                    // have its required fields filled. Otherwise the hint is shown and no view is
                    // created, so null is only returned for a null model.
                    if (model == null) {
                        String hint = view.checkEmpty();
                        if (hint.length() > 0) {
                            new PublishHMHintDialog(mContext).setHint(hint).show();
                            return null;
                        }
                    }
                }
            }
        }
        // Every new view goes into llOtherSpec; for the first view, setImg_type then moves its
        // info and image sections into the fixed containers.
        PublishNewHMSpecView view = new PublishNewHMSpecView(mContext);
        llOtherSpec.addView(view);
        view.setData(model);
        view.setSpecModels(first, this, img_type, 0, classModel, specModels, unitModels);
        viewList.add(view);
        return view;
    }

    /**
     * Remembers which view asked, because the result for code 201 reaches it through the pass-on
     * at the end of onActivityResult.
     */
    public void selectClass(PublishNewHMSpecView view, ArrayList<SpecModel> selectList) {
        this.selectView = view;
        Intent intent = new Intent(mContext, SelectClassGGActivity.class);
        if (selectList != null && selectList.size() > 0) {
            intent.putExtra("list", selectList);
        }
        startActivityForResult(intent, 201);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or empty category choice finishes the screen, since nothing can be published
        // without a category.
        if (requestCode == 200) {
            SelectClassModel model = null;
            if (intent != null) {
                if (intent.hasExtra("model")) {
                    model = (SelectClassModel) intent.getSerializableExtra("model");
                }
            }
            if (model == null) {
                finish();
            } else {
                setClassModel(model);
            }
            return;
        }
        // The address changes only when the picker reports success; otherwise the previous
        // locationModel stays.
        if (requestCode == 202) {//发布花木页地址选择
            LocationModel model = null;
            if (intent != null && intent.hasExtra("location")) {
                model = (LocationModel) intent.getSerializableExtra("location");
            }
            if (model != null && model.isSucess()) {
                setText(tvAddress, model.getPoiName());
                locationModel = model;
            }
            return;
        }
        if (requestCode == REQUEST_CODE_IMAGE) {
            // Selected file paths are read from the picker's result key; an empty first path is
            // ignored.
            ArrayList<String> paths = intent == null ? null : intent.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            if (paths != null && paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                showLoadingDialog();
                // Images are compressed before being added to the view that opened the picker; a
                // compression error is shown as a toast.
                new CompressImgUtils().compressImg(paths, new CompressImgUtils.OnCompressImgListener() {
                    @Override
                    public void onSucceed(List<String> list) {
                        selectView.addImg(list);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        dismissLoadingDialog();
                        toast(e.getMessage());
                    }
                });
            }
            return;
        }
        // All other request codes, such as 201 from selectClass, go to the view that started them.
        if (selectView != null) {
            selectView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Shows the category name in two labels and loads its spec choices; a null model only clears
     * classModel.
     */
    public void setClassModel(SelectClassModel model) {
        classModel = model;
        if (model == null) {
            return;
        }
        setText(tvHmpz, model.getCate_name());
        setText(tvAddItem, "再添加一个" + model.getCate_name() + "规格");
        getSpecAndUnit();
    }

    /**
     * On success it builds the spec views. On failure viewList stays as it was, so a submit before
     * any view exists asks for the specs again.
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
                        // The cast needs the response list to be an ArrayList, because it is later
                        // passed to each view as one.
                        specModels = (ArrayList<SpecModel>) response.specModels;
                        unitModels = response.unitModels;
                        initSpecView();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, SpecAndUnitResponse model) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, model);
                    }
                }).start(new SpecAndUnitResponse());
    }

    /**
     * Removes the view from both the layout and viewList, so later checks, uploads and publishing
     * skip it.
     */
    public void deleteView(PublishNewHMSpecView view) {
        llOtherSpec.removeView(view);
        viewList.remove(view);
    }

    private DefaultRationale mRationale; // 提示dialog
    private PermissionSetting mSetting; // 权限dialog

    /**
     * Asks for camera and storage permission, then opens the picker with up to maxSelect images in
     * rows of three, with a camera option. The result comes back as REQUEST_CODE_IMAGE for this
     * view.
     */
    public void selectImageView(PublishNewHMSpecView view, int maxSelect) {
        this.selectView = view;
        if (mRationale == null) {
            mRationale = new DefaultRationale();
        }
        if (mSetting == null) {
            mSetting = new PermissionSetting(mContext);
        }

        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        final PublishNewHMActivity activity = PublishNewHMActivity.this;
        AndPermission.with(this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(granted ->
                        SImagePicker.from(activity)
                                .maxCount(maxSelect)
                                .rowCount(3)
                                .showCamera(true)
                                .pickMode(SImagePicker.MODE_IMAGE)
                                .forResult(REQUEST_CODE_IMAGE))
                .onDenied(denied -> {
                    // Only when a permission is denied for good is the settings dialog shown; an
                    // ordinary denial does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, denied))
                        activity.mSetting.showSetting(denied);
                }).start();
    }

    /**
     * The view that last asked for images or a spec choice, or the last one found by getNextPath;
     * results and compressed images go to it.
     */
    private PublishNewHMSpecView selectView;

    /**
     * Stores the URLs from this round, then starts the next round, which ends in publish when no
     * path is left.
     */
    @Override
    public void uploadSucceed(String key, List<String> list) {
        setNextPath(list);
        //继续上传其他图片
        startUploadImg();
    }

    /**
     * Ends the upload loop and re-enables submit; pressing it again restarts from getNextPath.
     */
    @Override
    public void uploadFailed(String error) {
        toast(error);
        dismissLoadingDialog();
        tvEnter.setEnabled(true);
    }

    /**
     * Loads the saved listing. A flower listing of type 0 or 2 is edited here: the post data is
     * put back into the intent as seedlingModel and initData runs again with seedlingId cleared.
     * Other types open their own publish screen with the data as "model", and this screen
     * finishes.
     */
    private void startEdt(String infoId) {
        LoadingDialog.show(mContext);
        new HttpRequest<SeedlingResponse>()
                .addParam("token", App.getToken())
                .addParam("info_id", infoId)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .with(mContext)
                .setApiCode("Seedling/detail")
                .setListener(new HttpRequest.OnNetworkListener<SeedlingResponse>() {
                    @Override
                    public void onSuccess(SeedlingResponse response) {
                        LoadingDialog.dismiss(mContext);
                        SeedlingModel model = response.getModel();
                        if (model == null) {
                            toast("数据解析错误");
                            finish();
                            return;
                        }
                        PublishSeedlingModel lastPostData = model.getLast_post_data();
                        if (lastPostData == null) {
                            toast("数据解析错误");
                            finish();
                            return;
                        }
                        // The saved post data lacks these two values, and publish needs info_id
                        // for the edit call, so they are copied from the detail.
                        lastPostData.setInfo_id(model.getInfo_id());
                        lastPostData.setCate_name(model.getCate_name());

                        Intent intent = null;
                        if (model.getCate_type() == 0) {
                            if (model.getType() == 0 || model.getType() == 2) {
                                getIntent().putExtra("seedlingModel", lastPostData);
                                // Setting the id extra to null makes the seedlingId branch of
                                // initData find an empty id, so the detail is not fetched again.
                                getIntent().putExtra("seedlingId", (String) null);
                                initData();
                                return;
                            } else {
                                intent = new Intent(mContext, PublishQGHMActivity.class);
                            }
                        } else if (model.getCate_type() == 1) {
                            intent = new Intent(mContext, model.getType() == 1 ? PublishQGZCActivity.class : PublishZCActivity.class);
                        }
                        // An unknown cate_type opens nothing and leaves this screen open without
                        // data.
                        if (intent == null) {
                            return;
                        }
                        intent.putExtra("model", lastPostData);
                        mContext.startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(String message, SeedlingResponse model) {
                        LoadingDialog.dismiss(mContext);
                        HCUtils.loadFail(mContext, model);
                        finish();
                    }
                }).start(new SeedlingResponse());
    }
}
