/*
 * Collects picker options through chained setters on an instance made by from, then forResult
 * copies each option into an intent extra and starts PhotoPickerActivity for a result from the
 * wrapped activity. Separately, one static PickerConfig serves every picker in the process: init
 * replaces it, and getPickerConfig creates a default one the first time it is read without init.
 */
package com.norrotia.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * 图片选择器入口：
 * SImagePicker.from(activity).maxCount(9).rowCount(3).showCamera(true).pickMode(SImagePicker.MODE_IMAGE).forResult(code)
 * 选中图片的文件路径以 EXTRA_RESULT_SELECTION（ArrayList&lt;String&gt;）返回给 onActivityResult。
 */
public class SImagePicker {
    public static final String EXTRA_RESULT_SELECTION = "EXTRA_RESULT_SELECTION";
    /**
     * 选多张图片
     */
    public static final int MODE_IMAGE = 1;
    /**
     * 选一张图片作头像，裁成正方形保存到 cropFilePath
     */
    public static final int MODE_AVATAR = 2;

    /**
     * Package-private keys, visible only inside this package; forResult writes one extra under
     * each.
     */
    static final String EXTRA_MAX_COUNT = "EXTRA_MAX_COUNT";
    static final String EXTRA_ROW_COUNT = "EXTRA_ROW_COUNT";
    static final String EXTRA_SHOW_CAMERA = "EXTRA_SHOW_CAMERA";
    static final String EXTRA_PICK_MODE = "EXTRA_PICK_MODE";
    static final String EXTRA_CROP_FILE_PATH = "EXTRA_CROP_FILE_PATH";

    /**
     * Static, so it outlives any single pick and is shared by all builders.
     */
    private static PickerConfig pickerConfig;

    private final Activity activity;
    /**
     * Defaults used when a setter is skipped; no setter checks its value, so whatever is set goes
     * into the intent as is.
     */
    private int maxCount = 1;
    private int rowCount = 3;
    private boolean showCamera;
    private int pickMode = MODE_IMAGE;
    /**
     * Stays null unless set, and forResult still puts that null into the intent.
     */
    private String cropFilePath;

    private SImagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets the image loader used by every picker screen; call once, e.g. in Application.onCreate.
     */
    public static void init(PickerConfig config) {
        pickerConfig = config;
    }

    /**
     * Never null: without init, a config with the built-in loader is made.
     */
    public static PickerConfig getPickerConfig() {
        if (pickerConfig == null) {
            // A later init call replaces this default.
            pickerConfig = new PickerConfig(null);
        }
        return pickerConfig;
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity);
    }

    public SImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public SImagePicker rowCount(int rowCount) {
        this.rowCount = rowCount;
        return this;
    }

    public SImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public SImagePicker pickMode(int pickMode) {
        this.pickMode = pickMode;
        return this;
    }

    public SImagePicker cropFilePath(String cropFilePath) {
        this.cropFilePath = cropFilePath;
        return this;
    }

    /**
     * Opens the picker; the result comes back to the activity's onActivityResult with
     * requestCode.
     */
    public void forResult(int requestCode) {
        // Each call builds a fresh intent from the current fields, so one builder can start
        // several picks.
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(EXTRA_ROW_COUNT, rowCount);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_PICK_MODE, pickMode);
        intent.putExtra(EXTRA_CROP_FILE_PATH, cropFilePath);
        activity.startActivityForResult(intent, requestCode);
    }
}
