package app.core.DownloadResult.Keys.feature.template.repository;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$4 extends Lambda implements Function1 {
    public final int $size;
    public final long $page;

    public BaseCallback$4(int i, long j) {
        super(1);
        this.$size = i;
        this.$page = j;
    }

    @Override
    public Object invoke(Object responseObj) {
        process((JSONObject) responseObj);
        return Unit.INSTANCE;
    }

    public final void process(JSONObject it) {
        try {
            it.put(StringDecoder.key(""), this.$size);
            it.put(StringDecoder.key(""), this.$page);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked JSONException from JSONObject.put unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
