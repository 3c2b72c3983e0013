/*
 * Shows provinces, and after a tap a province's cities, as a grid of two-line cells (name and
 * count), three to a row, with the chosen cell on a highlighted background. setData stores the
 * list for its level, cuts it to three items unless open is set, and setView lays out rows.
 * onClick handles the toggle and back entry, and lets the listener refuse a selection before it is
 * stored and highlighted. setSearchStatisModel calls setData twice, provinces first and then
 * cities, and highlights the saved ids after each build, so the city level ends up shown whenever
 * cities exist.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SearchStatisModel;
import com.veltabex.flowercity.model.StatisModel;
import com.veltabex.flowercity.model.interfaces.SearchAddressListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressView2 extends LinearLayout implements View.OnClickListener {


    private Context mContext;

    private LayoutInflater mInflater;

    private LinearLayout llAddress;

    private TextView tvPackUp;
    private LinearLayout llPackUp;
    private boolean isCity;
    private boolean open;
    /**
     * Changes only after the listener accepts a tap, or when setSearchStatisModel restores it;
     * back and clear set it to null.
     */
    private StatisModel selectProvince;

    private List<StatisModel> province;

    private List<StatisModel> city;
    private SearchAddressListener listener;
    /**
     * Root views of the current cells in display order, not counting the invisible padding cells.
     */
    private List<View> viewList;

    public SearchAddressView2(Context context) {
        this(context, null);
    }

    public SearchAddressView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchAddressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        inflate(context, R.layout.layout_search_address_view2, this);

        llPackUp = findViewById(R.id.ll_pack_up);
        llAddress = findViewById(R.id.ll_address);
        tvPackUp = findViewById(R.id.tv_pack_up);
        tvPackUp.setOnClickListener(this);
    }

    /**
     * Updates only the flag, label and arrow; callers rebuild the grid with setData.
     */
    public void setOpen(boolean open) {
        this.open = open;
        tvPackUp.setText(open ? "点我收起" : "查看更多");
        Drawable drawable = mContext.getResources().getDrawable(open ? R.drawable.chakan_shouqi : R.drawable.chakan_quanbu);
        // A compound drawable needs bounds before it is drawn, so they are set to its minimum
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPackUp.setCompoundDrawables(null, null, drawable, null);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_pack_up) {
            setOpen(!open);
            // Rebuilds the shown level from its stored list with the new open state.
            setData(isCity, isCity ? city : province);
            return;
        }
        // Cell roots carry their model as tag; any view without one stops here.
        if (!(view.getTag() instanceof StatisModel)) return;

        StatisModel model = (StatisModel) view.getTag();

        if (model.isBack()) {
            // Back rebuilds the province grid and reports all three values as null.
            setData(false, province);
            selectProvince = null;
            if (listener != null) listener.onAddressChange(null, null, null);
            return;
        }

        // The candidate province is held in temp, so a refused tap leaves selectProvince as it
        // was.
        StatisModel temp = selectProvince;

        if (!isCity) temp = model;


        // id 0 in the city list stands for the whole selected province
        String areaName = isCity ? (model.getId() == 0 ? (temp == null ? null : temp.getName()) : model.getName()) : model.getName();

        // the listener may reject the change
        boolean accepted = true;
        if (listener != null) {
            // The listener's return value decides whether the selection sticks; with no listener
            // every tap is accepted.
            accepted = listener.onAddressChange(String.valueOf(temp.getId()), isCity ? String.valueOf(model.getId()) : null, areaName);
        }
        if (!accepted) return;
        // Only an accepted tap stores the province and moves the highlight.
        selectProvince = temp;

        selectView(view);
    }


    /**
     * A null model changes nothing. The selected province is looked up in the full province
     * list, and the highlight in the grid that setData just built; ids are compared as strings.
     */
    public void setSearchStatisModel(SearchStatisModel model) {
        if (model == null) return;

        // Building the province grid first fills viewList with province cells for the highlight
        // pass below; an empty list hides the view.
        setData(false, model.getProvince_list());

        if (!TextUtils.isEmpty(model.getCurrent_province_id()) && viewList != null && viewList.size() > 0) {
            // The province may be collapsed out of the grid, so it is looked up in the full list.
            if (model.getProvince_list() != null) {
                // Matching compares the saved id with each id turned into a string, so "11"
                // matches id 11.
                for (StatisModel p : model.getProvince_list()) {
                    if (p != null && TextUtils.equals(model.getCurrent_province_id(), String.valueOf(p.getId()))) selectProvince = p;
                }
            }
            // A matching cell that is on screen is also highlighted and becomes the selection.
            for (View item : viewList) {
                if (item == null) continue;
                StatisModel statisModel = (StatisModel) item.getTag();
                if (TextUtils.equals(model.getCurrent_province_id(), String.valueOf(statisModel.getId()))) {
                    selectProvince = statisModel;
                    selectView(item);
                }
            }
        }

        // The city grid then replaces the province grid; a null or empty city list keeps the
        // province grid on screen and leaves isCity false.
        setData(true, model.getCity_list());

        // The same string comparison is applied to the rebuilt city cells.
        if (!TextUtils.isEmpty(model.getCurrent_city_id()) && viewList != null && viewList.size() > 0) {
            for (View item : viewList) {
                if (item == null) continue;
                StatisModel statisModel = (StatisModel) item.getTag();
                if (TextUtils.equals(model.getCurrent_city_id(), String.valueOf(statisModel.getId()))) {
                    selectView(item);
                }
            }
        }
    }

    /**
     * Looks only at the stored province list; a null or empty list counts as empty.
     */
    public boolean isEmpty() {
        return !(province != null && province.size() != 0);
    }

    /**
     * Stores the list for its level first; an empty city list leaves the current grid, and an
     * empty province list hides the view.
     */
    public void setData(boolean isCity, List<StatisModel> list) {
        if (isCity) city = list;
        else province = list;
        if (list == null || list.size() == 0) {
            this.isCity = false;
            if (isCity) return;
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.isCity = isCity;
        List<StatisModel> data = new ArrayList<>();
        if (isCity) {
            // The back entry is counted in the display list but not in the three-item cut.
            data.add(0, new StatisModel().setBack(true));
        }
        if (open) data.addAll(list);
        else if (list.size() > 3) data.addAll(list.subList(0, 3));
        else data.addAll(list);

        // Three cities plus the back entry already make four display items, so the pack-up row
        // shows.
        llPackUp.setVisibility(data.size() > 3 || list.size() > 3 ? VISIBLE : GONE);

        setView(data);
    }

    /**
     * Rebuilds the grid, starting a new horizontal row whenever the current one holds three cells;
     * null models are skipped.
     */
    private void setView(List<StatisModel> list) {
        llAddress.removeAllViews();
        if (list == null) return;

        LinearLayout llTemp = null;
        if (viewList != null) viewList.clear();
        viewList = new ArrayList<>(list.size());
        for (StatisModel model : list) {
            if (model == null) continue;
            if (llTemp == null || llTemp.getChildCount() >= 3) {
                llTemp = new LinearLayout(mContext);
                llTemp.setOrientation(LinearLayout.HORIZONTAL);
                llTemp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llAddress.addView(llTemp);
            }
            View tempView = mInflater.inflate(R.layout.layout_search_address_view_item2, llTemp, false);
            TextView tv=tempView.findViewById(R.id.tv_name);
            TextView tvHot=tempView.findViewById(R.id.tv_count);
            llTemp.addView(tempView);
            viewList.add(tempView);
            tempView.setTag(model);

            // The back cell shows its text in the main colour with no count; other cells show the
            // name and count.
            if (model.isBack()){
                tv.setText("返回全国");
                tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tvHot.setVisibility(GONE);
            }else {
                tv.setText(model.getName());
                tvHot.setText(model.getNum());
            }

            tempView.setOnClickListener(this);

        }

        // pad the last row with invisible items so it has three cells
        if (llTemp != null && llTemp.getChildCount() < 3) {
            // Invisible cells still take up space, so a last row of one item gets two hidden cells
            // and keeps the same column widths as full rows.
            int count = 3 - llTemp.getChildCount();
            for (int i = 0; i < count; i++) {
                View viewItem = mInflater.inflate(R.layout.layout_search_address_view_item2, llTemp, false);
                viewItem.setVisibility(INVISIBLE);
                llTemp.addView(viewItem);
            }
        }
    }

    /**
     * The chosen cell gets white text on its highlight background; the rest get the normal text
     * colours and background.
     */
    private void selectView(View tv) {
        if (viewList == null || viewList.size() == 0)
            return;
        for (View item : viewList) {
            TextView tvValue = item.findViewById(R.id.tv_name);
            TextView tvValue1 = item.findViewById(R.id.tv_count);
            tvValue.setTextColor(mContext.getResources().getColor(item == tv ? R.color.white : R.color.text_color3));
            tvValue1.setTextColor(mContext.getResources().getColor(item == tv ? R.color.white : R.color.text_color6));
            item.setBackgroundResource(item == tv ? R.drawable.bg_116 : R.drawable.bg_115);
        }
    }

    public void setListener(SearchAddressListener listener) {
        this.listener = listener;
    }


    /**
     * Drops the lists and selection, empties the grid and collapses the pack-up label; visibility
     * is left as it is.
     */
    public void clear() {
        this.province = null;
        this.city = null;
        this.isCity = false;
        this.open = false;
        this.selectProvince = null;
        if (viewList != null) viewList.clear();
        viewList = null;
        if (llAddress != null) llAddress.removeAllViews();
        llPackUp.setVisibility(GONE);
        setOpen(false);
    }


    /**
     * Same test as isEmpty.
     */
    public boolean isDataEmpty() {
        return !(province != null && province.size() != 0);
    }
}
