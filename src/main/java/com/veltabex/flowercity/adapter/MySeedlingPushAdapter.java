/*
 * A list of seedlings whose rows can be tapped to select them, with the selection limited by
 * maxSelectSize. Each holder draws one item in setPosition and handles taps in onClick. The shared
 * select list stores the chosen items' info_id values as strings, and each item's is_select flag
 * drives the check icon. When items are added, changeData marks any item whose id is already in
 * select, so a selection made or injected earlier carries over to later pages.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MySeedlingPushAdapter extends BaseRecyclerViewAdapter<SeedlingModel> {

    /**
     * Shared by all holders and created lazily on the first tap unless setSelect supplies one. It
     * can hold ids of items that are not in the current list.
     */
    private List<String> select;
    private int maxSelectSize;//最大选择的数量 0:不可选 1:单选 其他:多选
    public MySeedlingPushAdapter(Context context, XRecyclerView recyclerView) {
        super(context, null, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GYViewHolder(getView(parent, R.layout.layout_my_seeding_push_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GYViewHolder) {
            GYViewHolder h = (GYViewHolder) holder;
            h.setPosition(position);
        }
    }

    class GYViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        private SeedlingModel model;
        private int position;
        public GYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Stores the value 5 on the image view under the img_radius tag key before any image
            // is loaded into it.
            ivImg.setTag(R.id.img_radius, 5);
        }

        public void setPosition(int position) {
            this.position = position;
            model = getItem(position);

            loadImg(ivImg, model.getMain_img());
            setText(tvGoodsName, model.getCate_name());
            setText(tvContent, model.getSpec(), "无");
            setText(tvPrice, PriceUtils.getPriceTextTwoDecimals(model.getPrice())+model.getUnit_name());
            // is_select equal to 1 shows img_62. Any other value shows img_83.
            ivSelect.setImageResource(model.getIs_select() == 1 ? R.drawable.img_62 : R.drawable.img_83);

        }

        @Override
        public void onClick(View v) {
            // The row is disabled while the tap is handled, and every exit path below enables it
            // again.
            v.setEnabled(false);
            if (select == null) {
                select = new ArrayList<>(5);
            }
            model = getItem(position);
            // A limit of zero or less, or a missing item, leaves the row unselectable.
            if (maxSelectSize <= 0 || model == null) {
                v.setEnabled(true);
                return;
            }
            if (maxSelectSize == 1) {//单选
                // Tapping the item that is already selected in single mode changes nothing, so it
                // cannot be deselected this way.
                if (model.getIs_select() != 1) {
                    for (SeedlingModel m : mList) {
                        if (m == null) continue;
                        // Every other item is cleared and select is reduced to this one id. The
                        // whole list is redrawn because another row's mark may have changed.
                        m.setIs_select(model == m ? 1 : 0);
                    }
                    if (select.size() > 0) {
                        select.clear();
                    }
                    select.add(String.valueOf(model.getInfo_id()));
                    notifyDataSetChanged();
                }
                v.setEnabled(true);
                return;
            }

            if (model.getIs_select() == 0) {

                // With maxSelectSize 3 and three ids already in select, a fourth tap only shows
                // the toast. Ids taken from setSelect count toward the limit even if their items
                // are not shown.
                if (select.size() >= maxSelectSize) {
                    ToastUtils.getInstance(mContext).show("最多可选择" + maxSelectSize + "个");
                    v.setEnabled(true);
                    return;
                }
                model.setIs_select(1);
                // Redraws only this row with the new flag.
                setPosition(position);

                if (!select.contains(String.valueOf(model.getInfo_id()))) {
                    select.add(String.valueOf(model.getInfo_id()));
                }

            } else {
                model.setIs_select(0);
                setPosition(position);
                if (select.size() > 0) {
                    // The argument is a String, so remove deletes by equal value, not by index.
                    select.remove(String.valueOf(model.getInfo_id()));
                }
            }
            v.setEnabled(true);
        }
    }

    public void add(int position, SeedlingModel item) {
        changeData(item);
        super.add(position, item);
    }

    @Override
    public void addMore(List<SeedlingModel> list) {
        for (SeedlingModel model: list) {
            changeData(model);
        }
        super.addMore(list);
    }

    @Override
    public void addMore(SeedlingModel item) {
        changeData(item);
        super.addMore(item);
    }

    /**
     * Only sets flags to 1 and never clears them. Items that arrive with is_select already 1 keep
     * that value even if their id is not in select.
     */
    private void changeData(SeedlingModel item) {
        if (item == null) return;
        if (select == null || select.size() == 0) return;
        if (select.contains(String.valueOf(item.getInfo_id()))) {
            item.setIs_select(1);
        }
    }

    public List<String> getSelect() {
        return select;
    }

    public void setSelect(List<String> select) {
        this.select = select;
    }

    public int getMaxSelectSize() {
        return maxSelectSize;
    }

    public void setMaxSelectSize(int maxSelectSize) {
        this.maxSelectSize = maxSelectSize;
    }
}
