/*
 * Keeps a shared static list of OkHttp calls so they can be cancelled together, and builds request
 * URLs from locale, city, id and client token. addCall and cancelAll synchronize on the class, so
 * registration and bulk cancellation don't interleave, though the public list field can still be
 * reached directly. buildUrl passes the whole parameter string through encode, so the query is one
 * encoded token appended to the path after two decoded pieces.
 */
package app.weather.api.http;

import android.content.Context;

import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import app.adapter.list.bind.StringDecoder;

import lib.core.util.codec.ClientTokenProvider;
import lib.core.util.codec.CoreHttpConfig;
import lib.core.util.codec.QueryEncoder;

public class CallRegistry {

    /**
     * Shared by all callers; addCall skips duplicates and cancelAll empties it, so an entry lives
     * only until the next bulk cancel.
     */
    public static List<Call> calls = new ArrayList<Call>();

    // Cancels every tracked call that is still running, then empties the list
    public static synchronized void cancelAll() {
        if (calls != null && calls.size() != 0) {
            try {
                for (Call call : calls) {
                    if (call != null && !call.isCanceled()) {
                        call.cancel();
                    }
                }
            } catch (Exception e) {
            } finally {
                // Clearing in finally drops every entry even if a cancel throws midway, so calls
                // after the failing one stay running but are no longer tracked.
                calls.clear();
            }
        }
    }

    public static synchronized void addCall(Call call) {
        if (calls == null) {
            return;
        }
        try {
            // contains compares with equals, so a call registered twice is stored once.
            if (!calls.contains(call)) {
                calls.add(call);
            }
        } catch (Exception e) {
        }
    }

    public static String encode(String input) {
        // The input is encoded with the configured charset, made URL-safe Base64, then URL-encoded
        // again; an unsupported URL encoding yields null instead of an exception.
        String temp = QueryEncoder.toUrlSafeBase64(QueryEncoder.encode(input, CoreHttpConfig.getCharsetName()));
        try {
            return URLEncoder.encode(temp, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }


    public static String buildUrl(final Context context, final String path, final String id, final String interfaced, final CityInfo cityLocation, final BasicModel configs) {
        StringBuilder params = new StringBuilder();
        StringBuilder url = new StringBuilder();
        // Language（区域语言）
        Locale locale = Locale.getDefault();
        // Language and country are joined with a decoded piece between them, e.g. en and US.
        String lang = locale.getLanguage() + StringDecoder.decode("") + locale.getCountry();
        // Area（区域）
        if (cityLocation == null) {
            params.append(StringDecoder.decode(""));
        } else {
            // A zero city id appends a separate decoded parameter instead of the id; a zero
            // latitude or longitude is treated as absent and omitted.
            if (cityLocation.getCityId() == 0) {
                params.append(StringDecoder.decode(""));
            } else {
                params.append(StringDecoder.decode("")).append(cityLocation.getCityId());
            }
            if (cityLocation.getLat() != 0) {
                params.append(StringDecoder.decode("")).append(cityLocation.getLat());
            }
            if (cityLocation.getLon() != 0) {
                params.append(StringDecoder.decode("")).append(cityLocation.getLon());
            }
        }
        // Stays empty when configs or its client id is null, so the token lookup below gets a
        // non-null id.
        String clientId = "";
        if (configs != null && configs.getClientId() != null) {
            clientId = configs.getClientId();
        }
        // The language part is added whatever the city state, including when cityLocation is null.
        params.append(StringDecoder.decode("")).append(lang).append(StringDecoder.decode("")).append(2);
        if (id != null) { // add an id
            // interfaced is appended only together with id; a null interfaced becomes the text
            // null.
            params.append(StringDecoder.decode("")).append(id).append(StringDecoder.decode("")).append(interfaced);
        }
        params.append(StringDecoder.decode(""));
        // The client token goes in before encoding, so it ends up inside the encoded query; if
        // encode returns null the URL ends with the text null.
        String query = encode(params.append(ClientTokenProvider.getInstance().getCloudAttribute(context, clientId, null)).toString());
        url.append(path).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(query);
        return url.toString();
    }
}
