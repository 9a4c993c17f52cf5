/*
 * Retrofit interface whose setData posts regvars as a form-encoded body to the relative path
 * "post" with X-Version and x-location headers; nothing is sent until the Call is executed or
 * enqueued.
 */
package id.gardabex.utils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SqrlPost {
    @FormUrlEncoded
    @POST("post")
    Call<ResponseBody> setData(
            @Header("X-Version") String version,
            @Header("x-location") String location,
            @FieldMap Map<String, String> regvars
    );
}
