/*
 * A one-argument function object that returns BaseCallback.listener's view for the shared
 * BaseCallback.adView, the raw input and the flag true. When the input is a JSONArray with at
 * least one element, that array is first passed to BaseCallback.pageNodeI, so that call always
 * comes before listener.
 */
package app.main.download.Keys.ui.screen.callback;

import org.json.JSONArray;

import app.main.download.Keys.model.Payload;
import app.adapter.list.bind.network.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonArrayHandler extends Lambda<BitmapTransitionView<Payload>> implements Function1<Object, BitmapTransitionView<Payload>> {
    public final static JsonArrayHandler URL_FORMAT = new JsonArrayHandler();

    @Override
    public final BitmapTransitionView<Payload> invoke(Object o) {
        // Non-empty arrays are handed over before the result is built.
        if ((o instanceof JSONArray) && ((JSONArray) o).length() > 0) {
            BaseCallback.pageNodeI(BaseCallback.adView, (JSONArray) o);
        }
        // Reached for every input, including null, non-array values and empty arrays; for example,
        // an empty JSONArray skips pageNodeI and comes straight here.
        return BaseCallback.listener(BaseCallback.adView, o, true);
    }

    public JsonArrayHandler() {
        super(1);
    }
}
