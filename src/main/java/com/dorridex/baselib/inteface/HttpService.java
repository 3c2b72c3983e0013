/*
 * Declares the Retrofit calls, each a POST whose path is the caller's url placed in unescaped
 * (encoded = true), so slashes in it survive, and whose reply comes back as a raw String. Bodies
 * go as JSON text, as form fields, as nothing, or as multipart parts.
 */
package com.dorridex.baselib.inteface;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface HttpService {

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("{url}")
    Call<String> post(@Path(value = "url", encoded = true) String url, @Body String route);

    @FormUrlEncoded
    @POST("{url}")
    Call<String> getData(@FieldMap Map<String, Object> request, @Path(value = "url", encoded = true) String url);

    @POST("{url}")
    Call<String> getData(@Path(value = "url", encoded = true) String url);

    /**
     * Each array element is sent as its own part.
     */
    @Multipart
    @POST("{url}")
    Call<String> uploadMutileImage(@Path(value = "url", encoded = true) String url, @Part MultipartBody.Part[] image);

    @Multipart
    @POST("{url}")
    Call<String> uploadFile(@Path(value = "url", encoded = true) String url, @PartMap Map<String, String> partMap,
                            @Part MultipartBody.Part file);

}
