/*
 * Lets the user pick up to ten main categories from a list, each row showing a name and an icon
 * that reflects its selection. A row tap calls selectItem, which toggles the model's select flag,
 * updates selectList (a list of id-and-name copies) to match, and redraws the whole list. Every
 * way of loading items (setList, add, and both addMore overloads) first runs changeItem.
 * changeItem marks incoming models whose cate_id is already in selectList, so a list preset
 * through setSelectList shows those categories as selected. getSelectList returns the live list,
 * which stays null until something is selected or a list is set.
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
import com.veltabex.flowercity.model.MainCateModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyMainCateSelectAdapter extends BaseRecyclerViewAdapter<MainCateModel> {

    /**
     * The selection cap. It is also the initial capacity of the list created on the first
     * selection.
     */
    private int maxSize = 10;

    /**
     * Holds copies rather than the displayed models, so the two are matched by cate_id only.
     */
    private List<MainCateModel> selectList;


    public MyMainCateSelectAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_my_cate_select_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setPosition(position);
    }

    /**
     * Deselecting is always allowed. Selecting is refused with a toast once selectList already
     * holds maxSize entries. For example, with 10 entries, tapping an unselected row returns
     * before setSelect(true), so the row and the list stay unchanged and no redraw happens.
     */
    private void selectItem(int position) {
        MainCateModel model = getItem(position);
        if (model == null) {
            return;
        }
        if (model.isSelect()) {
            model.setSelect(false);
            if (selectList != null && selectList.size() > 0) {
                MainCateModel temp = null;
                // Only the first entry with a matching id is removed; null entries are skipped.
                for (MainCateModel cate : selectList) {
                    if (cate == null) {
                        continue;
                    }
                    if (cate.getCate_id() == model.getCate_id()) {
                        temp = cate;
                        break;
                    }
                }
                if (temp != null) {
                    selectList.remove(temp);
                }
            }
        } else {
            if (selectList == null) {
                selectList = new ArrayList<>(maxSize);
            }
            if (selectList.size() >= maxSize) {
                ToastUtils.getInstance(mContext).show("最多选择10个主营品种");
                return;
            }
            model.setSelect(true);
            MainCateModel temp = new MainCateModel();
            temp.setCate_id(model.getCate_id());
            temp.setCate_name(model.getCate_name());
            selectList.add(temp);
        }
        // Redraws every row, not just the tapped one, after either branch changes the flag.
        notifyDataSetChanged();
    }


    @Override
    public void setList(List<MainCateModel> list) {
        // The items are marked before super stores the list, so the first bind already shows the
        // selection.
        changeItem(list);
        super.setList(list);
    }

    @Override
    public void add(int location, MainCateModel data) {
        changeItem(data);
        super.add(location, data);
    }

    @Override
    public void addMore(MainCateModel data) {
        changeItem(data);
        super.addMore(data);
    }

    @Override
    public void addMore(List<MainCateModel> list) {
        changeItem(list);
        super.addMore(list);
    }

    /**
     * Returns early when nothing is selected (nothing to mark) or when the batch is null or empty
     * (nothing to check).
     */
    private void changeItem(List<MainCateModel> cates) {
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        if (cates == null || cates.size() == 0) {
            return;
        }
        for (MainCateModel data : cates) {
            changeItem(data);
        }
    }

    /**
     * Only ever sets select to true. An item whose id is not in selectList keeps whatever flag it
     * arrived with.
     */
    private void changeItem(MainCateModel data) {
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        if (data == null) {
            return;
        }
        for (MainCateModel select : selectList) {
            if (select == null) {
                continue;
            }
            if (select.getCate_id() == data.getCate_id()) {
                data.setSelect(true);
            }
        }
    }

    public List<MainCateModel> getSelectList() {
        return selectList;
    }

    /**
     * Replaces the list by reference. Later selections add to and remove from this same list, and
     * maxSize is checked against its current size.
     */
    public void setSelectList(List<MainCateModel> selectList) {
        this.selectList = selectList;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private int position;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);

        }

        public void setPosition(int position) {
            this.position = position;
            MainCateModel model = getItem(position);
            setText(tvName, model.getCate_name());

            // The icon is chosen from the model's flag on each bind, which is why selectItem must
            // refresh the adapter before a tap can show.
            ivSelect.setImageResource(model.isSelect() ? R.drawable.img_62 : R.drawable.img_83);
        }

        @Override
        public void onClick(View v) {
            v.setEnabled(false);
            selectItem(position);
            v.setEnabled(true);
        }
    }

}
