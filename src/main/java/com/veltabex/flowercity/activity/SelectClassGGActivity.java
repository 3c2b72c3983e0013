/*
 * Shows the SpecModel entries received in the "list" extra through SelectClassGGAdapter. When the
 * enter button is tapped it finishes with RESULT_OK, putting the list held in its field back as
 * the "list" extra when it has entries.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SelectClassGGAdapter;
import com.veltabex.flowercity.model.SpecModel;

import java.util.ArrayList;

public class SelectClassGGActivity extends BaseTitleActivity {
    @BindView(R.id.recycler_view)
    RecyclerView            recyclerView;
    @BindView(R.id.tv_enter)
    TextView                tvEnter;
    private ArrayList<SpecModel>  list;
    private SelectClassGGAdapter  adapter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("选择规格");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_class_gg);
    }

    @Override
    protected void initView() {
        adapter = new SelectClassGGAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        getRightText().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (getIntent()!=null){
            if (getIntent().hasExtra("list"))
                list = (ArrayList<SpecModel>) getIntent().getSerializableExtra("list");
        }
        // Runs even when no "list" extra was supplied, in which case the adapter is handed null.
        adapter.setList(list);
    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        Intent intent = new Intent();
        // A null or empty list still returns RESULT_OK, only without the extra.
        if (list != null && list.size() > 0) {
            intent.putExtra("list", list);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
