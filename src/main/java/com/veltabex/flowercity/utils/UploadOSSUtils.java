/*
 * Queues image, voice and video uploads in one shared singleton and sends them to Alibaba Cloud
 * OSS one at a time. Each upload call adds a file to the queue and reports BEGIN if nothing is
 * running, or WAIT if something is. starUpload then takes the head of the queue and makes sure an
 * OSS config younger than ten minutes is cached. If it is not, starUpload fetches one over HTTP
 * and runs again when it arrives. It then reuses or builds an OSS client and starts an
 * asynchronous put. OSS callbacks are moved to the main thread and matched to the current put
 * before the listener is told, and the next file starts.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.StringUtils;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.OssUploadModel;
import com.veltabex.flowercity.model.enums.CompleteEnum;
import com.veltabex.flowercity.model.interfaces.UploadFileListener;
import com.veltabex.flowercity.response.OssResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the OSS put callback, the OSS progress callback and the listener for the config
 * request, so every result flows back into the same queue state.
 */
public class UploadOSSUtils implements OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
        OSSProgressCallback<PutObjectRequest>, HttpRequest.OnNetworkListener {
    /**
     * The file being uploaded or waiting for a config. Null means idle, which isAllowUpload uses
     * to choose between starting now and waiting.
     */
    private UploadFile onUploadFile;
    /** The put of onUploadFile; callbacks for any other put are stale and ignored. */
    private PutObjectRequest onUploadPut;
    /** OSS calls back on its worker threads; the queue is only touched on the main thread. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by setCancelled and cleared by each upload call. While it is set, starUpload starts
     * nothing and callbacks report nothing.
     */
    private boolean isCancelled = false;
    /**
     * Time of the last progress report, used with intervalTime to thin out progress calls.
     */
    private long recordTime;
    /**
     * Files waiting to upload, first in first out. The head is only removed once a config is
     * ready.
     */
    private List<UploadFile> uploadFileList = null;
    /**
     * The single shared instance created by getInstance.
     */
    private static UploadOSSUtils UploadOSSUtils;
    /**
     * Credentials the current client was built with. getOss compares them with each fresh config
     * to decide whether the client can be reused.
     */
    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;

    private OSS oss;
    /**
     * Config lifetime in milliseconds: 10 * 60 * 1000 = 600000, which is ten minutes.
     */
    private final long tokenOverDue = 10 * 60 * 1000;
    /**
     * Minimum gap in milliseconds between two progress reports.
     */
    private final long intervalTime = 30;
    /**
     * Cached OSS config. Its token time is set when it is fetched and checked by getUploadModel.
     */
    private OssUploadModel ossUploadModel;
    /**
     * Reset to 0 when a config arrives or after the final failed attempt.
     */
    private int tokenRetryCount = 0;//请求token重复次数

    /**
     * The capacity of 5 is only an initial size. The queue grows without a limit.
     */
    UploadOSSUtils() {
        if (uploadFileList == null) {
            uploadFileList = new ArrayList<>(5);
        }
    }


    /**
     * Creates the instance on the first call. Every caller after that shares one queue, one
     * current file and one cancel flag.
     */
    public static UploadOSSUtils getInstance() {
        if (UploadOSSUtils == null) {
            UploadOSSUtils = new UploadOSSUtils();
        }
        return UploadOSSUtils;
    }

    /**
     * 图片发布
     *
     * @param params 文件路径
     */
    public void uploadImg(Context context, String params, UploadFileListener listener) {
        // An empty filename means the object key is just the generated prefix.
        uploadImg(context, params, "", listener);
    }


    /**
     * 图片发布
     *
     * @param params 文件路径
     */
    public void uploadImg(Context context, String params, String filename, UploadFileListener listener) {
        // A new upload clears any earlier cancel so that the queue can run again.
        isCancelled = false;
        // Type 1 selects the image key prefix in starUpload. The Handler() constructor binds to
        // the calling thread's Looper, so the caller needs one.
        UploadFile onUploadFileTemp =
                new UploadFile(context, params, listener, new Handler(), 1, TextUtils.isEmpty(filename) ? "" : filename);
        uploadFileList.add(onUploadFileTemp);
        isAllowUpload(onUploadFileTemp);
    }


    /**
     * 录音发布
     *
     * @param params
     * @param listener
     */
    public void uploadVoice(Context context, String params, UploadFileListener listener) {
        // Clears any earlier cancel, as uploadImg does.
        isCancelled = false;
        // Type 2 selects the voice prefix. A null filename means no name is appended to the key.
        UploadFile onUploadFileTemp =
                new UploadFile(context, params, listener, new Handler(), 2, null);
        uploadFileList.add(onUploadFileTemp);
        isAllowUpload(onUploadFileTemp);
    }

    /**
     * 视频发布
     *
     * @param params
     * @param listener
     */
    public void uploadVideo(Context context, String params, UploadFileListener listener) {
        // Clears any earlier cancel, as uploadImg does.
        isCancelled = false;
        // Type 3 selects the video prefix. A null filename means no name is appended to the key.
        UploadFile onUploadFileTemp =
                new UploadFile(context, params, listener, new Handler(), 3, null);
        uploadFileList.add(onUploadFileTemp);
        isAllowUpload(onUploadFileTemp);
    }

    /**
     * If nothing is in flight, report BEGIN and start now. Otherwise report WAIT; the file starts
     * when the current upload ends.
     */
    private void isAllowUpload(UploadFile uploadFile) {
        // starUpload may return early while it waits for a config. onUploadFile is still set by
        // then, so later files get WAIT.
        if (onUploadFile == null) {
            uploadFile.getListener().complete(CompleteEnum.BEGIN, null);
            starUpload();
        } else {
            uploadFile.getListener().complete(CompleteEnum.WAIT, null);
        }

    }


    /**
     * Takes the head as the current file before checking the config. When the config is stale it
     * returns and leaves the head queued; the config's onSuccess calls it again and it picks up
     * the same file.
     */
    private void starUpload() {
        if (uploadFileList == null || uploadFileList.size() == 0) {
            return;
        }
        if (isCancelled) {
            return;
        }
        // Set before the config check so that getUploadToken and getOss can use this file's
        // context.
        onUploadFile = uploadFileList.get(0);

        OssUploadModel ossUploadModel = getUploadModel();
        if (ossUploadModel == null) {
            return;
        }

        // Removed only now, once a config is ready, so that the retry after a token fetch still
        // finds the file at the head.
        uploadFileList.remove(onUploadFile);

        // A file without a listener or context is dropped. The next one is tried recursively, or
        // the state goes back to idle if the queue is empty.
        if (onUploadFile == null
                || onUploadFile.getListener() == null
                || onUploadFile.getContext() == null) {
            if (uploadFileList == null || uploadFileList.size() <= 0) {
                uploadFileList = new ArrayList<>();
                onUploadFile = null;
            } else {
                onUploadFile = null;
                starUpload();
            }
            return;
        }
        OSS oss = getOss(ossUploadModel);
        if (oss == null) {
            return;
        }
        PutObjectRequest put = null;
        String tmpPath = "";
        // The object key is the prefix for the file type followed by the filename, if one is set.
        // Any type other than 1, 2 or 3, such as 0 from the byte-array constructor, uses the
        // generic prefix.
        if (onUploadFile.getFileType() == 1) {
            tmpPath = StringUtils.getUploadObjectNameForImg()
                    .concat(TextUtils.isEmpty(onUploadFile.getFilename()) ? "" : onUploadFile.getFilename());
        } else if (onUploadFile.getFileType() == 2) {
            tmpPath = StringUtils.getUploadObjectNameForVoice()
                    .concat(TextUtils.isEmpty(onUploadFile.getFilename()) ? "" : onUploadFile.getFilename());
        } else if (onUploadFile.getFileType() == 3) {
            tmpPath = StringUtils.getUploadObjectNameForVideo()
                    .concat(TextUtils.isEmpty(onUploadFile.getFilename()) ? "" : onUploadFile.getFilename());
        } else {
            tmpPath = StringUtils.getUploadObjectName()
                    .concat(TextUtils.isEmpty(onUploadFile.getFilename()) ? "" : onUploadFile.getFilename());
        }
        // The source is chosen in order: bytes, then File, then path. The upload methods here only
        // ever set the path.
        if (onUploadFile.getBytes() != null) {
            put = new PutObjectRequest(ossUploadModel.getBucketName(), tmpPath, onUploadFile.getBytes());
        } else if (onUploadFile.getFile() != null) {
            put = new PutObjectRequest(ossUploadModel.getBucketName(), tmpPath, onUploadFile.getFile().getPath());
        } else if (onUploadFile.getFilePath() != null) {
            put = new PutObjectRequest(ossUploadModel.getBucketName(), tmpPath, onUploadFile.getFilePath());
        }
        if (put == null) {
            return;
        }
        put.setProgressCallback(this);
        // Remembered so callbacks can compare it by identity and ignore results from earlier,
        // cancelled puts.
        onUploadPut = put;
        // Runs asynchronously. onProgress and then onSuccess or onFailure are called on OSS
        // threads.
        oss.asyncPutObject(put, this);
    }

    /**
     * Cancelling drops the queue and the current file. Callbacks still arriving for an in-flight
     * put are then ignored by onSuccess, onFailure and onProgress, also once a new upload started.
     */
    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
        // Passing false only clears the flag and leaves the queue and current file as they are.
        if (isCancelled) {
            if (uploadFileList != null || uploadFileList.size() > 0) {
                uploadFileList.clear();
            }
            uploadFileList = new ArrayList<>();
            onUploadFile = null;
            onUploadPut = null;
        }
    }

    /**
     * Reuses the client only when the key ID, secret and token all match the stored ones.
     * TextUtils.equals treats two nulls as equal. Otherwise it stores the new values and builds a
     * fresh client.
     */
    private OSS getOss(OssUploadModel ossUploadModel) {
        if (oss != null
                && TextUtils.equals(ossUploadModel.getAccessKeyID(), accessKeyId)
                && TextUtils.equals(ossUploadModel.getAccessKeySecret(), secretKeyId)
                && TextUtils.equals(ossUploadModel.getSecurityToken(), securityToken)) {
            return oss;
        }
        accessKeyId = ossUploadModel.getAccessKeyID();
        secretKeyId = ossUploadModel.getAccessKeySecret();
        securityToken = ossUploadModel.getSecurityToken();

        String endpoint = ossUploadModel.getEndpoint();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Turns on SDK logging each time a client is built.
        OSSLog.enableLog();
        OSSCredentialProvider credentialProvider;
        // With no STS token, the key ID and secret sign requests directly. With a token, the STS
        // provider is used.
        if (TextUtils.isEmpty(securityToken)) {
            credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, secretKeyId);
        } else {
            credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
        }
        // Uses the current file's context. starUpload sets onUploadFile before it calls this
        // method.
        oss = new OSSClient(onUploadFile.getContext(), endpoint, credentialProvider, conf);
        return oss;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // Reposts itself to the main thread so that the queue and current file are only changed
        // there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onSuccess(request, result));
            return;
        }
        try {
            // Results for a cancelled or stale upload or a file without listener or context are
            // ignored.
            if (onUploadFile != null
                    && request == onUploadPut
                    && onUploadFile.getListener() != null
                    && onUploadFile.getContext() != null
                    && !isCancelled) {
                // The cached config is set before any put starts, and its expiry during the put
                // does not undo the upload.
                // Result URL is cdnUrl + "/" + object key, e.g. cdnUrl "C" and key "k" give "C/k".
                String uploadUrl = ossUploadModel.getCdnUrl() + "/" + request.getObjectKey();
                onUploadFile.getListener().complete(CompleteEnum.SUCCEED, uploadUrl);
                // Cleared even when the queue is empty, so the next upload call sees idle and
                // starts at once.
                onUploadFile = null;
                if (uploadFileList.size() > 0) {//如果未上传完成,进行上传
                    starUpload();
                }
            }
        } catch (Exception e) {
            // An exception from the listener is printed and not passed on.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(PutObjectRequest request,
                          ClientException clientException,
                          ServiceException serviceException) {
        // Reposts itself to the main thread, as onSuccess does.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onFailure(request, clientException, serviceException));
            return;
        }
        // A cancelled or stale put has no file to report to.
        if (onUploadFile == null || request != onUploadPut) {
            return;
        }
        // Reports FAIL without a message. The OSS exceptions are not passed on.
        onUploadFile.getListener().complete(CompleteEnum.FAIL, null);
        // As after a success, the queue moves on to the next file.
        onUploadFile = null;
        if (uploadFileList.size() > 0) {
            starUpload();
        }
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Reposts itself to the main thread, as onSuccess does.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onProgress(request, currentSize, totalSize));
            return;
        }
        if (onUploadFile != null && request == onUploadPut && !isCancelled) {
            long currentTimeMillis = System.currentTimeMillis();
            // Reports only if more than 30 ms have passed. For example, after a report at 1000 a
            // call at 1020 is skipped and one at 1031 is reported.
            if ((currentTimeMillis - recordTime) > intervalTime) {//限制进度回调频率
                // Reports the fraction done as a float. For example, 512 of 2048 bytes gives 0.25.
                // A total of 0 gives NaN or Infinity.
                onUploadFile.getListener().progress(currentSize / (float) totalSize);
                recordTime = currentTimeMillis;
            }
        }
    }

    /**
     * Asks the server for an OSS config using the app's token. The answer arrives in
     * onSuccess(BaseResponse) or onFail. It reads the current file's context, so onUploadFile must
     * be set.
     */
    private void getUploadToken() {
        new HttpRequest<>().with(onUploadFile.getContext())
                .setApiCode("Common/getOssConfig")
                .addParam("token", App.getToken())
                .setListener(this)
                .start(new OssResponse());
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // A response without a model is ignored. No retry is started and the head stays queued.
        OssUploadModel responseModel = ((OssResponse) response).getModel();
        if (responseModel == null) {
            return;
        }
        tokenRetryCount = 0;
        // Stamps the fetch time so the ten-minute check in getUploadModel starts from now.
        responseModel.setTokenTime(System.currentTimeMillis());
        ossUploadModel = responseModel;
        // Runs again to start the file that has been waiting at the head of the queue.
        starUpload();
    }

    @Override
    public void onFail(String errorMsg, BaseResponse response) {
        // Up to three retries after the first failure, four requests in all; none once a cancel
        // has cleared the current file. Then the file fails and leaves the queue, and the next
        // one starts.
        if (tokenRetryCount < 3 && onUploadFile != null) {
            getUploadToken();
            tokenRetryCount++;
        } else {
            tokenRetryCount = 0;
            if (onUploadFile != null) {
                if (onUploadFile.getListener() != null) {
                    // Passes on the server's message when there is a response.
                    onUploadFile.getListener().complete(CompleteEnum.FAIL, response != null ? response.message : null);
                }
                // The file still sits at the head, because starUpload only removes it once a
                // config is ready.
                uploadFileList.remove(onUploadFile);
                onUploadFile = null;
                if (uploadFileList.size() > 0) {
                    starUpload();
                }
            }
        }
    }

    /**
     * Returns the cached config while it is younger than ten minutes. For example, a config
     * fetched 9 minutes ago is reused, while one fetched 10 or more minutes ago starts a fetch,
     * and null is returned so that starUpload stops and waits.
     */
    private OssUploadModel getUploadModel() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ossUploadModel != null
                && currentTimeMillis - ossUploadModel.getTokenTime() < tokenOverDue) {
            return ossUploadModel;
        }
        getUploadToken();
        return null;
    }

    /**
     * One queued upload: its source (a path, a File or bytes), its type, an optional filename, a
     * listener and a context.
     */
    class UploadFile {
        private Context context;
        private String filePath;
        private File file;
        private byte[] bytes;
        private Handler handler;
        private int fileType;
        private String filename;
        private UploadFileListener listener;

        public UploadFile(Context context, String filePath, UploadFileListener listener, Handler handler,
                          int fileType, String filename) {
            this.context = context;
            this.filePath = filePath;
            this.listener = listener;
            this.handler = handler;
            this.fileType = fileType;
            this.filename = filename;
        }

        /**
         * Leaves filename null, so the object key is the type prefix alone.
         */
        public UploadFile(Context context, File file, UploadFileListener listener, Handler handler, int fileType) {
            this.context = context;
            this.file = file;
            this.listener = listener;
            this.handler = handler;
            this.fileType = fileType;
        }

        /**
         * Leaves fileType at 0, which starUpload turns into the generic key prefix.
         */
        public UploadFile(Context context, byte[] bytes, UploadFileListener listener, Handler handler) {
            this.context = context;
            this.bytes = bytes;
            this.listener = listener;
            this.handler = handler;
        }


        public int getFileType() {
            return fileType;
        }

        public Handler getHandler() {
            return handler;
        }

        public Context getContext() {
            return context;
        }

        public String getFilePath() {
            return filePath;
        }

        public File getFile() {
            return file;
        }

        public byte[] getBytes() {
            return bytes;
        }

        public UploadFileListener getListener() {
            return listener;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
