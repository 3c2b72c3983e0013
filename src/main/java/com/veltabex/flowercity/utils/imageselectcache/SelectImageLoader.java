/*
 * Connects the image picker's ImageLoader to the app's image loading. Sized binds go through Glide
 * at the requested size with a transparent placeholder. Unsized binds go through HCUtils after
 * scheme-less URIs become file URLs. New views crop to fill.
 */
package com.veltabex.flowercity.utils.imageselectcache;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.dorridex.baselib.utils.GlideApp;
import com.norrotia.imagepicker.ImageLoader;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.HCUtils;

public class SelectImageLoader implements ImageLoader {


    @Override
    public void bindImage(ImageView imageView, Uri uri, int width, int height) {
        // Loading with the application context means the request is not tied to any Activity's
        // lifecycle.
        GlideApp.with(App.getmContext())
                .load(uri)
                .placeholder(R.color.trans)
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void bindImage(ImageView imageView, Uri uri) {
        // A URI without a scheme is treated as a local file path.
        String imgUrl = uri.getScheme() != null ? uri.toString() : uri.getPath();
        if (imgUrl != null && uri.getScheme() == null && !imgUrl.contains("http")) {
            imgUrl = "file://" + imgUrl;
        }
        HCUtils.loadWebImg(App.getmContext(), imageView, imgUrl);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Crops the image to fill the view without distorting it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public ImageView createFakeImageView(Context context) {
        return new ImageView(context);
    }
}
