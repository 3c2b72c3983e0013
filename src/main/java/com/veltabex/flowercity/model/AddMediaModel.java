/*
 * Represents one slot in a media picker list: an add button (types 1 and 2), a local image (3) or
 * a local video (4) with a cover image. Uploads run one file at a time. getNextUpload names the
 * next local path, and setNextUrl stores the resulting address in the matching field: the main
 * file first, then the video cover when needUploadVideoImg is set. getProportion reads the bounds
 * and EXIF orientation of the image or cover once, then caches a ratio string.
 */
package com.veltabex.flowercity.model;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.IOException;

//待上传的图片或视频
public class AddMediaModel {
    private int position;
    private int type;   //1、2为添加按钮  3图片  4视频
    private String path;    //上传文件的地址
    private long videoDuration; //视频时长
    private String videoImgPath; //视频图片地址
    private String url; //保存上传成功的url
    private String videoImgUrl;
    private boolean needUploadVideoImg = true; //视频是否需要上传图片

    public AddMediaModel(int type) {
        this.type = type;
    }

    public AddMediaModel(String path) {
        this.path = path;
        type = 3;
    }

    public AddMediaModel(String path, String url) {
        this.path = path;
        this.url = url;
        type = 3;
    }

    /**
     * Passing false for needUploadVideoImg ends the upload sequence after the video file itself.
     */
    public AddMediaModel(String path, long videoDuration, String videoImgPath, boolean needUploadVideoImg) {
        this.path = path;
        this.videoDuration = videoDuration;
        this.videoImgPath = videoImgPath;
        this.needUploadVideoImg = needUploadVideoImg;
        type = 4;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoImgPath() {
        return videoImgPath;
    }

    public void setVideoImgPath(String videoImgPath) {
        this.videoImgPath = videoImgPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }


    public boolean isAdd() {
        return type == 1 || type == 2;
    }

    /**
     * 获取下次上传的地址
     */
    public String getNextUpload() {
        if (type == 1 || type == 2) {
            return null;
        }
        if (TextUtils.isEmpty(getUrl())) {
            return path;
        }
        // Reached only once url is set; a video then offers its cover until videoImgUrl is filled,
        // after which null means the slot is done.
        if (type == 4 && needUploadVideoImg && (TextUtils.isEmpty(videoImgUrl))) {
            return videoImgPath;
        }
        return null;
    }

    /**
     * True whenever url is still empty, whatever the type; false once the main upload is stored,
     * even while a video cover is pending.
     */
    public boolean getNextUploadIsVideo() {
        if (TextUtils.isEmpty(getUrl())) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same checks in the same order as getNextUpload, so the url lands in the field that
     * matches the path that call returned; if nothing is pending the url is dropped.
     */
    public void setNextUrl(String url) {
        if (type == 1 || type == 2) {
            return;
        }
        if (TextUtils.isEmpty(getUrl())) {
            setUrl(url);
        } else if (type == 4 && needUploadVideoImg && (TextUtils.isEmpty(videoImgUrl))) {
            setVideoImgUrl(url);
        }

    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private String proportion;

    public String getProportion() {
        if (TextUtils.isEmpty(proportion) && !TextUtils.isEmpty(getPath())) {
            String pic = null;
            if (getType() == 3) {
                pic = getPath();
            } else if (getType() == 4 && getVideoImgPath() != null) {
                pic = getVideoImgPath();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();

            //设置inJustDecodeBounds为true
            options.inJustDecodeBounds = true;

            // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, without
            // loading pixels.
            BitmapFactory.decodeFile(pic, options);
            int width = options.outWidth;
            int height = options.outHeight;
            // 1 equals ORIENTATION_NORMAL, so if reading EXIF throws, the plain width/height ratio
            // is used.
            int degree = 1;
            try {
                ExifInterface exif = new ExifInterface(pic);
                degree = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (IOException e) {
            }
            // Orientations 6 and 8 are the 90 and 270 degree rotations, so the sides swap: a
            // 4000x3000 file with orientation 6 gives 0.750, otherwise 1.333.
            if (degree == 6 || degree == 8) {
                setProportion(String.format("%.3f", (double) height / width));
            } else {
                setProportion(String.format("%.3f", (double) width / height));
            }
        }
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }
}
