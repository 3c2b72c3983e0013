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


    /**
     * Scales the view height so the view keeps the image's aspect ratio at the view's current
     * width. If the view has not been laid out yet (width 0), the height becomes 0.
     */
    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) {
            return;
        }
        view.setImageBitmap(resource);
        int imageWidth = resource.getWidth();
        float imageHeight = resource.getHeight();
        double _100_width = 0.1 * (double) target.getWidth();

        ViewGroup.LayoutParams lp = target.getLayoutParams();
        double _100_imageWidth = 0.1 * (double) imageWidth;

        double _l_view_100 = _100_width;
        double _l_image_100 = _100_imageWidth;

        float _l_view_100_f = (float) _l_view_100;
        float _l_image_100_f = (float) _l_image_100;
        // The 0.1 factors cancel, so v is view width / image width. Example: view 1080, image
        // 540x300 gives v = 2 and height 600.
        float v = _l_view_100_f / _l_image_100_f;
        int imageViewHeight = (int) (imageHeight * v);

        lp.height = imageViewHeight;
        target.setLayoutParams(lp);
    }
}
