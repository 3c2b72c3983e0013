/*
 * Shows a grid of provinces, three to a row, and after a province is tapped, that province's
 * cities with a back entry in front. setData stores the list for its level, records which level is
 * shown and cuts the list to three items unless open is set; setView then lays the result out in
 * rows. onClick routes each tap: the pack-up label flips open and rebuilds the current level, and
 * the back entry returns to provinces with a country-wide label. Any other entry reports the
 * province id, city id and area name to the listener and highlights the tapped cell.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.StatisModel;
import com.veltabex.flowercity.model.interfaces.SearchAddressListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressView extends LinearLayout implements View.OnClickListener {


    private Context mContext;

    private LayoutInflater mInflater;

    private LinearLayout llAddress;

    private TextView tvPackUp;
    private LinearLayout llPackUp;
    /**
     * True while the city level is shown; setData sets it from its argument, and setData with an
     * empty list or clear resets it to false.
     */
    private boolean isCity;
    /**
     * When true, setData shows every entry, otherwise only the first three; setOpen changes it,
     * and so does the show-all branch of onClick.
     */
    private boolean open;
    /**
     * Province from the last tap at province level; every later city tap sends its id, and back or
     * clear resets it to null.
     */
    private StatisModel selectProvince;

    private List<StatisModel> province;

    private List<StatisModel> city;
    private SearchAddressListener listener;
    /**
     * Cells of the current grid in display order, not counting the padding cells; selectView
     * recolours these.
     */
    private List<TextView> viewList;

    public SearchAddressView(Context context) {
        this(context, null);
    }

    public SearchAddressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        inflate(context, R.layout.layout_search_address_view, this);

        llPackUp = findViewById(R.id.ll_pack_up);
        llAddress = findViewById(R.id.ll_address);
        tvPackUp = findViewById(R.id.tv_pack_up);
        tvPackUp.setOnClickListener(this);
    }

    /**
     * Only the flag, label text and trailing arrow change here; the grid is not rebuilt, so
     * callers run setData afterwards when the item count must change.
     */
    public void setOpen(boolean open) {
        this.open = open;
        tvPackUp.setText(open ? "收起" : "查看全部");
        Drawable drawable = mContext.getResources().getDrawable(open ? R.drawable.chakan_shouqi : R.drawable.chakan_quanbu);
        // A compound drawable with no bounds is not drawn, so its bounds are first set to its
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPackUp.setCompoundDrawables(null, null, drawable, null);
    }


    @Override
    public void onClick(View view) {
        // The pack-up label flips open and rebuilds whichever level is shown from the stored list,
        // so the full list or the first three items come back.
        if (view.getId() == R.id.tv_pack_up) {
            setOpen(!open);
            setData(isCity, isCity ? city : province);
            return;
        }
        if (!(view instanceof TextView)) return;


        // setView tags every item cell with the model it shows.
        StatisModel model = (StatisModel) view.getTag();

        // The back entry exists only at city level; it rebuilds the province grid from the stored
        // list, forgets the chosen province and reports no ids.
        if (model.isBack()) {
            setData(false, province);
            selectProvince = null;
            if (listener != null) listener.onAddressChange(null, null, "全国");
            return;
        }
        if (model.isShowAll()) {
            open = true;
            setData(isCity, isCity ? city : province);
            return;
        }
        // A tap at province level makes that entry the chosen province; a tap at city level keeps
        // the earlier choice, so its id goes out with the city id.
        if (!isCity) selectProvince = model;

        // id 0 in the city list stands for the whole selected province
        String areaName = isCity ? (model.getId() == 0 ? (selectProvince == null ? null : selectProvince.getName()) : model.getName()) : model.getName();

        // The city id is sent only at city level. Example: after province 11, a tap on the city
        // with id 0 sends "11", "0" and the province's name.
        if (listener != null)
            listener.onAddressChange(String.valueOf(selectProvince.getId()), isCity ? String.valueOf(model.getId()) : null, areaName);

        // The tapped cell is matched by identity among viewList; every other cell goes back to
        // normal.
        selectView((TextView) view);
    }


    /**
     * The list is stored for its level before anything else, so a later toggle or back tap can
     * rebuild from it. An empty or null city list leaves the current grid on screen; an empty
     * province list hides the whole view.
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
            // The back entry is counted in the display list but not in the three-item cut: five
            // collapsed cities give back plus three cities.
            data.add(0, new StatisModel().setBack(true));
        }
        if (open) data.addAll(list);
        else if (list.size() > 3) data.addAll(list.subList(0, 3));
        else data.addAll(list);

        // With the back entry, even three cities make four display items and show the pack-up row.
        llPackUp.setVisibility(data.size() > 3 || list.size() > 3 ? VISIBLE : GONE);

        setView(data);
    }

    /**
     * Rebuilds the grid from scratch, creating rows of three cells on demand and skipping null
     * models.
     */
    private void setView(List<StatisModel> list) {
        llAddress.removeAllViews();
        if (list == null) return;

        LinearLayout llTemp = null;
        if (viewList != null) viewList.clear();
        viewList = new ArrayList<>(list.size());
        for (StatisModel model : list) {
            if (model == null) continue;
            // A new row starts at the first item and whenever the current row is full; seven items
            // make rows of 3, 3 and 1.
            if (llTemp == null || llTemp.getChildCount() >= 3) {
                llTemp = new LinearLayout(mContext);
                llTemp.setOrientation(LinearLayout.HORIZONTAL);
                llTemp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llAddress.addView(llTemp);
            }
            TextView tv = (TextView) mInflater.inflate(R.layout.layout_search_address_view_item, llTemp, false);
            llTemp.addView(tv);
            viewList.add(tv);
            tv.setTag(model);

            // A normal entry reads as name plus count in parentheses, for example name X with
            // count 12 gives "X(12)".
            if (model.isBack()) tv.setText("<返回全国");
            else if (model.isShowAll()) tv.setText("查看全部");
            else tv.setText(model.getName() + "(" + model.getNum() + ")");

            tv.setOnClickListener(this);

        }

        // pad the last row with empty items so it has three cells
        if (llTemp != null && llTemp.getChildCount() < 3) {
            // One item in the last row adds two padding cells; these have no tag or click listener
            // and stay out of viewList.
            int count = 3 - llTemp.getChildCount();
            for (int i = 0; i < count; i++) {
                llTemp.addView((TextView) mInflater.inflate(R.layout.layout_search_address_view_item, llTemp, false));
            }
        }
    }

    /**
     * The chosen cell gets the main colour in bold, and every other cell goes back to the normal
     * colour and weight; an empty grid is left alone.
     */
    private void selectView(TextView tv) {
        if (viewList == null || viewList.size() == 0)
            return;
        for (TextView item : viewList) {
            item.setTextColor(mContext.getResources().getColor(item == tv ? R.color.main_color : R.color.main_text_color));

            // Typeface.create builds a style variant of the cell's current typeface, so the font
            // family is kept.
            item.setTypeface(Typeface.create(item.getTypeface(), item == tv ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    public void setListener(SearchAddressListener listener) {
        this.listener = listener;
    }


    /**
     * Drops both lists and the selection, empties the grid, hides the pack-up row and sets the
     * label to its collapsed text; the view's own visibility is not changed.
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

}
