package app.adapter.list.bind.ShareDialogFragment;

import org.json.JSONObject;

public final class PutLongStrings extends AdsCoreKt.ads.BaseRouter.LambdaBase implements AdsCoreKt.ads.AdConfig.ExtractListener {
    public final String secondValue;
    public final long timestamp;
    public final String thirdValue;

    @Override
    public Object invoke(Object obj) {
        put((JSONObject) obj);
        return AdsCoreKt.Unit.INSTANCE;
    }

    public PutLongStrings(long timestamp, String secondValue, String thirdValue) {
        this.timestamp = timestamp;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        super(1);
    }

    public final void put(JSONObject target) {
        try {
            target.put(app.adapter.list.bind.Keys.of(""), this.timestamp);
            target.put(app.adapter.list.bind.Keys.of(""), this.secondValue);
            target.put(app.adapter.list.bind.Keys.of(""), this.thirdValue);
            target.put(app.adapter.list.bind.Keys.of(""), Delay.put(Delay.INSTANCE));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
