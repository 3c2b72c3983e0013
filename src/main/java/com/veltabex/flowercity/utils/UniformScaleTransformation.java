/*
 * Glide target that shows a loaded bitmap and resizes the ImageView's layout height so the image
 * keeps its aspect ratio at the view's current width.
 */
package com.veltabex.flowercity.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * 根据ImageView宽度等比例动态设置ImageView高度
 */
public class UniformScaleTransformation extends ImageViewTarget<Bitmap> {

    private ImageView target;

    public UniformScaleTransformation(ImageView target) {
        super(target);
        this.target = target;
    }


    @Override
    protected void setResource(Bitmap resource) {
        // A null bitmap leaves both the displayed image and the layout height unchanged.
        if (resource == null) {
            return;
        }
        view.setImageBitmap(resource);
        int imageWidth = resource.getWidth();
        float imageHeight = resource.getHeight();
        // Uses the view's current width, so the view should already be laid out; a width of 0
        // gives a scale of 0 and a height of 0.
        double viewTenth = 0.1 * target.getWidth();

        ViewGroup.LayoutParams lp = target.getLayoutParams();
        double imageTenth = 0.1 * imageWidth;

        // The 0.1 factors cancel, so scale is view width / image width. Example: view 1080, image
        // 540x300 gives scale = 2 and height 600.
        float scale = (float) viewTenth / (float) imageTenth;
        int imageViewHeight = (int) (imageHeight * scale);

        // Only the height is changed; setLayoutParams requests a new layout with it.
        lp.height = imageViewHeight;
        target.setLayoutParams(lp);
    }
}
