/*
 * Chooses the action buttons for each row of the user's supply list by the value of type; the rest
 * of the row is filled by SeedlingManageAdapter.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 我的供应，按状态分页：1 发布中，0 待审核，3 推广中，10 已拒绝，20 已过期，2 已下架。
 */
public class MySeedlingAdapter extends SeedlingManageAdapter {

    public MySeedlingAdapter(Context context, XRecyclerView xRecyclerView, int status) {
        super(context, xRecyclerView, status);
    }

    @Override
    void bindButtons(SeedlingModel model, RowHolder h) {
        show(h, R.id.ll_edt, "编辑");
        if (type == 1) show(h, R.id.ll_refresh, "刷新");
        if (type == 1 || type == 3) show(h, R.id.ll_off, "下架");
        if (type == 2) show(h, R.id.ll_off, "上架");
        show(h, R.id.ll_delete, "删除");
    }
}
