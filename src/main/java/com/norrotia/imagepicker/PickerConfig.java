package com.norrotia.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.norrotia.imagepicker.util.LogUtils;
import com.norrotia.imagepicker.widget.VideoPreviewController;

import java.io.InputStream;

/**
 * Picker settings shared by every pick: the image loader and the host's dialogs. Set once with
 * SImagePicker.init.
 */
public class PickerConfig {
    private final ImageLoader imageLoader;
    private VideoPreviewController videoPreviewController;

    /**
     * A null loader falls back to a plain decoder that scales each image down on the calling
     * thread.
     */
    public PickerConfig(ImageLoader imageLoader) {
        this.imageLoader = imageLoader != null ? imageLoader : new DefaultImageLoader();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * The host's alert dialog (and video preview page); without one the picker shows toasts.
     */
    public PickerConfig setVideoPreviewController(VideoPreviewController videoPreviewController) {
        this.videoPreviewController = videoPreviewController;
        return this;
    }

    public VideoPreviewController getVideoPreviewController() {
        return videoPreviewController;
    }

    private static class DefaultImageLoader implements ImageLoader {

        @Override
        public void bindImage(ImageView imageView, Uri uri, int width, int height) {
            imageView.setImageBitmap(decode(imageView.getContext(), uri, Math.max(width, height)));
        }

        @Override
        public void bindImage(ImageView imageView, Uri uri) {
            bindImage(imageView, uri, 1024, 1024);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public ImageView createFakeImageView(Context context) {
            return new ImageView(context);
        }

        /**
         * Decodes with the largest power-of-two sample size that keeps both sides at least
         * maxSide (when the image is that big). Returns null when the image cannot be read.
         */
        private static Bitmap decode(Context context, Uri uri, int maxSide) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                InputStream in = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(in, null, options);
                if (in != null) in.close();
                int sample = 1;
                while (maxSide > 0 && options.outWidth / (sample * 2) >= maxSide && options.outHeight / (sample * 2) >= maxSide) {
                    sample *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                in = context.getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (in != null) in.close();
                return bitmap;
            } catch (Exception e) {
                LogUtils.i("PickerConfig", "decode failed: " + uri + " " + e);
                return null;
            }
        }
    }
}
