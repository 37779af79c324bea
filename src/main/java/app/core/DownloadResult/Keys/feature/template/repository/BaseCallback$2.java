package app.core.DownloadResult.Keys.feature.template.repository;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$2 extends Lambda implements Function1 {
    public final String $id;

    public BaseCallback$2(String str) {
        super(1);
        this.$id = str;
    }

    @Override
    public Object invoke(Object responseObj) {
        process((JSONObject) responseObj);
        return Unit.INSTANCE;
    }

    public final void process(JSONObject it) {
        try {
            it.put(StringDecoder.key(""), this.$id);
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
