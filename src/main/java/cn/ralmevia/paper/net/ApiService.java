/*
 * Builds JSON request bodies for wallpaper-list and category queries and posts them through a
 * WallpaperApi created once from the signed Retrofit client. A single lazily built instance is
 * shared through Companion.getInstance. Each method returns a Retrofit Call that has not run yet,
 * so the caller must execute or enqueue it.
 */
package cn.ralmevia.paper.net;

import app.net.api.SignedApiClient;
import cn.ralmevia.paper.net.api.WallpaperApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class ApiService {

    public static final Companion Companion = new Companion();

    /**
     * The first getValue builds the service under a lock, and later calls reuse that same
     * instance.
     */
    public static final Lazy<ApiService> KEY_TAG = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiService::new);

    public final WallpaperApi api;
    
    public ApiService() {
        this.api = SignedApiClient.Holder.getInstance().getRetrofit()
                .create(WallpaperApi.class);
    }
    
    /**
     * Example: page 2, pageSize 20, type 5 sends pageParam {pageIndex 2, pageSize 20}, categoryId
     * 5 and greatest 0.
     */
    public final Call<String> getWallpapers(int page, int pageSize, int type, boolean income) throws JSONException{
        JSONObject _p = new JSONObject();
        JSONObject pageParam = new JSONObject();
        pageParam.put("pageIndex", page);
        pageParam.put("pageSize", pageSize);
        _p.put("pageParam", pageParam);
        // -1 sends no category filter; 0 asks for the "greatest" list
        if (-1 != type) {
            if (type > 0) {
                _p.put("categoryId", type);
            }
            // greatest is 1 only when type is 0, so negative types other than -1 send only
            // greatest 0.
            _p.put("greatest", type == 0 ? 1 : 0);
        }
        return api.post(income
                        ? "https://api.example/api/incomeshow/getIncomeShowList"
                        : "https://api.example/api/wallpaper/getWallpaperList",
                RequestBody.create(_p.toString(), MediaType.get("application/json;charset=utf-8")));
    }
    
    public final Call<String> getCategory(int type) throws JSONException {
        JSONObject _p = new JSONObject();
        _p.put("type", type);
        return api.post("https://api.example/api/category/getCategory",
                RequestBody.create(_p.toString(), MediaType.get("application/json;charset=utf-8")));
    }
    
    public static final class Companion {

        public Companion() {
        }

        public final ApiService getInstance() {
            return KEY_TAG.getValue();
        }
    }
}
