/*
 * Fills a vertical container with one inflated row for each string in a list. setList stores the
 * list and returns early while llContent is still null. initData replays a stored list by calling
 * setList again.
 */
package com.veltabex.flowercity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;

import java.util.List;

public class VipCenterFragment extends BaseFragment {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private List<String> list;
    private LayoutInflater mInflater;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_vip_center;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (list != null) {
            setList(list);
        }
    }

    @Override
    protected void initListener() {

    }

    public void setList(List<String> list) {
        this.list = list;
        if (llContent == null) {
            return;
        }
        // Existing rows are removed first, so calling setList again replaces the content instead
        // of adding to it. Null strings are skipped.
        llContent.removeAllViews();
        mInflater = LayoutInflater.from(mContext);
        for (String str : list) {
            if (str == null) {
                continue;
            }
            View itemView = mInflater.inflate(R.layout.layout_vip_center_item, llContent, false);
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            setText(tvContent, str);
            llContent.addView(tvContent);
        }
    }
}
