package com.dorridex.baselib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.inteface.HttpService;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求：链式设置接口名与参数后 start()（表单 POST）或 upload()（multipart 上传文件）。
 * 结果解析到传入的 response（code 1 为成功），总在主线程回调监听器。
 */
public class HttpRequest<T extends BaseResponse> {

    private static HttpService service;

    private String apiCode;
    private final Map<String, Object> params = new TreeMap<>();
    private final Map<String, String> fileParams = new TreeMap<>();
    private File file;
    private OnNetworkListener<T> listener;

    /**
     * 请求结果回调，均在主线程执行。onFail 的第一个参数是给用户看的提示（response.message）。
     */
    public interface OnNetworkListener<T extends BaseResponse> {
        void onSuccess(T response);

        void onFail(String message, T response);
    }

    private static synchronized HttpService getService() {
        if (service == null) {
            // 单一共享的客户端；代理沿用 JVM 的 ProxySelector（http.proxyHost/http.proxyPort）
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(ApiCst.BASE_API)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(HttpService.class);
        }
        return service;
    }

    /**
     * 发起请求的页面；结果总是回到主线程。
     */
    public HttpRequest<T> with(Context context) {
        return this;
    }

    public HttpRequest<T> setApiCode(String apiCode) {
        this.apiCode = apiCode;
        return this;
    }

    /**
     * 表单参数；值为 null 时不发送。
     */
    public HttpRequest<T> addParam(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public HttpRequest<T> addParams(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * upload() 上传的文件，表单字段名为 file。
     */
    public HttpRequest<T> setFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * upload() 时随文件一起发送的文本字段。
     */
    public HttpRequest<T> addFileParam(String key, Object value) {
        if (key != null && value != null) {
            fileParams.put(key, String.valueOf(value));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <R extends BaseResponse> HttpRequest<R> setListener(OnNetworkListener<R> listener) {
        HttpRequest<R> request = (HttpRequest<R>) this;
        request.listener = listener;
        return request;
    }

    /**
     * 表单 POST 到 ApiCst.BASE_API + apiCode。
     */
    @SuppressWarnings("unchecked")
    public void start(BaseResponse response) {
        LogUtils.d("HttpRequest", apiCode + " " + params);
        Call<String> call = params.isEmpty()
                ? getService().getData(apiCode)
                : getService().getData(params, apiCode);
        call.enqueue(new ResultCallback((T) response));
    }

    /**
     * multipart 上传 setFile 的文件与 addFileParam 的字段。
     */
    @SuppressWarnings("unchecked")
    public void upload(BaseResponse response) {
        LogUtils.d("HttpRequest", apiCode + " upload " + file + " " + fileParams);
        MultipartBody.Part part = null;
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody body = RequestBody.create(
                    MediaType.parse(TextUtils.isEmpty(type) ? "application/octet-stream" : type), file);
            part = MultipartBody.Part.createFormData("file", file.getName(), body);
        }
        getService().uploadFile(apiCode, fileParams, part).enqueue(new ResultCallback((T) response));
    }

    /**
     * 在主线程解析结果并回调；没有监听器时结果被丢弃。
     */
    private void deliver(final T response, final String body, final int httpCode) {
        final OnNetworkListener<T> l = listener;
        if (l == null || response == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                response.parseJson(body, httpCode);
                if (response.returnNo == 1) {
                    l.onSuccess(response);
                } else {
                    l.onFail(response.message, response);
                }
            }
        });
    }

    private class ResultCallback implements Callback<String> {
        private final T response;

        ResultCallback(T response) {
            this.response = response;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> result) {
            // 非 2xx 按 HTTP 状态码处理（BaseResponse 据此给出提示）
            String body = result.isSuccessful() ? result.body() : "";
            deliver(response, body, result.code());
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            LogUtils.e("HttpRequest", apiCode + " failed: " + t);
            deliver(response, "", 500);
        }
    }
}
