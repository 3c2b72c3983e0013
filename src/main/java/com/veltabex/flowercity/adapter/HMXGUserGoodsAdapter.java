/*
 * Shows a provider's goods with an image, a name and a price. A tap opens the order confirmation
 * for that goods, but only when the user is logged in.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.view.View;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.HMXGNewGoodsOrderActivity;
import com.veltabex.flowercity.model.HMXGGoodsModel;
import com.veltabex.flowercity.utils.ClickUtils;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 服务者主页的商品（两列网格），点击进入下单确认。
 */
public class HMXGUserGoodsAdapter extends RowAdapter<HMXGGoodsModel> {

    public HMXGUserGoodsAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, R.layout.item_goods_grid, 0);
    }

    @Override
    void bind(HMXGGoodsModel model, RowHolder h) {
        loadImg(h.ivImg, model.getGoods_image());
        setText(h.tvTitle, model.getGoods_name());
        setText(h.tvPrice, "￥" + PriceUtils.getPriceTextTwoDecimals(model.getPrice()));
    }

    @Override
    void onItemClick(HMXGGoodsModel model, View v, int position) {
        // When ClickUtils.isNoLogin reports no login, the click ends here and
        // HMXGNewGoodsOrderActivity is not opened.
        if (ClickUtils.isNoLogin(mContext)) return;
        // The whole goods model is passed on, not just an id.
        HMXGNewGoodsOrderActivity.startActivity(mContext, model);
    }
}
