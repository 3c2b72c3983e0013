/*
 * Contract for tiled decoding: init opens the Uri and returns the image dimensions, then
 * decodeRegion returns a rectangle subsampled by sampleSize, while isReady holds, until recycle.
 */
package com.norrotia.imagepicker.widget.subsamplingview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.NonNull;

public interface ImageRegionDecoder {

    @NonNull
    Point init(Context context, @NonNull Uri uri) throws Exception;

    @NonNull
    Bitmap decodeRegion(@NonNull Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();

}
