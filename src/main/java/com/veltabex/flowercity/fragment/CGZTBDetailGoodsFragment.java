/*
 * Lists selectable goods targets and reports how many are selected to its host activity. setTarget
 * may be called before the view is built; the list and flag are then kept and pushed into the
 * adapter once initView creates it. An item click undoes the selection when a CGZTBDetailActivity
 * host's showHint returns true. Otherwise it recounts the selected items and passes the total to
 * that activity. getTarget collects only the selected items.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.CGZTBDetailActivity;
import com.veltabex.flowercity.adapter.CGZTBDetailGoodsAdapter;
import com.veltabex.flowercity.model.TargetModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CGZTBDetailGoodsFragment extends BaseFragment implements OnItemClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CGZTBDetailGoodsAdapter adapter;

    /**
     * Last list given to setTarget, kept so initView can apply it if it arrived before the
     * adapter.
     */
    private List<TargetModel> target;

    private boolean canSelect;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cgztb_detail_goods;
    }

    @Override
    protected void initView() {
        adapter = new CGZTBDetailGoodsAdapter(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Replays data that was set before the adapter existed.
        if (target != null) {
            setTarget(target, canSelect);
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    public void setTarget(List<TargetModel> target, boolean canSelect) {
        this.target = target;
        this.canSelect = canSelect;
        // Without an adapter the values are only stored.
        if (adapter == null) {
            return;
        }
        adapter.setCanSelect(canSelect);
        adapter.setList(target);
    }

    /**
     * Returns the selected items in list order, or null when there is no adapter, the list is
     * empty or nothing is selected, so callers must check for null rather than an empty list.
     */
    public List<TargetModel> getTarget() {
        if (adapter == null) {
            return null;
        }
        List<TargetModel> list = adapter.getList();
        if (list == null || list.size() == 0) {
            return null;
        }
        List<TargetModel> targetModels = new ArrayList<>();
        for (TargetModel targetModel : list) {
            if (targetModel != null && targetModel.isSelect()) {
                targetModels.add(targetModel);
            }
        }
        if (targetModels.size() == 0) {
            return null;
        }
        return targetModels;
    }

    @Override
    public void OnItem(View view, int position) {
        // When the host's showHint returns true, the clicked item is set back to unselected and
        // the whole list is redrawn; this branch reports no count.
        if (getActivity() instanceof CGZTBDetailActivity && ((CGZTBDetailActivity) getActivity()).showHint()) {
            TargetModel item = adapter.getItem(position);
            item.setSelect(false);
            adapter.notifyDataSetChanged();
        } else {
            // Counts selected, non-null items; for example three items with the first and third
            // selected give 2, which is sent to the activity.
            int count = 0;
            if (adapter.getItemCount() > 0) {
                List<TargetModel> list = adapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    TargetModel targetModel = list.get(i);
                    if (targetModel != null &&  targetModel.isSelect()) {
                        count ++;
                    }
                }
            }
            // Hosts other than CGZTBDetailActivity receive no count.
            if (getActivity() instanceof CGZTBDetailActivity) {
                ((CGZTBDetailActivity) getActivity()).setSelectCount(count);
            }
        }
    }

    @Override
    public void OnLongItem(View view, int position) {

    }
}
