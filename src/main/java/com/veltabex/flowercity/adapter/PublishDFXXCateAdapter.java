/*
 * Lists the seedlings under one variety in the shared seedling-row layout. It reuses
 * SeedlingManageAdapter's binding and always passes status 0 to it. Action buttons appear only
 * after setShowEdt(true).
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 某品种下的苗木信息。showEdt 为 true（自己的品种）时显示编辑、刷新、上/下架、删除。
 */
public class PublishDFXXCateAdapter extends SeedlingManageAdapter {

    private boolean showEdt = false;

    public PublishDFXXCateAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, 0);
    }

    public void setShowEdt(boolean showEdt) {
        this.showEdt = showEdt;
        // This rebinds every row, so the buttons appear or disappear on all visible rows at once.
        notifyDataSetChanged();
    }

    @Override
    void bindButtons(SeedlingModel model, RowHolder h) {
        if (!showEdt) return;
        show(h, R.id.ll_edt, "编辑");
        show(h, R.id.ll_refresh, "刷新");
        // Status 2 gets the relist label 上架. Any other status gets the delist label 下架.
        show(h, R.id.ll_off, model.getStatus() == 2 ? "上架" : "下架");
        show(h, R.id.ll_delete, "删除");
    }
}
