/*
 * Shows one picked photo: the Photo comes from the fragment arguments, and its type picks which of
 * two views is shown. A GIF goes to a plain ImageView through the picker's configured image
 * loader. Any other image goes by file path into a zoomable subsampling view whose zoom limit
 * comes from the screen and bitmap widths. Once that view finishes loading, tall narrow images are
 * rescaled to fill the display width from their top edge. The click listener given to newInstance
 * is kept only in a field, not in the arguments, and is attached to whichever view is shown.
 */
package com.norrotia.imagepicker.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.SImagePicker;
import com.norrotia.imagepicker.model.Photo;
import com.norrotia.imagepicker.util.PathUtils;
import com.norrotia.imagepicker.util.PhotoMetadataUtils;
import com.norrotia.imagepicker.util.SystemUtil;
import com.norrotia.imagepicker.widget.subsamplingview.ImageSource;
import com.norrotia.imagepicker.widget.subsamplingview.SubsamplingScaleImageView;

import java.io.File;

public class ImagePreviewFragment extends Fragment {

    /**
     * Minimum height in pixels for an image to count as long and get the fit-to-width treatment.
     */
    private static final int LONG_IMG_MINIMUM_LENGTH = 1500;
    /**
     * Height-to-width ratio at or above which a tall image counts as long; it is compared by
     * integer division.
     */
    private static final int LONG_IMG_ASPECT_RATIO = 3;
    public static final String ARGS_PHOTO = "args_photo";
    private SubsamplingScaleImageView ivPicture;
    private ImageView gifView;
    private View.OnClickListener mOnClickListener;

    public static ImagePreviewFragment newInstance(View.OnClickListener onClickListener, Photo photo) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_PHOTO, photo);
        fragment.setArguments(bundle);
        fragment.setOnPhotoClickListener(onClickListener);
        return fragment;
    }

    public void setOnPhotoClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_preview, container, false);
        ivPicture = rootView.findViewById(R.id.iv_picture);
        gifView = rootView.findViewById(R.id.gifView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no photo in the arguments, both views keep their layout visibility and no listener
        // is attached.
        final Photo photo = getArguments().getParcelable(ARGS_PHOTO);
        if (photo == null) {
            return;
        }
        // This decoded size only feeds the image loader as target dimensions; the non-GIF branch
        // reads bounds from the file path instead.
        Point imgSize = PhotoMetadataUtils.getBitmapSize(photo.getContentUri(), getActivity());
        if (photo.isGif()) {
            ivPicture.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            gifView.setOnClickListener(mOnClickListener);
            SImagePicker.getPickerConfig().getImageLoader().bindImage(gifView, photo.getContentUri(), imgSize.x, imgSize.y);
        } else {
            ivPicture.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            ivPicture.setOnClickListener(mOnClickListener);
            setImageToSubImageView(PathUtils.getPath(getContext(), photo.getContentUri()));
        }
    }

    private void setImageToSubImageView(final String path) {
        float screenWidth = getScreenSize(getContext())[0];
        // The zoom ceiling never drops below 2x. On a 1080-pixel-wide screen, a 540-wide bitmap
        // gives 2.0 and keeps 2.0, while a 270-wide bitmap gives 4.0, so it can be zoomed to full
        // screen width.
        float normalizedScale = screenWidth / (float) getBitmapSize(path)[0];
        float maxScale = normalizedScale <= 2.0f ? 2.0f : normalizedScale;
        ivPicture.setMaxScale(maxScale);
        ivPicture.setMinimumWidth((int) screenWidth);
        ivPicture.setImage(ImageSource.uri(Uri.fromFile(new File(path))));
        ivPicture.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoaded() {
                super.onImageLoaded();
                // Bounds are decoded again from the file once the view reports the image loaded,
                // so the long-image check uses the stored pixel size.
                adjustPictureScale(ivPicture, getBitmapSize(path)[0], getBitmapSize(path)[1]);
            }
        });
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated; the result is
     * {width, height}.
     */
    private int[] getBitmapSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    private static void adjustPictureScale(SubsamplingScaleImageView view, int imageWidth, int imageHeight) {
        // Example: 600x2000 passes because 2000 >= 1500 and 2000/600 is 3, while 700x2000 gives 2
        // and keeps the default scale.
        if (imageHeight >= LONG_IMG_MINIMUM_LENGTH && imageHeight / imageWidth >= LONG_IMG_ASPECT_RATIO) {
            // This scale makes the image exactly as wide as the display, e.g. 1080/600 = 1.8.
            // Double-tap zoom gets the same value, so a double tap returns to this fit.
            float scale = (float) SystemUtil.displaySize.x / (float) imageWidth;
            float centerX = (float) (SystemUtil.displaySize.x / 2);
            if (scale != 0 && centerX != 0) {
                view.setScaleAndCenter(scale, new PointF(centerX, 0));
                view.setDoubleTapZoomScale(scale);
            }
        }
    }

    /**
     * Reads the application context's display metrics and returns {widthPixels, heightPixels}.
     */
    public static int[] getScreenSize(Context context){
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return new int[] { dm.widthPixels, dm.heightPixels };
    }

}
