/*
 * Shows one image in a zoomable photo view with an optional caption and a download button, and
 * saves that image into the device's DCIM folder on request. A host calls setData, setShowDownload
 * and setEnable, usually before the views exist. initView applies the flags and click listener to
 * the inflated views. initData starts the Glide load only when a url is set and the views are
 * bound. The download button stays hidden until the image loads from a url starting with http and
 * showDownload is true. Tapping it requests storage permissions, has Glide fetch the image as a
 * file, and copy writes that file out and asks the media scanner to index it.
 */
package com.veltabex.flowercity.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorridex.baselib.utils.DateUtils;
import com.dorridex.baselib.utils.GlideApp;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.photoview.PhotoView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 显示图片
 */
public class PhotoFragment extends BaseFragment {

    private View tvDownload;
    private String content;
    private String url;
    private PhotoView photoView;
    /**
     * Read in initView for the first visibility and again each time a load succeeds, so a later
     * change only shows up on the next successful load.
     */
    private boolean showDownload = true;
    private View.OnClickListener onClick;
    private int position;
    /**
     * Read only in initView, which calls enable or disenable on the photo view; changing it
     * afterwards does not touch the existing view.
     */
    private boolean enable = true;
    private TextView tvContent;
    private ProgressBar progressBar;
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;

    /**
     * A repeat call with the same non-empty url returns early, so content, position and listener
     * keep their old values. Otherwise it stores all four. The listener goes onto the photo view
     * at once if it exists, or later in initView. No load starts here; initData does that.
     */
    public void setData(String url, int position, View.OnClickListener onClick, String content) {
        if (!TextUtils.isEmpty(this.url)) {
            if (this.url.equals(url)) {
                return;
            }
        }
        this.url = url;
        this.content = content;
        this.position = position;
        this.onClick = onClick;
        if (photoView != null) {
            photoView.setOnClickListener(onClick);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_item_photo;
    }

    @Override
    protected void initView() {
        photoView = (PhotoView) findViewById(R.id.photo_view);
        progressBar = (ProgressBar) findViewById(R.id.pb_photo);
        tvDownload = findViewById(R.id.tv_download);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);

        if (enable) {
            photoView.enable();
        } else {
            photoView.disenable();
        }

        if (onClick != null) {
            photoView.setOnClickListener(onClick);
        }
        tvDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_download) {
            download();
        }
    }

    @Override
    protected void initData() {
        // There is nothing to load before setData has supplied a url, or before initView has bound
        // the views.
        if (TextUtils.isEmpty(url) || photoView == null) {
            return;
        }

        setText(tvContent, content);
        // The button is hidden during loading, and only onResourceReady can reveal it again.
        tvDownload.setVisibility(View.GONE);
        GlideApp.with(getActivity())
                .load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e,
                                        Object model,
                                        Target<Drawable> target,
                                        boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                tvDownload.setVisibility(View.GONE);
                ToastUtils.getInstance(getActivity()).show("加载图片失败");
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource,
                                           Object model,
                                           Target<Drawable> target,
                                           DataSource dataSource,
                                           boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // The prefix test also matches https. A local path still displays, but without the
                // download button.
                if ((url.toLowerCase().startsWith("http")) && showDownload) {
                    tvDownload.setVisibility(View.VISIBLE);
                }
                return false;
            }
        }).placeholder(R.color.transparent).into(photoView);
    }

    public int getPosition() {
        return position;
    }

    /**
     * 保存图片到相册
     */
    private void download() {
        // Disabled to block repeated taps while the permission request and file fetch run;
        // re-enabled on denial, on fetch failure or after copy.
        tvDownload.setEnabled(false);
        // The rationale and settings helpers are built on the first tap and reused on later taps.
        if (this.mRationale == null) {
            this.mRationale = new DefaultRationale();
        }
        if (this.mSetting == null) {
            this.mSetting = new PermissionSetting(this.mContext);
        }
        AndPermission.with(this.mContext)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(this.mRationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Glide downloads the image into its own file cache and hands back that
                        // File, which copy then duplicates into the gallery folder.
                        Glide.with(PhotoFragment.this.mContext)
                                .asFile()
                                .load(PhotoFragment.this.url)
                                .into(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                        copy(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        toast("图片保存失败");
                                        tvDownload.setEnabled(true);
                                    }
                                });
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        tvDownload.setEnabled(true);
                        // The settings prompt opens only when the permission is permanently
                        // denied; otherwise the next tap simply asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(PhotoFragment.this.mContext, permissions)) {
                            PhotoFragment.this.mSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Streams the cached file into a new qr_code_ file named with the current date and time. The
     * finally block closes both streams, reports the outcome by the isOk flag and re-enables the
     * button.
     */
    private void copy(File file) {
        FileInputStream fis = null;
        FileOutputStream outPutStream = null;
        boolean isOk = false;
        File destFile = null;
        try {
            fis = new FileInputStream(file);
            String name = "qr_code_" + DateUtils.getDateYMDHMS() + ".jpg";
            String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator;
            String destPathStr;
            // The Camera subfolder is preferred when it exists, so the file sits with camera
            // photos; otherwise the file goes into DCIM itself.
            if (new File(filePath + "Camera" + File.separator).exists()) {
                destPathStr = filePath + "Camera" + File.separator;
            } else {
                destPathStr = filePath;
            }
            destFile = new File(destPathStr, name);
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            isOk = true;
            outPutStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks. With a non-empty buffer, read returns -1 only at end of
            // file, which ends the loop.
            while ((len = fis.read(buffer)) > 0) {
                outPutStream.write(buffer, 0, len);
            }

        } catch (IOException e) {
            // Clearing the flag sends the finally block to its failure branch, so no scan
            // broadcast is sent.
            isOk = false;
            toast("图片保存失败:" + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (outPutStream != null) {
                    outPutStream.close();
                }
                if (isOk && destFile != null) {
                    destFile.getPath();
                    // The scan broadcast asks the media scanner to index the new file so gallery
                    // apps can show it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(destFile);
                    intent.setData(uri);
                    mContext.sendBroadcast(intent);

                    toast("图片保存成功");
                    tvDownload.setEnabled(true);
                } else {
                    toast("图片保存失败");
                    tvDownload.setEnabled(true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Call this before the views are created to control the initial button state; it also gates
     * the button after each load.
     */
    public void setShowDownload(boolean showDownload) {
        this.showDownload = showDownload;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    protected void initListener() {

    }
}
