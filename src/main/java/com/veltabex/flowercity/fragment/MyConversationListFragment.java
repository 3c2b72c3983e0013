package com.veltabex.flowercity.fragment;

import android.view.View;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyConversationListFragment extends ConversationListFragment {

    //隐藏列表头
    @Override
    protected List<View> onAddHeaderView() {
        return new ArrayList<>();
    }
}
