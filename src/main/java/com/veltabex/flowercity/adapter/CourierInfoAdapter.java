/*
 * Fills a timeline list of CourierInfoModel entries, each showing its description and time beside
 * a dot and connecting line pieces. The first and last rows get different line segments and the
 * first row a different dot, so the list reads as one continuous track.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.view.View;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.CourierInfoModel;

import java.util.List;

public class CourierInfoAdapter extends CommonAdapter<CourierInfoModel> {

    public CourierInfoAdapter(Context context, List<CourierInfoModel> list) {
        super(context, R.layout.layout_courier_info_item, list);
    }

    @Override
    public void convert(ViewHolder viewHolder, CourierInfoModel courierInfoModel) {
        boolean isFirst = viewHolder.getPosition() == 0;
        // With a single item the row is both first and last, so it gets the top and bottom
        // segments and no middle line.
        boolean isEnd = viewHolder.getPosition() == getCount() - 1;

        viewHolder.getView(R.id.view_dian).setBackgroundResource(isFirst ? R.drawable.bg_courier_item_dian_f : R.drawable.bg_courier_item_dian_t);
        viewHolder.getView(R.id.view_line_last).setVisibility(isFirst || isEnd ? View.GONE : View.VISIBLE);
        viewHolder.getView(R.id.view_line_first).setVisibility(isFirst ? View.VISIBLE : View.GONE);
        viewHolder.getView(R.id.view_line_bottom).setVisibility(isEnd ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.tv_content, courierInfoModel.getAcceptStation());
        viewHolder.setText(R.id.tv_time, courierInfoModel.getAcceptTime());
    }
}
