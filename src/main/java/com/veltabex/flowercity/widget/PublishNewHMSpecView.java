/*
 * Edits one spec block of a nursery-stock publish form: batch count, category spec rows, a price
 * unit, a note, and four image blocks. The hosting PublishNewHMActivity calls setData to hand in
 * saved values, then setSpecModels to build everything. Clicks are routed either to that activity
 * (pick category, pick images, delete this block) or handled here. The activity answers through
 * addImg and onActivityResult. Selected images live as String tags on ImageViews. checkEmpty
 * validates and starts a fresh model, the getNextUploadImg/setNextImgUrl pair swaps local paths
 * for uploaded URLs one block at a time, and getParams collects the result.
 */
package com.veltabex.flowercity.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.model.NewHMSpecImgTypeModel;
import com.veltabex.flowercity.model.NewHMSpecModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.SpecModel;
import com.veltabex.flowercity.model.SpecRequestModel;
import com.veltabex.flowercity.model.UnitModel;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is one spec block. The image state is not kept in fields but in view tags: each
 * image block carries its position and img_type, and each preview ImageView carries its path or
 * URL, where a tag starting with "http" counts as already uploaded.
 */
public class PublishNewHMSpecView extends LinearLayout implements View.OnClickListener{

    private Activity activity;
    private Context mContext;
    /**
     * Image block that the next addImg call fills; set when an add button is clicked or while
     * prefilling the multi-image block.
     */
    private View selectImgView;         // 当前被点击的图
    private SelectClassModel classModel;// 当前选中的分类
    /**
     * Image blocks in creation order, possibly holding blocks of both img_type values, with only
     * the current type's blocks visible.
     */
    private List<View> imgListView;     // 图片view列表
    private ArrayList<SpecModel> specModels;    // 分类选中的规格
    private List<View> specViewList;    // 规格view集合
    private List<UnitModel> unitModels; // 计价单位列表
    /**
     * The first block has no delete button and is drawn without margins, padding or card
     * background.
     */
    private boolean firstItem;
    private int img_type;               // 0.批量苗图片(带比例) 1.正侧背拍摄图
    /**
     * Preselected price unit; it is applied only when it is greater than zero.
     */
    private int unit_id;
    /**
     * Saved values used to prefill the view; checkEmpty replaces it with a freshly built model.
     */
    private NewHMSpecModel newHMSpecModel; // 当前选中的规格数据
    private LayoutInflater mInflater;
    /**
     * Category whose spec rows are currently built; -1 means no rows are cached, so the next
     * setSpecView rebuilds.
     */
    private int cacheCateId = -1;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_spec_info)
    LinearLayout llSpecInfo;
    @BindView(R.id.ll_type_child)
    LinearLayout llTypeChild;
    @BindView(R.id.ll_all_img)
    LinearLayout llAllImg;
    @BindView(R.id.ll_add_child)
    LinearLayout llAddChild;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.price_view)
    PublishHMPriceView priceView;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;

    public PublishNewHMSpecView(Context context) {
        this(context, null);
    }

    public PublishNewHMSpecView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so inflation and binding happen for every
     * construction path.
     */
    public PublishNewHMSpecView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout must be inflated into this view before ButterKnife.bind, otherwise the bound
        // fields would find nothing and stay null.
        inflate(context, R.layout.layout_publish_new_hm_spec, this);
        ButterKnife.bind(this);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @OnClick({2131296731, 2131297686, 2131297509})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_child:
                ((PublishNewHMActivity) activity).selectClass(this, specModels);
                break;
            case R.id.iv_add_img:
                // The add button's tag is its image block, and the block's own tag is its position
                // from 0 to 3.
                View addImgLayout = (View) v.getTag();
                // 还可选择的图片数量
                int count = 1;
                // Only the position 3 block holds three slots, so count becomes the number of
                // hidden slots. For example, with slots 1 and 3 shown and slot 2 hidden, count is
                // 1. Single-image blocks always request 1.
                if ((int) addImgLayout.getTag() == 3) {
                    count = 0;
                    if (addImgLayout.findViewById(R.id.rl_img_1).getVisibility() == GONE) {
                        count ++;
                    }
                    if (addImgLayout.findViewById(R.id.rl_img_2).getVisibility() == GONE) {
                        count ++;
                    }
                    if (addImgLayout.findViewById(R.id.rl_img_3).getVisibility() == GONE) {
                        count ++;
                    }
                    if (count == 0) {
                        toast("仅可上传3张图,请删除后再试");
                        return;
                    }
                }
                // Remembered so that the later addImg call from the activity fills this block.
                selectImgView = addImgLayout;
                if (selectImgView == null) {
                    return;
                }
                ((PublishNewHMActivity) activity).selectImageView(this, count);
                break;
            case R.id.tv_delete:
                ((PublishNewHMActivity) activity).deleteView(this);
                break;
            case R.id.iv_delete:
                // The delete icon's tag is the spec row. Unselecting its SpecModel keeps the row
                // hidden when setSpecView later re-applies the same category from cache.
                View view = (View)v.getTag();
                if (view == null) {
                    return;
                }
                if (view.getTag() != null && view.getTag() instanceof SpecModel) {
                    SpecModel specModel = (SpecModel) view.getTag();
                    specModel.setSelect(false);
                }
                view.setVisibility(GONE);
                break;
            case R.id.tv_type_unit:
                // Only spec_type 2 rows register their unit TextView for clicks, with the
                // SpecModel in its tag.
                initSpecPicker((SpecModel)v.getTag(), (TextView) v);
                break;
            // The three slot delete icons all carry the multi-image block, and the case picks the
            // slot index.
            case R.id.iv_delete_1:
                deleteViewData((View)v.getTag(), 0);
                break;
            case R.id.iv_delete_2:
                deleteViewData((View)v.getTag(), 1);
                break;
            case R.id.iv_delete_3:
                deleteViewData((View)v.getTag(), 2);
                break;
            case R.id.iv_select_img_delete:
                deleteViewData((View)v.getTag());
                break;
        }
    }

    /**
     * Stores every input first, so later calls such as onActivityResult and setImg_type work from
     * these values. The view is built only when binding has found llContent. setData has to come
     * before this call for any prefill to appear, because initView reads newHMSpecModel.
     */
    public void setSpecModels(boolean firstItem, Activity activity, int img_type, int unit_id,
                              SelectClassModel classModel,
                              ArrayList<SpecModel> specModels,
                              List<UnitModel> unitModels) {
        this.firstItem = firstItem;
        this.activity = activity;
        this.unit_id = unit_id;
        this.img_type = img_type;
        this.classModel = classModel;
        this.specModels = specModels;
        this.unitModels = unitModels;
        if (llContent == null) {
            return;
        }
        initView();
    }

    /**
     * Only stores the model; nothing is redrawn until initView runs through setSpecModels.
     */
    public void setData(NewHMSpecModel newHMSpecModel) {
        this.newHMSpecModel = newHMSpecModel;
    }

    /**
     * Does nothing when the type is unchanged. Otherwise it shows only blocks whose stored type
     * matches. If none match, it appends a new set of four. Example: from type 0 to 1, the four
     * type-0 blocks are hidden and four type-1 blocks are added (eight in the list). Switching
     * back to 0 re-shows the original four, so images picked for each type survive.
     */
    public void setImg_type(int img_type) {
        if (this.img_type == img_type) {
            return;
        }
        this.img_type = img_type;
        if (imgListView != null) {
            boolean isContains = false;
            for (View view : imgListView) {
                int type = (int) view.getTag(R.id.publish_img_type);
                view.setVisibility(type == img_type ? VISIBLE : GONE);
                if (type == img_type) {
                    isContains = true;
                }
            }
            if (isContains) {
                return;
            }
        }

        // select is true only for the first block, so only position 0 shows the required marker;
        // checkEmpty also insists on that block's image.
        boolean select = true;
        if (img_type == 0) {
            addItem(0, "1.批量中好苗图片", select, "（仅可上传1张图）", "批量中好苗的比例");
            addItem(1, "2.批量中普通苗的图片", !select, "（仅可上传1张图）", "批量中普通苗的比例");
            addItem(2, "3.批量中差苗的图片", !select, "（仅可上传1张图）", "批量中差苗的比例");
            addItem(3, "4.其他样品图（仅可上传3张图）", !select, null, null);
        } else {
            addItem(0, "1.正面拍摄图", select, "（仅可上传1张图）", null);
            addItem(1, "2.侧面拍摄图", !select, "（仅可上传1张图）", null);
            addItem(2, "3.背面拍摄图", !select, "（仅可上传1张图）", null);
            addItem(3, "4.其他细节图片（仅可上传3张图）", !select, null, null);
        }

    }

    /**
     * Builds in a fixed order: spec rows, price units, image blocks, then text prefill. The saved
     * unit_id from newHMSpecModel is applied last, so it overrides the unit_id passed to
     * setSpecModels.
     */
    private void initView() {
        priceView.setTextView(tvPriceUnit);
        // Only non-first blocks can be deleted, and the first block sits flush inside its parent
        // with a white background.
        tvDelete.setVisibility(isFirstItem() ? GONE : VISIBLE);
        if (isFirstItem()) {
            LinearLayout.MarginLayoutParams params = (MarginLayoutParams) llContent.getLayoutParams();
            params.topMargin = 0;
            params.bottomMargin = 0;
            params.leftMargin = 0;
            params.rightMargin = 0;
            llContent.setLayoutParams(params);
            llContent.setPadding(0,0,0,0);
            llContent.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Both containers point back to this view, so code holding only the container can reach
        // the owning block.
        llSpecInfo.setTag(this);
        llAllImg.setTag(this);

        setSpecView();

        setUnitView(unitModels);

        // Clears the image container before adding the four blocks, so calling initView again does
        // not stack duplicates in the layout.
        llAllImg.removeAllViews();
        boolean select = true;
        if (img_type == 0) {
            addItem(0, "1.批量中好苗图片", select, "（仅可上传1张图）", "批量中好苗的比例");
            addItem(1, "2.批量中普通苗的图片", !select, "（仅可上传1张图）", "批量中普通苗的比例");
            addItem(2, "3.批量中差苗的图片", !select, "（仅可上传1张图）", "批量中差苗的比例");
            addItem(3, "4.其他样品图（仅可上传3张图）", !select, null, null);
        } else {
            addItem(0, "1.正面拍摄图", select, "（仅可上传1张图）", null);
            addItem(1, "2.侧面拍摄图", !select, "（仅可上传1张图）", null);
            addItem(2, "3.背面拍摄图", !select, "（仅可上传1张图）", null);
            addItem(3, "4.其他细节图片（仅可上传3张图）", !select, null, null);
        }

        if (newHMSpecModel != null) {
            setText(edtNote, newHMSpecModel.getContent());
            setText(edtNum, newHMSpecModel.getNumber());
            setText(edtPrice, newHMSpecModel.getPrice());
            priceView.setUnit_id(newHMSpecModel.getUnit_id());
        }
    }

    /**
     * Inflates one image block, adds it to llAllImg and appends it to imgListView, tagging it with
     * its position and the current img_type. Positions 0 to 2 use the single-image layout and
     * position 3 the three-slot layout. Saved images come from newHMSpecModel: a single block uses
     * the img_item entry whose type equals its position, and the multi block uses imgList.
     */
    private void addItem(int position, String title, boolean showTvMust,
                                   String tvSubTitleText, String imgTitle) {
        if (imgListView == null) {
            imgListView = new ArrayList<>(4);
        }
        // 3. 代表多张图，特殊处理
        View imgLayout;
        if (position != 3) {
            imgLayout = mInflater.inflate(R.layout.layout_publish_new_hm_img, llAllImg, false);
            llAllImg.addView(imgLayout);
            imgListView.add(imgLayout);
            TextView tvTitle = imgLayout.findViewById(R.id.tv_title);
            TextView tvMust = imgLayout.findViewById(R.id.tv_must);
            TextView tvSubTitle = imgLayout.findViewById(R.id.tv_sub_title);
            ImageView ivAddImg = imgLayout.findViewById(R.id.iv_add_img);
            LinearLayout llSelectImg = imgLayout.findViewById(R.id.ll_select_img);
            ImageView ivSelectImg = imgLayout.findViewById(R.id.iv_select_img);
            ImageView ivSelectDelete = imgLayout.findViewById(R.id.iv_select_img_delete);
            View llType = imgLayout.findViewById(R.id.ll_type);
            TextView tvImgTitle = imgLayout.findViewById(R.id.tv_img_title);
            EditText edtRate = imgLayout.findViewById(R.id.edt_rate);
            EditText edtType = imgLayout.findViewById(R.id.edt_type);
            setText(tvTitle, title);
            tvMust.setVisibility(showTvMust ? VISIBLE : GONE);
            setText(tvSubTitle, tvSubTitleText);
            setText(tvImgTitle, imgTitle);
            // The default tag holds the position and the keyed tag the img_type; getImgViewItem
            // and setImg_type read them back.
            imgLayout.setTag(position);
            imgLayout.setTag(R.id.publish_img_type, img_type);
            llSelectImg.setTag(imgLayout);
            ivAddImg.setTag(imgLayout);
            ivSelectDelete.setTag(imgLayout);

            ivAddImg.setOnClickListener(this);
            ivSelectDelete.setOnClickListener(this);
            // Type 0 blocks show the ratio row and type 1 blocks the free-text field, matching
            // what getParams later reads.
            llType.setVisibility(img_type == 0 ? VISIBLE : GONE);
            edtType.setVisibility(img_type == 1 ? VISIBLE : GONE);

            // Without saved images the block stays empty but is already added and registered.
            if (newHMSpecModel == null || newHMSpecModel.getImg_item() == null ||
                    newHMSpecModel.getImg_item().size() <= 0) {
                return;
            }
            NewHMSpecImgTypeModel typeModel = null;
            // The first non-null entry whose type equals this position is used; later duplicates
            // are ignored.
            for (NewHMSpecImgTypeModel model : newHMSpecModel.getImg_item()) {
                if (model != null && model.getType() == position) {
                    typeModel = model;
                    break;
                }
            }
            if (typeModel == null || TextUtils.isEmpty(typeModel.getImage())) {
                return;
            }
            llSelectImg.setVisibility(VISIBLE);
            // loadImg also stores the URL as the ImageView's tag, which is what marks this block
            // as filled for checkEmpty, getParams and the upload loop.
            loadImg(ivSelectImg, typeModel.getImage());
            setText(edtRate, typeModel.getProp());
            setText(edtType, typeModel.getContent());

        } else {
            imgLayout = mInflater.inflate(R.layout.layout_publish_new_hm_img_2, llAllImg, false);
            llAllImg.addView(imgLayout);
            imgListView.add(imgLayout);
            TextView tvTitle = imgLayout.findViewById(R.id.tv_title);
            setText(tvTitle, title);

            ImageView ivAddImg = imgLayout.findViewById(R.id.iv_add_img);
            View rlImg1 = imgLayout.findViewById(R.id.rl_img_1);
            ImageView ivSelectImg1 = imgLayout.findViewById(R.id.iv_select_img_1);
            ImageView ivDelete1 = imgLayout.findViewById(R.id.iv_delete_1);
            View rlImg2 = imgLayout.findViewById(R.id.rl_img_2);
            ImageView ivSelectImg2 = imgLayout.findViewById(R.id.iv_select_img_2);
            ImageView ivDelete2 = imgLayout.findViewById(R.id.iv_delete_2);
            View rlImg3 = imgLayout.findViewById(R.id.rl_img_3);
            ImageView ivSelectImg3 = imgLayout.findViewById(R.id.iv_select_img_3);
            ImageView ivDelete3 = imgLayout.findViewById(R.id.iv_delete_3);

            // Apart from the position and type tags, the add button, delete icons and slots all
            // point to the block so click handlers can find its children.
            imgLayout.setTag(position);
            imgLayout.setTag(R.id.publish_img_type, img_type);
            ivAddImg.setTag(imgLayout);
            ivDelete1.setTag(imgLayout);
            ivDelete2.setTag(imgLayout);
            ivDelete3.setTag(imgLayout);
            ivDelete1.setTag(imgLayout);
            ivDelete2.setTag(imgLayout);
            ivDelete3.setTag(imgLayout);
            rlImg1.setTag(imgLayout);
            rlImg2.setTag(imgLayout);
            rlImg3.setTag(imgLayout);

            ivAddImg.setOnClickListener(this);
            ivDelete1.setOnClickListener(this);
            ivDelete2.setOnClickListener(this);
            ivDelete3.setOnClickListener(this);

            if (newHMSpecModel == null || newHMSpecModel.getImgList() == null ||
                    newHMSpecModel.getImgList().size() <= 0) {
                return;
            }

            // Prefill reuses addImg by targeting this block, which replaces any earlier
            // selectImgView.
            selectImgView = imgLayout;
            addImg(newHMSpecModel.getImgList());
        }

    }

    /**
     * Puts picked image paths into the block stored in selectImgView. A single-image block is
     * recognised by having iv_select_img; it shows and loads only the first path. The multi block
     * fills hidden slots in the order 1, 2, 3 and skips empty strings. Paths beyond the free slots
     * are dropped. Example: slot 1 already shown and three paths passed fills slots 2 and 3, and
     * the third path is dropped.
     */
    public void addImg(List<String> imgList) {
        if (imgList == null || imgList.size() <= 0) {
            return;
        }
        if (selectImgView == null) {
            return;
        }
        View view = selectImgView;
        if (view.findViewById(R.id.iv_select_img) != null) {
            LinearLayout llSelectImg = view.findViewById(R.id.ll_select_img);
            ImageView ivSelectImg = view.findViewById(R.id.iv_select_img);
            llSelectImg.setVisibility(VISIBLE);
            loadImg(ivSelectImg, imgList.get(0));
            return;
        }

        for (String s : imgList) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            View rlImg1 = view.findViewById(R.id.rl_img_1);
            ImageView ivSelectImg1 = view.findViewById(R.id.iv_select_img_1);
            View rlImg2 = view.findViewById(R.id.rl_img_2);
            ImageView ivSelectImg2 = view.findViewById(R.id.iv_select_img_2);
            View rlImg3 = view.findViewById(R.id.rl_img_3);
            ImageView ivSelectImg3= view.findViewById(R.id.iv_select_img_3);
            if (rlImg1.getVisibility() == GONE) {
                rlImg1.setVisibility(VISIBLE);
                loadImg(ivSelectImg1, s);
            } else if (rlImg2.getVisibility() == GONE) {
                rlImg2.setVisibility(VISIBLE);
                loadImg(ivSelectImg2, s);
            } else if (rlImg3.getVisibility() == GONE) {
                rlImg3.setVisibility(VISIBLE);
                loadImg(ivSelectImg3, s);
            }
        }

    }


    /**
     * Validates the current input and returns every problem as one newline-terminated line in a
     * single string; an empty string means all checks passed. It always starts a new
     * NewHMSpecModel and fills it with the text fields, spec values and unit, which getParams
     * later extends with images.
     */
    public String checkEmpty() {
        String tip = "";
        newHMSpecModel = new NewHMSpecModel();
        // 批次数量
        if (TextUtils.isEmpty(edtNum.getText())) {
            // The field's hint text doubles as the error line for an empty count, price or note.
            tip += edtNum.getHint().toString() + "\n";
        } else {
            newHMSpecModel.setNumber(edtNum.getText().toString());
        }
        // 规格
        if (specViewList != null && specViewList.size() > 0) {
            String text;
            SpecRequestModel requestModel;
            List<SpecRequestModel> requestModels = new ArrayList<>();
            for (View view : specViewList) {
                if (view.getVisibility() != VISIBLE) {
                    continue;
                }
                SpecModel specModel = (SpecModel) view.getTag();
                if (specModel == null) {
                    continue;
                }
                TextView tvTitle = view.findViewById(R.id.tv_type_title);
                // spec_type 2 rows hold a picked value in a TextView, while other rows hold typed
                // text in an EditText.
                if (specModel.getSpec_type() == 2) {
                    TextView tvUnit = view.findViewById(R.id.tv_type_unit);
                    text = tvUnit.getText().toString();
                    if (TextUtils.isEmpty(text) && specModel.getIs_requir() == 1) {
                        tip += "请选择"+tvTitle.getText() + "\n";
                    }
                    requestModel = new SpecRequestModel();
                    requestModel.setSpec_id(specModel.getSpec_id());
                    requestModel.setSpec_value(TextUtils.isEmpty(text) ? null : text);
                    requestModels.add(requestModel);
                } else {
                    EditText edtUnit = view.findViewById(R.id.edt_type_content);
                    text = edtUnit.getText().toString();
                    if (TextUtils.isEmpty(text) && specModel.getIs_requir() == 1) {
                        tip += "请输入 "+tvTitle.getText() + " 规格\n";
                    }
                    requestModel = new SpecRequestModel();
                    requestModel.setSpec_id(specModel.getSpec_id());
                    requestModel.setSpec_value(TextUtils.isEmpty(text) ? null : text.toString());
                    requestModels.add(requestModel);
                }
            }
            if (requestModels.size() > 0) {
                newHMSpecModel.setSpec_info(requestModels);
            }
        }
        // 销售价格
        if (priceView.getModel() == null) {
            tip += "请选择销售价格单位\n";
        } else {
            newHMSpecModel.setUnit_id(priceView.getModel().getUnit_id());
        }
        if (TextUtils.isEmpty(edtPrice.getText())) {
            tip += edtPrice.getHint().toString() + "\n";
        }
        // Price and note are stored even when empty, after their tips are recorded.
        newHMSpecModel.setPrice(edtPrice.getText().toString());

        // 备注
        if (TextUtils.isEmpty(edtNote.getText())) {
            tip += edtNote.getHint().toString() + "\n";
        }
        newHMSpecModel.setContent(edtNote.getText().toString());

        // 图片
        newHMSpecModel.setImg_type(img_type);
        // The first image counts as present only when at least four blocks exist and the visible
        // position 0 block has a tag on its preview; loadImg sets it and deleteViewData clears it.
        if (imgListView == null || imgListView.size() < 4 ||
                getImgViewItem(0).
                findViewById(R.id.iv_select_img).getTag() == null) {
            if (img_type == 1) {
                tip += "请添加正面拍摄图\n";
            } else {
                tip += "请添加批量中好苗图片\n";
            }
        }
        // Ratios are checked only for type 0. Empty fields count as 0, each must be at most 100,
        // and the three together must not exceed 100. Example: 60, 30 and 20 each pass, but the
        // sum 110 adds the total ratio tip. Integer.parseInt throws NumberFormatException for text
        // that is not a whole number.
        int rate1 = 0;
        int rate2 = 0;
        int rate3 = 0;
        String rateText;
        if (img_type == 0) {
            // 图片比例
            rateText = ((EditText)getImgViewItem(0).findViewById(R.id.edt_rate)).getText().toString();
            if (TextUtils.isEmpty(rateText)) {
                rate1 = 0;
            } else {
                rate1 = Integer.parseInt(rateText);
            }
            if (rate1 > 100) {
                tip += "批量中好苗图片比例错误\n";
            }
            rateText = ((EditText)getImgViewItem(1).findViewById(R.id.edt_rate)).getText().toString();
            if (TextUtils.isEmpty(rateText)) {
                rate2 = 0;
            } else {
                rate2 = Integer.parseInt(rateText);
            }
            if (rate2 > 100) {
                tip += "批量中普通苗的图片比例错误\n";
            }
            rateText = ((EditText)getImgViewItem(2).findViewById(R.id.edt_rate)).getText().toString();
            if (TextUtils.isEmpty(rateText)) {
                rate3 = 0;
            } else {
                rate3 = Integer.parseInt(rateText);
            }
            if (rate3 > 100) {
                tip += "批量中差苗的图片比例错误\n";
            }
            if (rate1 + rate2 + rate3 > 100) {
                tip += "总比例错误，超过100%\n";
            }
        }
        return tip;
    }

    // 获取一个块view
    private View getImgViewItem(int position) {
        if (imgListView == null || imgListView.size() <= position){
            return null;
        }
        for (View view : imgListView) {
            if (view.getVisibility() == GONE) {
                continue;
            }
            if ((int) view.getTag() != position) {
                continue;
            }
            return view;
        }
        return null;
    }

    /**
     * Extends the model left by checkEmpty, or a new one, with images. With hasEmpty true, only
     * tags starting with "http" (already uploaded) are included; with false, local paths are
     * included too. Single blocks become NewHMSpecImgTypeModel entries of position, ratio, image
     * and text. The multi block becomes one comma-joined goods_images string.
     */
    public NewHMSpecModel getParams(boolean hasEmpty) {
        if (newHMSpecModel == null) {
            newHMSpecModel = new NewHMSpecModel();
        }
        List<NewHMSpecImgTypeModel> list = new ArrayList<>();
        String urls = "";
        View imgView;
        // Walks positions 0 to 3, each through getImgViewItem, so only blocks of the current
        // img_type are read.
        for (int i = 0; i < 4; i++) {
            imgView = getImgViewItem(i);
            if (imgView == null) {
                continue;
            }
            if (((LinearLayout)imgView.findViewById(R.id.ll_select_img)).getVisibility() == GONE) {
                continue;
            }
            // 3.多张图
            ImageView ivSelectImg = imgView.findViewById(R.id.iv_select_img);
            if (ivSelectImg == null) {
                View rlImg1 = imgView.findViewById(R.id.rl_img_1);
                ImageView ivSelectImg1 = imgView.findViewById(R.id.iv_select_img_1);
                View rlImg2 = imgView.findViewById(R.id.rl_img_2);
                ImageView ivSelectImg2 = imgView.findViewById(R.id.iv_select_img_2);
                View rlImg3 = imgView.findViewById(R.id.rl_img_3);
                ImageView ivSelectImg3 = imgView.findViewById(R.id.iv_select_img_3);
                // A slot counts when it is shown, has a tag and, with hasEmpty, is already
                // uploaded. Each accepted value is followed by a comma.
                if (rlImg1 != null && rlImg1.getVisibility() == VISIBLE && ivSelectImg1.getTag() != null &&
                        (!hasEmpty || ((String)ivSelectImg1.getTag()).startsWith("http"))) {
                    urls += ivSelectImg1.getTag() + ",";
                }
                if (rlImg2 != null && rlImg2.getVisibility() == VISIBLE && ivSelectImg2.getTag() != null &&
                        (!hasEmpty || ((String)ivSelectImg2.getTag()).startsWith("http"))) {
                    urls += ivSelectImg2.getTag() + ",";
                }
                if (rlImg3 != null && rlImg3.getVisibility() == VISIBLE && ivSelectImg3.getTag() != null &&
                        (!hasEmpty || ((String)ivSelectImg3.getTag()).startsWith("http"))) {
                    urls += ivSelectImg3.getTag() + ",";
                }
                continue;
            }
            // Single blocks without an image, or with a local path while hasEmpty is true, add no
            // entry.
            if (ivSelectImg.getTag() == null || (hasEmpty && !((String) ivSelectImg.getTag()).startsWith("http"))) {
                continue;
            }
            EditText edtRate = imgView.findViewById(R.id.edt_rate);
            EditText edtType = imgView.findViewById(R.id.edt_type);
            list.add(new NewHMSpecImgTypeModel(i, edtRate.getText().toString(), (String) ivSelectImg.getTag(), edtType.getText().toString()));
        }
        // Drops the trailing comma: "u1,u2," becomes "u1,u2".
        if (urls.length() > 0) {
            urls = urls.substring(0, urls.length() - 1);
        }
        // goods_images and img_item are only set when something was collected, so earlier values
        // on a reused model stay untouched otherwise.
        if (urls.length() > 0) {
            newHMSpecModel.setGoods_images(urls);
        }
        if (list.size() > 0) {
            newHMSpecModel.setImg_item(list);
        }
        return newHMSpecModel;
    }

    /**
     * Finds the first block in creation order whose shown images still have local paths (tags not
     * starting with "http"). A single block returns one path, and the multi block returns all
     * pending slot paths in slot order. It returns null when everything is uploaded. The caller
     * uploads the returned paths, hands the URLs to setNextImgUrl, and repeats until null.
     */
    public List<String> getNextUploadImg() {
        List<String> pathList = null;
        ImageView ivSelectImg;
        for (View view : imgListView) {
            if (((LinearLayout)view.findViewById(R.id.ll_select_img)).getVisibility() == GONE) {
                continue;
            }
            ivSelectImg = view.findViewById(R.id.iv_select_img);
            if (ivSelectImg == null) {
                View rlImg1 = view.findViewById(R.id.rl_img_1);
                ImageView ivSelectImg1 = view.findViewById(R.id.iv_select_img_1);
                View rlImg2 = view.findViewById(R.id.rl_img_2);
                ImageView ivSelectImg2 = view.findViewById(R.id.iv_select_img_2);
                View rlImg3 = view.findViewById(R.id.rl_img_3);
                ImageView ivSelectImg3 = view.findViewById(R.id.iv_select_img_3);
                if (rlImg1 != null && rlImg1.getVisibility() == VISIBLE && ivSelectImg1.getTag() != null &&
                        !((String)ivSelectImg1.getTag()).startsWith("http")) {
                    pathList = new ArrayList<>(1);
                    pathList.add((String) ivSelectImg1.getTag());
                }
                if (rlImg2 != null && rlImg2.getVisibility() == VISIBLE && ivSelectImg2.getTag() != null &&
                        !((String)ivSelectImg2.getTag()).startsWith("http")) {
                    if (pathList == null) {
                        pathList = new ArrayList<>(1);
                    }
                    pathList.add((String) ivSelectImg2.getTag());
                }
                if (rlImg3 != null && rlImg3.getVisibility() == VISIBLE && ivSelectImg3.getTag() != null &&
                        !((String)ivSelectImg3.getTag()).startsWith("http")) {
                    if (pathList == null) {
                        pathList = new ArrayList<>(1);
                    }
                    pathList.add((String) ivSelectImg3.getTag());
                }
                // A multi block with nothing pending falls through to the next block instead of
                // returning an empty list.
                if (pathList != null && pathList.size() > 0) {
                    return pathList;
                }

            } else {
                if (ivSelectImg.getTag() != null &&
                        !((String)ivSelectImg.getTag()).startsWith("http")) {
                    pathList = new ArrayList<>(1);
                    pathList.add((String) ivSelectImg.getTag());
                    return pathList;
                }
            }
        }
        return null;
    }

    /**
     * Writes uploaded URLs back into the block that getNextUploadImg reported, visiting pending
     * slots in the same order so urls.get(i) lands on the i-th pending slot. Once a tag starts
     * with "http" it is no longer pending, so the next getNextUploadImg call moves on. It returns
     * false when no URLs are given or nothing is pending.
     */
    public boolean setNextImgUrl(List<String> urls) {
        int index = 0;
        if (urls == null || urls.size() == 0) {
            return false;
        }
        View curView = getNextUploadImageView();
        if (curView == null) {
            return false;
        }
        ImageView ivSelectImg = curView.findViewById(R.id.iv_select_img);
        // A single block takes the first URL in place of its tag; the image already shown is not
        // reloaded.
        if (ivSelectImg != null && ivSelectImg.getTag() != null) {
            ivSelectImg.setTag(urls.get(index));
            return true;
        }
        View rlImg1 = curView.findViewById(R.id.rl_img_1);
        ImageView ivSelectImg1 = curView.findViewById(R.id.iv_select_img_1);
        View rlImg2 = curView.findViewById(R.id.rl_img_2);
        ImageView ivSelectImg2 = curView.findViewById(R.id.iv_select_img_2);
        View rlImg3 = curView.findViewById(R.id.rl_img_3);
        ImageView ivSelectImg3 = curView.findViewById(R.id.iv_select_img_3);
        // index advances only on slots that took a URL, keeping URLs and slots aligned.
        if (rlImg1 != null && rlImg1.getVisibility() == VISIBLE && ivSelectImg1.getTag() != null &&
                !((String)ivSelectImg1.getTag()).startsWith("http")) {
            ivSelectImg1.setTag(urls.get(index));
            index++;
        }
        if (rlImg2 != null && rlImg2.getVisibility() == VISIBLE && ivSelectImg2.getTag() != null &&
                !((String)ivSelectImg2.getTag()).startsWith("http")) {
            ivSelectImg2.setTag(urls.get(index));
            index++;
        }
        if (rlImg3 != null && rlImg3.getVisibility() == VISIBLE && ivSelectImg3.getTag() != null &&
                !((String)ivSelectImg3.getTag()).startsWith("http")) {
            ivSelectImg3.setTag(urls.get(index));
        }
        return true;
    }

    /**
     * Same scan and conditions as getNextUploadImg, returning the block instead of its paths so
     * setNextImgUrl targets the same one.
     */
    private View getNextUploadImageView() {
        ImageView ivSelectImg;
        for (View view : imgListView) {
            if (((LinearLayout)view.findViewById(R.id.ll_select_img)).getVisibility() == GONE) {
                continue;
            }
            ivSelectImg = view.findViewById(R.id.iv_select_img);
            if (ivSelectImg == null) {
                View rlImg1 = view.findViewById(R.id.rl_img_1);
                ImageView ivSelectImg1 = view.findViewById(R.id.iv_select_img_1);
                View rlImg2 = view.findViewById(R.id.rl_img_2);
                ImageView ivSelectImg2 = view.findViewById(R.id.iv_select_img_2);
                View rlImg3 = view.findViewById(R.id.rl_img_3);
                ImageView ivSelectImg3 = view.findViewById(R.id.iv_select_img_3);
                if (rlImg1 != null && rlImg1.getVisibility() == VISIBLE && ivSelectImg1.getTag() != null &&
                        !((String)ivSelectImg1.getTag()).startsWith("http")) {
                    return view;
                } else if (rlImg2 != null && rlImg2.getVisibility() == VISIBLE && ivSelectImg2.getTag() != null &&
                        !((String)ivSelectImg2.getTag()).startsWith("http")) {
                    return view;
                } else if (rlImg3 != null && rlImg3.getVisibility() == VISIBLE && ivSelectImg3.getTag() != null &&
                        !((String)ivSelectImg3.getTag()).startsWith("http")) {
                    return view;
                }
            } else {
                if (ivSelectImg.getTag() != null &&
                        !((String)ivSelectImg.getTag()).startsWith("http")) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Resets a single-image block: hides the preview, shows the transparent drawable and clears
     * the tag so every reader treats the block as empty, and clears the ratio and text fields.
     */
    private void deleteViewData(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMust = view.findViewById(R.id.tv_must);
        TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
        ImageView ivAddImg = view.findViewById(R.id.iv_add_img);
        LinearLayout llSelectImg = view.findViewById(R.id.ll_select_img);
        ImageView ivSelectImg = view.findViewById(R.id.iv_select_img);
        ImageView ivSelectDelete = view.findViewById(R.id.iv_select_img_delete);
        View llType = view.findViewById(R.id.ll_type);
        TextView tvImgTitle = view.findViewById(R.id.tv_img_title);
        EditText edtRate = view.findViewById(R.id.edt_rate);
        EditText edtType = view.findViewById(R.id.edt_type);
        llSelectImg.setVisibility(GONE);
        ivSelectImg.setImageResource(R.drawable.trans_bg);
        ivSelectImg.setTag(null);
        edtRate.setText("");
        edtType.setText("");
    }

    /**
     * Clears one slot of the multi-image block. Clearing the tag removes it from upload and
     * params, and hiding it makes the slot free again for addImg and for the count in onClick.
     */
    private void deleteViewData(View view, int index) {
        if (index == 0) {
            RelativeLayout rlImg1 = view.findViewById(R.id.rl_img_1);
            ImageView ivSelectImg1 = view.findViewById(R.id.iv_select_img_1);
            ivSelectImg1.setTag(null);
            rlImg1.setVisibility(GONE);
        } else if (index == 1) {
            RelativeLayout rlImg2 = view.findViewById(R.id.rl_img_2);
            ImageView ivSelectImg2 = view.findViewById(R.id.iv_select_img_2);
            ivSelectImg2.setTag(null);
            rlImg2.setVisibility(GONE);
        } else if (index == 2) {
            RelativeLayout rlImg3 = view.findViewById(R.id.rl_img_3);
            ImageView ivSelectImg3 = view.findViewById(R.id.iv_select_img_3);
            ivSelectImg3.setTag(null);
            rlImg3.setVisibility(GONE);
        }
    }

    /**
     * When the category matches cacheCateId, existing rows are only re-tagged and shown or
     * hidden, which keeps values already typed. A new category rebuilds all rows. A row is
     * visible when its spec is required or selected.
     */
    private void setSpecView() {
        if (classModel == null) {
            return;
        }
        // 同一分类下缓存根据规格显示
        if (cacheCateId == classModel.getCate_id()) {
            // Cache path: each existing row is matched by spec_id to the new list, re-tagged with
            // the new SpecModel so checkEmpty reads the current one, and shown or hidden again.
            // Specs that have no row are not added.
            if (specViewList != null && specViewList.size() > 0) {
                if (specModels != null && specModels.size() > 0) {
                    for (View view : specViewList) {
                        if (view == null || view.getTag() == null) {
                            continue;
                        }
                        SpecModel spec1 = (SpecModel) view.getTag();
                        for (SpecModel spec2 : specModels) {
                            if (spec2 == null) {
                                continue;
                            }
                            if (spec2.getSpec_id() != spec1.getSpec_id()) {
                                continue;
                            }
                            view.setTag(spec2);
                            view.setVisibility(spec2.getIs_requir() == 0 && !spec2.isSelect() ? GONE : VISIBLE);
                        }
                    }
                }
            }
            return;
        } else {
            // A new category discards all old rows and any values typed in them.
            specViewList = new ArrayList<>();
            llTypeChild.removeAllViews();
        }

        if (specModels != null && specModels.size() > 0) {
            llType.setVisibility(VISIBLE);
            View childView;
            SpecRequestModel requestModel;
            // Saved spec values are taken once and then cleared from the model, so a later rebuild
            // does not prefill again. A saved entry also marks its spec selected, which shows an
            // optional row.
            List<SpecRequestModel> requestModels = newHMSpecModel == null ? null : newHMSpecModel.getSpec_info();
            if (newHMSpecModel != null) {
                newHMSpecModel.setSpec_info(null);
            }
            for (SpecModel specModel : specModels) {
                if (specModel == null) {
                    continue;
                }
                requestModel = null;
                if (requestModels != null) {
                    for (SpecRequestModel model : requestModels) {
                        if (model.getSpec_id() == specModel.getSpec_id()) {
                            requestModel = model;
                            break;
                        }
                    }
                    if (requestModel != null) {
                        specModel.setSelect(true);
                    }
                }

                // spec_type 2 rows get the picker layout, whose unit text is clickable. Other rows
                // get a text field with the spec's unit name as label.
                boolean isMul = specModel.getSpec_type() == 2;
                childView = mInflater.inflate(isMul ? R.layout.layout_publish_hm_type_item2 : R.layout.layout_publish_hm_type_item, llTypeChild, false);
                childView.setTag(specModel);
                llTypeChild.addView(childView);
                specViewList.add(childView);
                ImageView ivDelete = childView.findViewById(R.id.iv_delete);
                TextView tvTitle = childView.findViewById(R.id.tv_type_title);
                TextView tvUnit = childView.findViewById(R.id.tv_type_unit);

                if (!isMul) {
                    EditText edtUnit = childView.findViewById(R.id.edt_type_content);
                    if (requestModel != null) {
                        setText(edtUnit, requestModel.getSpec_value());
                    }
                    setText(tvUnit, specModel.getSpec_unit_name());
                } else {
                    tvUnit.setTag(specModel);
                    tvUnit.setOnClickListener(this);
                    if (requestModel != null) {
                        setText(tvUnit, requestModel.getSpec_value());
                    }
                }
                // Only optional specs can be removed; INVISIBLE keeps the icon's space so required
                // rows stay aligned.
                ivDelete.setVisibility(specModel.getIs_requir() == 0 ? VISIBLE : INVISIBLE);
                ivDelete.setTag(childView);
                ivDelete.setOnClickListener(this);
                setText(tvTitle, specModel.getSpec_name());
                childView.setVisibility(specModel.getIs_requir() == 0 && !specModel.isSelect() ? GONE : VISIBLE);

            }
            // The cache id is set only when there were specs, and an empty list resets it, so it
            // never suppresses a later rebuild.
            cacheCateId = classModel.getCate_id();
        } else {
            // No specs for this category: the spec section is hidden and the next call rebuilds.
            cacheCateId = -1;
            llType.setVisibility(GONE);
        }
    }

    /**
     * Loads the unit choices into the price view, then preselects unit_id only when it is
     * positive.
     */
    private void setUnitView(List<UnitModel> unitModels) {
        priceView.setData(unitModels);
        if (unit_id > 0) {
            priceView.setUnit_id(unit_id);
        }
    }

    /**
     * Shows a single-column picker of the spec's allowed values after hiding the keyboard; tapping
     * outside does not close it. The chosen value is written into the row's TextView, where
     * checkEmpty reads it. It does nothing when the spec has no values.
     */
    private void initSpecPicker(SpecModel model, TextView textView) {
        if (model == null || model.getSpec_type_list() == null || model.getSpec_type_list().size() <= 0) {
            return;
        }
        CommonUtils.hideKeyboard(null, activity);
        OptionsPickerView specPicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards the picked index against the list before reading it.
                if (model == null || model.getSpec_type_list() == null || model.getSpec_type_list().size() <= options1) {
                    return;
                }
                setText(textView, model.getSpec_type_list().get(options1));
            }
        })
                .setTitleText("请选择")
                .setOutSideCancelable(false)
                .build();

        specPicker.setPicker(model.getSpec_type_list());
        specPicker.show();
    }

    /**
     * Exposes the container whose tag is this view.
     */
    public LinearLayout getLlSpecInfo() {
        return llSpecInfo;
    }

    public LinearLayout getLlAllImg() {
        return llAllImg;
    }

    /**
     * Only successful results with data are used. Both accepted request codes replace specModels
     * with the "list" extra and call setSpecView. Returning the same category takes the cache
     * path, so typed values in kept rows survive.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 201) {
            specModels = (ArrayList<SpecModel>) data.getSerializableExtra("list");
            setSpecView();
        } else if (requestCode == 101) {
            specModels = (ArrayList<SpecModel>) data.getSerializableExtra("list");
            setSpecView();
        }
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public int getImg_type() {
        return img_type;
    }

    /**
     * The tag is set before loading because the tag, not the drawable, is what all image reads
     * use.
     */
    protected void loadImg(ImageView imageView, String url) {
        imageView.setTag(url);
        HCUtils.loadWebImg(mContext, imageView, url);
    }

    /**
     * Loads a resource without setting a tag, so the ImageView still counts as having no image.
     */
    protected void loadImg(ImageView imageView, int resId) {
        HCUtils.loadWebImg(mContext, imageView, resId);
    }

    protected void setText(TextView tvView, CharSequence text) {
        if (tvView == null) {
            return;
        }
        // Null or empty text shows as an empty string.
        tvView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    protected void setText(TextView tvView, CharSequence text, CharSequence text2) {
        if (tvView == null) {
            return;
        }
        // Falls back to text2 when text is empty, and to an empty string when text2 is null too.
        tvView.setText(TextUtils.isEmpty(text) ? (text2 == null ? "" : text2) : text);
    }

    protected void setText(TextView tvView, int resId) {
        if (tvView == null) {
            return;
        }
        Resources res;
        res = mContext.getResources();
        tvView.setText(res.getString(resId));
    }

    protected void setText(TextView tvView, double d) {
        if (tvView == null) {
            return;
        }
        // Shown rounded to two decimals by DoubleUtils.round; for example 3.456 becomes 3.46.
        setText(tvView, String.valueOf(DoubleUtils.round(d, 2)));// 保留两位小数
    }

    /**
     * Null shows as an empty string. For an EditText with content, the cursor is moved to the end
     * so further typing appends.
     */
    protected void setText(TextView tvView, String text) {
        if (tvView == null) {
            return;
        }
        tvView.setText(text == null ? "" : text);

        if (!(tvView instanceof EditText)) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }

        ((EditText)tvView).setSelection(text.length());
    }

    /**
     * Shows a message through the shared ToastUtils instance for this context.
     */
    public void toast(String text) {
        ToastUtils.getInstance(mContext).show(text);
    }
}
