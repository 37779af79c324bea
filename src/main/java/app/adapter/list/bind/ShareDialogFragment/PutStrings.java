/*
 * A Kotlin function that fills a JSONObject with three captured strings, the current time in
 * milliseconds, and a nested JSONObject captured at construction. invoke casts its argument and
 * delegates to put.
 */
package app.adapter.list.bind.ShareDialogFragment;

import org.json.JSONObject;

public final class PutStrings extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String firstValue;
    /**
     * This is the nested value to store, not the object that put writes into.
     */
    public final JSONObject target;
    public final String thirdValue;
    public final String secondValue;

    @Override
    public Object invoke(Object obj) {
        put((JSONObject) obj);
        return kotlin.Unit.INSTANCE;
    }

    public PutStrings(String firstValue, String secondValue, String thirdValue, JSONObject target) {
        super(1);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.target = target;
    }

    public final void put(JSONObject target) {
        try {
            target.put(app.adapter.list.bind.StringDecoder.of(""), firstValue);
            // The time is taken at each call, so repeated invocations write different values.
            target.put(app.adapter.list.bind.StringDecoder.of(""), System.currentTimeMillis());
            target.put(app.adapter.list.bind.StringDecoder.of(""), secondValue);
            target.put(app.adapter.list.bind.StringDecoder.of(""), thirdValue);
            // The field is written here, because the parameter of the same name shadows it.
            target.put(app.adapter.list.bind.StringDecoder.of(""), this.target);
        } catch (Throwable t) {
            // Rethrows the JSONException that put declares without wrapping it, because invoke
            // cannot declare it.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
