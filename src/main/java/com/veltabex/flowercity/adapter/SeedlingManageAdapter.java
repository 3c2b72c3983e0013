/*
 * Binds a manageable seedling row: image, name, spec, price with unit, and update time. It then
 * resets the whole button bar before the subclass reveals the buttons it needs. The row's
 * RowHolder is also the click listener of each button. So button taps and row taps both go through
 * RowHolder.onClick to onItemClick, and the listener tells them apart by the view id.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 可管理的苗木信息列表的公共部分：图片、品名、规格、价格、更新时间，以及一排操作按钮。
 * 按钮先全部隐藏，子类用 show 显示需要的；按钮和整行的点击都交给 OnItemClickListener，
 * 由 View 的 id 区分。
 */
abstract class SeedlingManageAdapter extends RowAdapter<SeedlingModel> {

    /**
     * Every action button in item_my_seedling. Each id must exist in that layout, because bind
     * calls methods on the lookup result without a null check.
     */
    private static final int[] BUTTONS = {R.id.ll_edt, R.id.ll_refresh, R.id.ll_off, R.id.ll_delete,
            R.id.ll_manager, R.id.ll_daishenhe, R.id.ll_edit};

    SeedlingManageAdapter(Context context, XRecyclerView xRecyclerView, int status) {
        super(context, xRecyclerView, R.layout.item_my_seedling, status);
    }

    /**
     * 用 show 显示这一行需要的按钮。
     */
    abstract void bindButtons(SeedlingModel model, RowHolder h);

    @Override
    void bind(SeedlingModel model, RowHolder h) {
        loadImg(h.ivImg, model.getMain_img());
        setText(h.tvTitle, model.getCate_name());
        setText(h.tvContent, model.getSpec(), "无");
        // A null unit name adds nothing, so the text is just the formatted price.
        setText(h.tvPrice, PriceUtils.getPriceTextTwoDecimals(model.getPrice()) + (model.getUnit_name() == null ? "" : model.getUnit_name()));
        setText(h.tvTime, model.getUpdatetime());
        for (int id : BUTTONS) {
            View button = h.itemView.findViewById(id);
            // All buttons are hidden on every bind because rows are recycled. Without this, a row
            // could keep buttons that were shown for its previous seedling.
            button.setVisibility(View.GONE);
            button.setOnClickListener(h);
        }
        // Runs after the reset so the subclass's show calls are not undone.
        bindButtons(model, h);
    }

    void show(RowHolder h, int id, String text) {
        // Casts the view with this id to TextView. The ll_ ids passed in must therefore be
        // TextViews in the layout.
        TextView button = h.itemView.findViewById(id);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
    }
}
