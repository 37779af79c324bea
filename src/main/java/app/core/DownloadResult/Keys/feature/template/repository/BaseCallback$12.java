/*
 * Builds a request by writing a class type, a test status and, when set, a has-test-status value
 * into the JSONObject it receives.
 */
package app.core.DownloadResult.Keys.feature.template.repository;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$12 extends Lambda implements Function1 {
    public final int $classType;
    public final int $hasTestStatus;
    public final long $testStatus;

    /**
     * Arguments arrive as (classType, testStatus, hasTestStatus), which is not the order the
     * fields are declared in.
     */
    public BaseCallback$12(int i, long j, int i2) {
        super(1);
        this.$classType = i;
        this.$testStatus = j;
        this.$hasTestStatus = i2;
    }

    @Override
    public Object invoke(Object responseObj) {
        process((JSONObject) responseObj);
        return Unit.INSTANCE;
    }

    public final void process(JSONObject it) {
        try {
            it.put(StringDecoder.key(""), this.$classType);
            it.put(StringDecoder.key(""), this.$testStatus);
            // A value of -1 means none, so only two entries are added. With 0 or any other value,
            // a third entry is written.
            if (this.$hasTestStatus != -1) {
                it.put(StringDecoder.key(""), this.$hasTestStatus);
            }
        } catch (Throwable e) {
            // A JSONException from any put leaves as an unchecked throw, and entries already
            // written stay in the object.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked JSONException from JSONObject.put unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
