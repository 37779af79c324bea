/*
 * Fills a JSONObject handed to it with values captured at construction, acting as a one-argument
 * Kotlin function. Each invoke call casts its argument and runs fill. Fill writes the stored
 * strings, the extras object, the platform and the current time under keys from StringDecoder.key,
 * then copies each header entry under its own name. JSONObject.put replaces existing values, so a
 * header whose name matches an earlier key overwrites that value.
 */
package app.adapter.list.bind.ShareDialogFragment;

import java.util.Map;

import org.json.JSONObject;

public final class ParamsFiller
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final String val$URL_FORMAT;
    public final String val$appKey;
    public final String val$deviceId;
    public final String val$channel;
    public final String val$token;
    public final JSONObject val$extras;
    public final int val$platform;
    public final Map<String, String> val$headers;

    public ParamsFiller(String urlFormat, String appKey, String deviceId, String channel, String token, JSONObject extras, int platform, Map<String, String> headers) {
        // The arity 1 passed to Lambda matches the single argument invoke accepts.
        super(1);
        this.val$URL_FORMAT = urlFormat;
        this.val$appKey = appKey;
        this.val$deviceId = deviceId;
        this.val$channel = channel;
        this.val$token = token;
        this.val$extras = extras;
        this.val$platform = platform;
        this.val$headers = headers;
    }


    public final void fill(JSONObject json) {
        try {
            json.put(app.adapter.list.bind.StringDecoder.key(""), this.val$URL_FORMAT);
            json.put(app.adapter.list.bind.StringDecoder.key(""), this.val$appKey);
            json.put(app.adapter.list.bind.StringDecoder.key(""), this.val$deviceId);
            json.put(app.adapter.list.bind.StringDecoder.key(""), this.val$channel);
            json.put(app.adapter.list.bind.StringDecoder.key(""), this.val$token);
            // The time is read on every fill call, not at construction, so reusing one instance
            // yields a fresh value each time.
            json.put(app.adapter.list.bind.StringDecoder.key(""), System.currentTimeMillis());
            json.put(app.adapter.list.bind.StringDecoder.key(""), this.val$extras);
            json.put(app.adapter.list.bind.StringDecoder.key(""), this.val$platform);

            for (Map.Entry<String, String> header : this.val$headers.entrySet()) {
                json.put(header.getKey(), header.getValue());
            }

        } catch (Throwable _e) {
            // A JSONException is checked, and this lets it leave without wrapping or a throws
            // clause.
            throw sneakyThrow(_e);
        }
    }

    @Override
    public Object invoke(Object o) {
        // A non-JSONObject argument fails here with ClassCastException before anything is written.
        this.fill((JSONObject) o);
        return kotlin.Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
