package com.norrotia.imagepicker;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads picker images into views; the host app supplies it through PickerConfig.
 */
public interface ImageLoader {

    /**
     * Loads the image resized to width x height pixels.
     */
    void bindImage(ImageView imageView, Uri uri, int width, int height);

    void bindImage(ImageView imageView, Uri uri);

    ImageView createImageView(Context context);

    ImageView createFakeImageView(Context context);
}
