package app.adapter.list.bind.ShareDialogFragment;

import org.json.JSONObject;

public final class PutStrings extends AdsCoreKt.ads.BaseRouter.LambdaBase implements AdsCoreKt.ads.AdConfig.ExtractListener {
    public final String firstValue;
    public final JSONObject target;
    public final String thirdValue;
    public final String secondValue;

    @Override
    public Object invoke(Object obj) {
        put((JSONObject) obj);
        return AdsCoreKt.Unit.INSTANCE;
    }

    public PutStrings(String firstValue, String secondValue, String thirdValue, JSONObject target) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.target = target;
        super(1);
    }

    public final void put(JSONObject target) {
        try {
            target.put(app.adapter.list.bind.Keys.of(""), firstValue);
            target.put(app.adapter.list.bind.Keys.of(""), System.currentTimeMillis());
            target.put(app.adapter.list.bind.Keys.of(""), secondValue);
            target.put(app.adapter.list.bind.Keys.of(""), thirdValue);
            target.put(app.adapter.list.bind.Keys.of(""), this.target);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
