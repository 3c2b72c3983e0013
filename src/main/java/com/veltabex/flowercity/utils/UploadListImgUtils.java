/*
 * Uploads a list of local image paths one at a time and reports the resulting URLs through
 * UploadListener. startUpload sets the pending list and resets earlier results, then upload works
 * on the head of the list: blank entries are dropped, entries starting with http are kept as they
 * are, and local files are posted, with the next step run from the success callback. When the list
 * is empty, the collected URLs are joined with commas and passed to uploadSucceed. A failed
 * request stops the chain and calls uploadFailed.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.UploadFileResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传列表图片工具
 */
public class UploadListImgUtils {
    private Context mContext;
    private UploadListener mUploadListener;

    //需要上传的图片本地路径list
    private List<String> uploadImgList;
    //上传成功后的url地址 list
    private List<String> uploadUrlList;

    public UploadListImgUtils(Context context, UploadListener listener) {
        this.mContext = context;
        this.mUploadListener = listener;
    }

    /**
     * The given list is consumed in place and ends up empty after a full run; URLs from an earlier
     * run are cleared rather than kept.
     */
    public void startUpload(List<String> list) {
        this.uploadImgList = list;
        if (uploadUrlList != null) {
            uploadUrlList.clear();
        }
        upload();
    }

    private void upload() {
        // Reached both for empty input and after the last item; a null or empty input on the first
        // call passes an empty string and a null list.
        if (uploadImgList == null || uploadImgList.size() == 0) {
            //全部上传完成，将uploadUrlList转成以逗号隔开的字符串返回
            String urlStr = "";
            if (uploadUrlList != null && uploadUrlList.size() > 0) {
                for (String url : uploadUrlList) {
                    urlStr += url + ",";
                }
            }
            if (urlStr.length() > 0) {
                // Drops the trailing comma; for URLs u1 and u2 the loop builds "u1,u2," and this
                // turns it into "u1,u2".
                urlStr = urlStr.substring(0, urlStr.length() - 1);
            }
            mUploadListener.uploadSucceed(urlStr, uploadUrlList);
        } else {
            if (uploadUrlList == null) {
                uploadUrlList = new ArrayList<>(uploadImgList.size());
            }
            String url = uploadImgList.get(0);
            if (TextUtils.isEmpty(url)) {
                uploadImgList.remove(0);
                upload();
            } else if (url.toLowerCase().startsWith("http")) {
                uploadImgList.remove(0);
                uploadUrlList.add(url);
                upload();
            } else {
                new HttpRequest<UploadFileResponse>()
                        .with(mContext)
                        .setApiCode("Common/upload")
                        .setFile(new File(uploadImgList.get(0)))
                        .addFileParam("token", App.getTokenFrom(mContext))
                        .setListener(new HttpRequest.OnNetworkListener<UploadFileResponse>() {
                            @Override
                            public void onSuccess(UploadFileResponse result) {
                                // The path is removed only after success, so on failure it stays
                                // at the head of the list and the remaining items are not
                                // uploaded.
                                uploadImgList.remove(0);
                                uploadUrlList.add(result.getPhoto());
                                upload();
                            }

                            @Override
                            public void onFail(String msg, UploadFileResponse result) {
                                if (mUploadListener != null)
                                    mUploadListener.uploadFailed(msg);
                            }
                        }).upload(new UploadFileResponse());
            }
        }
    }

    public interface UploadListener {
        void uploadFailed(String msg);

        void uploadSucceed(String uriStr, List<String> uriList);
    }
}
