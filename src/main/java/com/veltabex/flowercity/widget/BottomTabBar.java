/*
 * A four-tab bottom navigation bar. init inflates the layout, collects the four icons and labels
 * into index-aligned lists, and sends taps on the four containers through onClick to setOnItem.
 * setOnItem handles selection for both taps and callers: it repaints every tab and reports the
 * index to the listener. When the same tab is hit again within 500 ms, it reports a double click
 * first. The current index and the time of the last call carry state from one setOnItem call to
 * the next.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorridex.baselib.utils.DateUtils;
import com.veltabex.flowercity.R;

import java.util.ArrayList;
import java.util.List;

public class BottomTabBar extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    /**
     * Index of the selected tab, from 0 to 3. It starts at 0, the same tab init selects.
     */
    private int onItem = 0;
    private List<TextView> listTv;
    private List<ImageView> listIv;
    /**
     * Unselected and selected icons per tab index. Entry i belongs with entry i of listTv and
     * listIv and with container rl_(i+1).
     */
    private int[] ivResourceFalse;
    private int[] ivResourceTrue;
    /**
     * These hold color resource ids, not color values. setOnItem resolves them through
     * getResources().getColor on every repaint.
     */
    private int selectColor;
    private int defaultColor;

    public BottomTabBar(Context context) {
        super(context);
        init(context);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void init(final Context context) {
        mContext = context;
        selectColor = R.color.text_color4A6FCC;
        defaultColor = R.color.text_color9;
        View.inflate(mContext, R.layout.layout_bottom_tabbar, this);

        ivResourceFalse = new int[]{
                R.drawable.tab_shouye_hui,
                R.drawable.tab_fabu_hui,
                R.drawable.tab_pinglun_hui,
                R.drawable.tab_wode_hui};
        ivResourceTrue = new int[]{
                R.drawable.tab_shouye_lv,
                R.drawable.tab_fabu_lv,
                R.drawable.tab_pinglun_lv,
                R.drawable.tab_wode_lv};
        listTv = new ArrayList<>();
        listTv.add(findViewById(R.id.tv_1));
        listTv.add(findViewById(R.id.tv_2));
        listTv.add(findViewById(R.id.tv_3));
        listTv.add(findViewById(R.id.tv_4));

        listIv = new ArrayList<>();
        listIv.add(findViewById(R.id.iv_1));
        listIv.add(findViewById(R.id.iv_2));
        listIv.add(findViewById(R.id.iv_3));
        listIv.add(findViewById(R.id.iv_4));

        findViewById(R.id.rl_1).setOnClickListener(this);
        findViewById(R.id.rl_2).setOnClickListener(this);
        findViewById(R.id.rl_3).setOnClickListener(this);
        findViewById(R.id.rl_4).setOnClickListener(this);
        // This runs before any listener can be attached, so the initial selection of tab 0 reaches
        // no callback. Because clickTime is still 0, the double-click test also fails here.
        setOnItem(0);
    }

    /**
     * Time in ms of the previous setOnItem call, taken from DateUtils.getTimeMillis.
     */
    private long clickTime;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                setOnItem(0);
                break;
            case R.id.rl_2:
                setOnItem(1);
                break;
            case R.id.rl_3:
                setOnItem(2);
                break;
            case R.id.rl_4:
                setOnItem(3);
                break;
        }
    }

    public void setOnItem(int onItem) {
        // Indices above 3 are dropped with no repaint and no callback.
        if (onItem > 3) {
            return;
        }
        long temp = DateUtils.getTimeMillis();
        // a second tap on the same tab within 500 ms counts as a double click
        if (onItem == this.onItem && temp - clickTime < 500) {
            if (onItemClickListener != null) {
                onItemClickListener.onDoubleClick(this.onItem);
            }
        }
        // This is updated even after a double click. So taps on one tab at 1000, 1300 and 1700 ms
        // give two double clicks, because each gap is under 500 ms.
        clickTime = temp;
        this.onItem = onItem;
        for (int i = 0; i < listTv.size(); i++) {
            int resource;
            if (i == onItem) {
                resource = ivResourceTrue[i];
                listTv.get(i).setTextColor(mContext.getResources().getColor(selectColor));
            } else {
                resource = ivResourceFalse[i];
                listTv.get(i).setTextColor(mContext.getResources().getColor(defaultColor));
            }
            listIv.get(i).setImageResource(resource);
        }
        // This fires on every accepted call, including when the tab was already selected and right
        // after onDoubleClick.
        if (onItemClickListener != null) {
            onItemClickListener.onItem(onItem);
        }
    }

    public interface OnItemClickListener {
        void onItem(int item);

        void onDoubleClick(int onItem);
    }

}
