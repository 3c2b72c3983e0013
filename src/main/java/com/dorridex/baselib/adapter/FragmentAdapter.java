package com.dorridex.baselib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 标题与 Fragment 一一对应的 ViewPager 适配器，与 app 中的同名适配器行为相同。
 */
public class FragmentAdapter extends com.veltabex.flowercity.adapter.FragmentAdapter {

    public FragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
