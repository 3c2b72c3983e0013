/*
 * A page that shows one web image in a single ImageView; the view is looked up in initView, and
 * setData stores the URL and loads it into that view.
 */
package com.veltabex.flowercity.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BasePage;
import com.veltabex.flowercity.utils.HCUtils;

public class ImageViewPage extends BasePage {
	private ImageView imageView;
	private Context context;
    private String url;
	public ImageViewPage(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected View initLayout() {
		return setContentView(R.layout.layout_image_view_page);
	}
	
	@Override
	protected void initView() {
		imageView = (ImageView)findViewById(R.id.iv_img);
	}

	@Override
	protected void initDates() {
	}

	@Override
	protected void initListener() {
	}
	
	/**
	 * initView must have run first so that imageView is set before the image is loaded into it.
	 */
	public void setData(String url) {
		this.url = url;
		HCUtils.loadWebImg(context, imageView, url);
	}
}
