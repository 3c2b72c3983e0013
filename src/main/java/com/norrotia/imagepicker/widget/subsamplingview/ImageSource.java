package com.norrotia.imagepicker.widget.subsamplingview;

import android.net.Uri;

/**
 * Where SubsamplingScaleImageView reads its image from.
 */
public final class ImageSource {
    private final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    /**
     * A file:// or content:// image.
     */
    public static ImageSource uri(Uri uri) {
        if (uri == null) {
            throw new NullPointerException("Uri must not be null");
        }
        return new ImageSource(uri);
    }

    public Uri getUri() {
        return uri;
    }
}
