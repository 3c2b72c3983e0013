package com.dorridex.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：长边缩到 1280 像素以内，存成 JPEG（质量 80）临时文件。
 * 在后台线程压缩，结果按输入顺序在主线程回调。
 */
public class CompressImgUtils {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public interface OnCompressImgListener {
        void onSucceed(List<String> list);

        void onFailed(Exception e);
    }

    /**
     * 空路径被跳过；任一张读取或写入失败时整批回调 onFailed。
     */
    public void compressImg(final List<String> paths, final OnCompressImgListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> result = new ArrayList<>();
                try {
                    for (String path : paths) {
                        if (!TextUtils.isEmpty(path)) {
                            result.add(compress(path));
                        }
                    }
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(e);
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSucceed(result);
                    }
                });
            }
        }).start();
    }

    private static String compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("图片读取失败：" + path);
        }
        File out = File.createTempFile("compress_", ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("图片压缩失败：" + path);
            }
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
