/*
 * Shows the service-type items passed in by the caller and hands that list back as the result when
 * the confirm text is tapped. initView creates the adapter and initData then gives it the list
 * read from the "list" extra, so initView has to run before initData. onClick returns the same
 * field to the caller with RESULT_OK and closes the screen.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.HMXGApplyTypeAdapter;
import com.veltabex.flowercity.model.ServiceTypeModel;

import java.util.ArrayList;

public class HMXGApplyTypeActivity extends BaseTitleActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private ArrayList<ServiceTypeModel> list;

    private HMXGApplyTypeAdapter adapter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("入驻服务类型");
    }

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_hmxg_apply_type);
    }

    @Override
    protected void initView() {


        adapter = new HMXGApplyTypeAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        getRightText().setOnClickListener(this);
    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            if (getIntent().hasExtra("list")) {
                // Unchecked cast: the extra must hold an ArrayList of ServiceTypeModel. Without
                // the extra, list stays null and null is passed to the adapter.
                list = ((ArrayList<ServiceTypeModel>) getIntent().getSerializableExtra("list"));
            }
        }


        adapter.setList(list);

    }

    @OnClick(R.id.tv_enter)
    public void onClick() {

        Intent intent = new Intent();
        // A null or empty list is left out, so the caller then receives RESULT_OK with no "list"
        // extra.
        if (list != null && list.size() > 0) {
            intent.putExtra("list", list);
        }
        setResult(RESULT_OK, intent);
        finish();

    }
}
