/*
 * Holds five values given at construction and, when invoked on a JSONObject, writes them into it
 * along with the current Unix time in seconds and a fresh random UUID, then returns Unit. Key
 * names come from StringDecoder.decode, and any exception from put is rethrown unchecked.
 */
package app.ads.image.dialog.fragment;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonFieldFiller extends Lambda implements Function1 {
    public final int count;
    public final String text;
    public final JSONArray list;
    public final String title;
    public final String body;

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a JSONObject fails this cast with ClassCastException.
        fillJson((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void fillJson(JSONObject it) {
        try {
            it.put(StringDecoder.decode(""), count);
            it.put(StringDecoder.decode(""), text);
            // Integer division truncates milliseconds to whole seconds, e.g. 5123 becomes 5.
            it.put(StringDecoder.decode(""), System.currentTimeMillis() / 1000);
            // A new UUID is generated on every call, so repeated invocations write distinct
            // values.
            it.put(StringDecoder.decode(""), UUID.randomUUID().toString());
            it.put(StringDecoder.decode(""), list);
            it.put(StringDecoder.decode(""), title);
            it.put(StringDecoder.decode(""), body);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public JsonFieldFiller(int count, String text, JSONArray list, String title, String body) {
        super(1);
        this.count = count;
        this.text = text;
        this.list = list;
        this.title = title;
        this.body = body;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
