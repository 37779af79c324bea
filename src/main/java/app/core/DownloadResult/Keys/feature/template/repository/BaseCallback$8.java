package app.core.DownloadResult.Keys.feature.template.repository;

import org.json.JSONArray;

import app.adapter.list.bind.network.BitmapTransitionView;
import app.core.DownloadResult.Keys.model.Entry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$8 extends Lambda<BitmapTransitionView<Entry>> implements Function1<Object, BitmapTransitionView<Entry>> {
    public static final BaseCallback$8 INSTANCE = new BaseCallback$8();

    public BaseCallback$8() {
        super(1);
    }

    // The list is kept for loadTemplates; its values are recorded.
    @Override
    public final BitmapTransitionView<Entry> invoke(Object result) {
        if (result instanceof JSONArray) {
            BaseCallback.access$saveArray(BaseCallback.INSTANCE, (JSONArray) result);
        }
        return BaseCallback.access$parseArray(BaseCallback.INSTANCE, result, true);
    }
}
