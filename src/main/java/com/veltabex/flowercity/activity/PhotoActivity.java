/*
 * Full-screen image gallery. Callers pass a list of URLs, a start index and, optionally, a content
 * string through startActivity. onCreate reads these and closes the screen when there is nothing
 * to show. initView builds one PhotoFragment and one small dot view per URL and feeds the
 * fragments to a ViewPager through a FragmentPagerAdapter. A page-change listener keeps the dot
 * for the current page highlighted. The back icon and onClick both just close the screen.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends FragmentActivity implements View.OnClickListener {

    private LinearLayout llTab;
    private ViewPager viewPager;
    private ArrayList<String> listUrl;
    private List<PhotoFragment> mFragment = new ArrayList<>();
    /**
     * Start page read from the intent; it is 0 when the extra is absent.
     */
    private int setCurrentItem;
    /**
     * selectBg marks the current page's dot and viewBg marks every other dot.
     */
    private int selectBg = R.drawable.photo_tab_bg_t;
    private int viewBg = R.drawable.photo_tab_bg_f;
    private List<View> views;
    private String content;


    public static void startActivity(Context context, ArrayList<String> listUrl, int currentItem) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("listUrl", listUrl);
        intent.putExtra("setCurrentItem", currentItem);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but also passes content, which is handed to each fragment; with
     * the shorter overload, getStringExtra yields null.
     */
    public static void startActivity(Context context, ArrayList<String> listUrl, int currentItem, String content) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("listUrl", listUrl);
        intent.putExtra("setCurrentItem", currentItem);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
            return;
        }
        listUrl = getIntent().getStringArrayListExtra("listUrl");
        content = getIntent().getStringExtra("content");
        setCurrentItem = getIntent().getIntExtra("setCurrentItem", 0);

        // A missing or empty list closes the screen before any layout is set. initView therefore
        // always has at least one page, and views.get below always finds an element.
        if (listUrl == null || listUrl.size() == 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_photo);
        initView();
    }


    private void initView() {

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llTab = findViewById(R.id.ll_tab);
        viewPager = findViewById(R.id.view_pager);

        views = new ArrayList<>();
        // The fragments and the dots are built in one loop, so index i of mFragment, views and
        // listUrl all refer to the same image.
        for (int i = 0; i < listUrl.size(); i++) {
            PhotoFragment photoFragment = new PhotoFragment();
            mFragment.add(photoFragment);

            View view = new View(this);
            // Each dot is a 4dp square with 4dp margins on the left and right, so neighbouring
            // dots sit 8dp apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 4f), CommonUtils.dip2px(this, 4f));
            params.setMargins(CommonUtils.dip2px(this, 4f), 0, CommonUtils.dip2px(this, 4f), 0);
            llTab.addView(view);

            view.setLayoutParams(params);
            view.setBackgroundResource(viewBg);
            views.add(view);
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A fragment gets its URL, position, host and content only when the pager first
                // asks for that position, using the same index into listUrl and mFragment.
                mFragment.get(position).setData(listUrl.get(position), position, PhotoActivity.this, content);
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        });
        // An index equal to or beyond the list size is ignored. For example, 5 with five URLs
        // leaves page 0, while 3 opens the fourth page. 0 needs no call because the pager starts
        // there.
        if (setCurrentItem != 0 && mFragment.size() > setCurrentItem) {
            viewPager.setCurrentItem(setCurrentItem);
        }
        // The starting dot is highlighted by hand because the listener is added after
        // setCurrentItem, so no selection callback fires for the first page.
        views.get(viewPager.getCurrentItem()).setBackgroundResource(selectBg);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repaints every dot so that only the one at the selected position uses selectBg.
                for (int i = 0; i < views.size(); i++) {
                    if (position == i) {
                        views.get(i).setBackgroundResource(selectBg);
                    } else {
                        views.get(i).setBackgroundResource(viewBg);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any click routed to this listener closes the gallery, just like the back icon.
        finish();
    }

}
