/*
 * Retrofit service with one generic POST that takes the full URL and request body from each
 * caller.
 */
package cn.ralmevia.paper.net.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WallpaperApi {
    @POST
    public Call<String> post(@Url String url, @Body RequestBody body);
}
