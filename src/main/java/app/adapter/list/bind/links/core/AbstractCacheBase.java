/*
 * Shares a mini-program card to a chat session through the WeChat Open SDK, but only when a stored
 * setting enables it. KEY_TAG registers a share callback whose cid/path method routes into
 * LAST_CLEAN_TIME_KEY. That method reads a stored JSON list, finds the entry for the cid, picks a
 * random title, attaches a thumbnail built by CHARSET_NAME and sends the request. The shared API
 * handle is created lazily by CACHE_KEY_PREFIX on the first send if it was not created earlier.
 */
package app.adapter.list.bind.links.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.AppContextProvider;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.analytics.Listener;
import app.adapter.list.bind.keys.AdConfig;
import app.adapter.list.bind.keys.ShareCallback;
import app.adapter.list.bind.menu.MenuActionListener;
import app.adapter.list.core.util.ScreenUtils;
import app.delegate.AssetLoader;

public class AbstractCacheBase {
    static {
        StringDecoder.INSTANCE("");
    }

    public static final String context = StringDecoder.INSTANCE("");
    public static final String CHARSET_NAME = StringDecoder.INSTANCE("");
    public static final String KEY_TAG = StringDecoder.INSTANCE("");
    public static final String URL_FORMAT = StringDecoder.INSTANCE("");
    public static final String CACHE_KEY_PREFIX = StringDecoder.INSTANCE("");
    public static final String LAST_CLEAN_TIME_KEY = StringDecoder.INSTANCE("");
    /**
     * Shared API handle. It stays null until CACHE_KEY_PREFIX runs, which LAST_CLEAN_TIME_KEY
     * triggers on demand.
     */
    public static IWXAPI LAST_UPDATE_KEY;

    /**
     * Any exception while building or applying the config is swallowed, so a failure leaves
     * sharing unconfigured without stopping the caller's init chain.
     */
    public static void KEY_TAG(Context context) {
        try {
            AdConfig.Builder INSTANCE;
            INSTANCE = AdConfig.URL_FORMAT(context);
            INSTANCE.CHARSET_NAME(new ShareCallback() {
                @Override
                public boolean CHARSET_NAME(Activity activity) {
                    return new MenuActionListener().LAST_UPDATE_KEY(activity, "", true);
                }

                @Override
                public boolean context(String cid, String path) {
                    // The second argument is handed on as an image file path, and the result
                    // reports whether a request was sent.
                    return AbstractCacheBase.context(cid, path);
                }
            });
            INSTANCE.KEY_TAG(new Listener());
            // Applies the builder once both the callback and the listener are set.
            INSTANCE.INSTANCE();
        } catch (Exception e) {
        }

    }

    public static void CACHE_KEY_PREFIX() {
        // The same stored id is used to create the handle and to register it, and signature
        // checking is on.
        LAST_UPDATE_KEY = WXAPIFactory.createWXAPI(AppContextProvider.URL_FORMAT(),
                LAST_CLEAN_TIME_KEY, true);
        LAST_UPDATE_KEY.registerApp(LAST_CLEAN_TIME_KEY);
    }

    public static boolean LAST_CLEAN_TIME_KEY(String cid, String imgPath) {
        // Feature gate: only a stored value of 1 allows sharing, and the default of 0 means
        // disabled.
        boolean shared = AssetLoader.CACHE_KEY_PREFIX(context, CHARSET_NAME, 0) == 1;
        if (!shared) {
            return false;
        }
        String mediaIdStr = AssetLoader.LAST_UPDATE_KEY(context,
                KEY_TAG, "");
        // Null here, from empty or malformed JSON, falls through to return false.
        HashMap<String, JSONArray> arrayHashMap = URL_FORMAT(mediaIdStr);
        if (arrayHashMap != null && arrayHashMap.containsKey(cid)) {
            JSONArray mediaIdArray = arrayHashMap.get(cid);
            String title = "";
            if (mediaIdArray != null && mediaIdArray.length() != 0) {
                // Picks a uniformly random element, for example an index from 0 to 2 for a length
                // of 3. A missing or empty array leaves the title empty, but the message is still
                // sent.
                title = mediaIdArray.optString(new Random().nextInt(mediaIdArray.length()));
            }
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = StringDecoder.INSTANCE("");
            miniProgramObj.miniprogramType = 0;
            miniProgramObj.userName = AssetLoader.LAST_UPDATE_KEY(context,
                    URL_FORMAT, StringDecoder.INSTANCE(""));
            // Each cid has its own stored path under prefix plus cid. The default is decoded text
            // followed by the cid.
            String path = AssetLoader.LAST_UPDATE_KEY(context,
                    CACHE_KEY_PREFIX + cid, StringDecoder.INSTANCE("") + cid);
            miniProgramObj.path = path;
            miniProgramObj.withShareTicket = true;
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;
            msg.description = "";
            // May be null if the file is missing or cannot be decoded, and the message is sent
            // anyway.
            msg.thumbData = CHARSET_NAME(imgPath);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A millisecond timestamp serves as the transaction id to match responses to requests.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // 调用api接口，发送数据到微信
            if (null == LAST_UPDATE_KEY) {
                CACHE_KEY_PREFIX();
            }
            // True is returned once the request is handed to sendReq, whatever sendReq itself
            // reports.
            LAST_UPDATE_KEY.sendReq(req);
            return true;
        }

        return false;
    }

    public static boolean context(String cid, String imgPath) {
        return LAST_CLEAN_TIME_KEY(cid, imgPath);
    }

    /**
     * Each object's string field becomes a key and its array field the value. Duplicate keys keep
     * the last entry, and a missing array is stored as null. A non-object element throws, so the
     * whole result becomes null.
     */
    public static HashMap<String, JSONArray> URL_FORMAT(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONArray responseArr = new JSONArray(response);
            HashMap<String, JSONArray> result = new HashMap<>();
            for (int i = 0; i < responseArr.length(); i++) {
                JSONObject tmp = responseArr.getJSONObject(i);
                result.put(tmp.optString(StringDecoder.INSTANCE("")),
                        tmp.optJSONArray(StringDecoder.INSTANCE("")));
            }
            return result;
        } catch (JSONException ignore) {
            return null;
        }
    }

    public static byte[] CHARSET_NAME(String imagePath) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass. It returns no bitmap but fills outWidth for the sample size below.
        Bitmap bit = BitmapFactory.decodeFile(imagePath, options);
        int heightScreen = ScreenUtils.LAST_CLEAN_TIME_KEY(AppContextProvider.URL_FORMAT());
        float heightSample = heightScreen / 2f;
        // For example, a 1920 px screen height gives a target of 960, and a width of 3000 gives
        // ceil(3.125) = 4. A width of 0 gives 0, which is clamped to 1.
        int sampleWidth = (int) Math.ceil(options.outWidth / heightSample);
        options.inSampleSize = sampleWidth > 0 ? sampleWidth : 1;
        options.inJustDecodeBounds = false;
        bit = BitmapFactory.decodeFile(imagePath, options);
        if (bit == null) {
            return null;
        }
        ByteArrayOutputStream bmps = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bmps);
        int quality = 90;
        // Uses integer kilobytes, so 128.9 KB already stops the loop. Each pass recompresses at a
        // quality 10 lower, starting from 90.
        while (bmps.toByteArray().length / 1024 > 128) {
            bmps.reset();
            bit.compress(Bitmap.CompressFormat.JPEG, quality, bmps);
            quality -= 10;
        }
        byte[] result = bmps.toByteArray();
        // The bytes were already copied out, so the bitmap is recycled here and must not be used
        // afterwards.
        try {
            bmps.close();
            bit.recycle();
        } catch (Exception e) {
        }
        return result;
    }

}
