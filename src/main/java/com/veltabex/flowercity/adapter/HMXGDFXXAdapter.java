/*
 * Chooses the action buttons for each row of the list by the value of type; the rest of the row is
 * filled by SeedlingManageAdapter.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 代发信息列表，按状态分页：0 待处理，1 发布中，2 已下架。
 */
public class HMXGDFXXAdapter extends SeedlingManageAdapter {

    public HMXGDFXXAdapter(Context context, XRecyclerView xRecyclerView, int status) {
        super(context, xRecyclerView, status);
    }

    @Override
    void bindButtons(SeedlingModel model, RowHolder h) {
        if (type == 0) show(h, R.id.ll_daishenhe, "去审核");
        if (type == 1) show(h, R.id.ll_manager, "管理");
        if (type != 0) show(h, R.id.ll_edit, "编辑");
        show(h, R.id.ll_delete, "删除");
    }
}
