/*
 * Form screen for creating or editing one delivery address and returning it as an activity result.
 * An AddressModel and list position may arrive in the intent; without a model a blank one is used
 * and position stays -1. The province, city and county picker is built from a bundled JSON asset,
 * and picking writes ids and names into the model. Submitting validates the fields in order,
 * copies them into the model, and returns it with the unchanged position under the extras "model"
 * and "position".
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.PatternUtils;
import com.google.gson.Gson;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.AddressModel;
import com.veltabex.flowercity.model.Province;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AddAddressActivity extends BaseTitleActivity {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.edt_other)
    EditText edtOther;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.iv_default)
    ImageView ivDefault;

    private OptionsPickerView addressView;
    private AddressModel model;

    /**
     * Index of the edited entry in the caller's list; -1 marks a new address, and AddressActivity
     * then reloads its list instead of patching a row.
     */
    private int position = -1;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("收货地址");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            model = (AddressModel) getIntent().getSerializableExtra("model");
            position = getIntent().getIntExtra("position", -1);
        }
        if (model == null) {
            model = new AddressModel();
        } else {
            edtName.setText(model.getContact());
            edtPhone.setText(model.getPhone());
            // The region label is the three names joined with no separator, the same form the
            // picker writes.
            tvSelectAddress.setText(model.getProvince_name() + model.getCity_name() + model.getArea_name());
            edtOther.setText(model.getAddress());
        }
        // img_25 shows the address as default (is_default 1), and img_17 shows it as not default.
        ivDefault.setImageResource(model.getIs_default() == 1 ? R.drawable.img_25 : R.drawable.img_17);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        readCityList();
    }

    /**
     * Checks run name, phone, region, then detail, and stop at the first failure. Fields already
     * checked are written into the model first, so a failed submit leaves partial edits in it. The
     * region check only looks at the label text, so an edited model keeps its old region without
     * re-picking.
     */
    public void enter() {
        if (TextUtils.isEmpty(edtName.getText())) {
            toast("请填写姓名");
            return;
        }
        model.setContact(edtName.getText().toString());
        if (!PatternUtils.mobilePattern(toast, edtPhone.getText().toString().trim())) {//匹配手机号码
            return;
        }
        model.setPhone(edtPhone.getText().toString());
        if (TextUtils.isEmpty(tvSelectAddress.getText())) {
            toast("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(edtOther.getText())) {
            toast("请填写详细地址");
            return;
        }
        model.setAddress(edtOther.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("model", model);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        CommonUtils.hideKeyboard(null, this);
        finish();
    }

    @OnClick({R.id.tv_select_address, R.id.tv_enter, R.id.iv_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_address:
                CommonUtils.hideKeyboard(null, this);
                // The picker exists only after parseCity succeeds; if the asset failed to load or
                // parse, this tap does nothing.
                if (addressView != null) {
                    addressView.show();
                }
                break;
            case R.id.tv_enter:
                enter();
                break;
            case R.id.iv_default:
                // Toggles the flag locally only; it reaches the server once the caller saves the
                // returned model.
                model.setIs_default(model.getIs_default() == 1 ? 0 : 1);
                ivDefault.setImageResource(model.getIs_default() == 1 ? R.drawable.img_25 : R.drawable.img_17);
                break;
        }
    }


    private JSONArray array;
    private ArrayList<Province> provinceList;
    private ArrayList<List<Province.CityBean>> cityList;
    private ArrayList<List<List<Province.CountiesBean>>> areaList;

    public void readCityList() {
        String json = "";
        // Reads the asset in one call sized by available(). Any exception is printed and leaves
        // json empty, which parseCity reports with a toast.
        try (InputStream inputStream = getAssets().open("app_address.json")) {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            json = new String(buffer, "utf8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        parseCity(json);
    }

    /**
     * Builds three parallel lists indexed like the picker's wheels: provinceList[i],
     * cityList[i][j] and areaList[i][j][k] for province i, its city j and that city's county k.
     */
    public void parseCity(String json) {
        if (TextUtils.isEmpty(json)) {
            toast("城市数据加载失败");
            return;
        }
        //转JSONArray数组
        try {
            array = new JSONArray(json);
            provinceList = new ArrayList<>();
            cityList = new ArrayList<>();
            areaList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Province province = new Gson().fromJson(array.get(i).toString(), Province.class);
                provinceList.add(province);


                List<Province.CityBean> cities = province.getCities();
                List<List<Province.CountiesBean>> counties = new ArrayList<>();
                for (int j = 0; j < cities.size(); j++) {
                    // Counties are added in the same order as the cities, so the second and third
                    // wheels stay aligned.
                    counties.add(cities.get(j).getCounties());
                }
                cityList.add(cities);
                areaList.add(counties);
            }
            addressView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                // Example: wheels at 2, 0 and 5 read provinceList.get(2), cityList.get(2).get(0)
                // and areaList.get(2).get(0).get(5), and each gives an id and a name.
                model.setProvince(provinceList.get(options1).getAreaId());
                model.setProvince_name(provinceList.get(options1).getAreaName());
                model.setCity(cityList.get(options1).get(option2).getAreaId());
                model.setCity_name(cityList.get(options1).get(option2).getAreaName());
                model.setArea(areaList.get(options1).get(option2).get(options3).getAreaId());
                model.setArea_name(areaList.get(options1).get(option2).get(options3).getAreaName());
                tvSelectAddress.setText(model.getProvince_name() + model.getCity_name() + model.getArea_name());
            }).setCancelColor(getResources().getColor(R.color.main_text_color)).setSubmitColor(getResources().getColor(R.color.main_color)).setTitleText("请选择地区").setContentTextSize(20).build();
            addressView.setPicker(provinceList, cityList, areaList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
