/*
 * Shows service goods as rows with an image, the goods name and a price line built by PriceUtils.
 * Rows take no click handling here.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.HMXGGoodsModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 花木小哥“我的服务”商品列表：图片、名称、价格。
 */
public class BrotherGoodsAdapter extends RowAdapter<HMXGGoodsModel> {

    public BrotherGoodsAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, R.layout.item_image_text, 0);
    }

    @Override
    void bind(HMXGGoodsModel model, RowHolder h) {
        loadImg(h.ivImg, model.getGoods_image());
        setText(h.tvTitle, model.getGoods_name());
        // The ￥ sign is added here in front of the text that PriceUtils returns.
        setText(h.tvContent, "￥" + PriceUtils.getPriceTextTwoDecimals(model.getPrice()));
    }
}
