package app.main.download.Keys.ui.screen.callback;

import org.json.JSONArray;

import app.main.download.Keys.model.Payload;
import app.main.download.Keys.result.BitmapTransitionView;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2;

public final class JsonArrayHandler extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2<BitmapTransitionView<Payload>> implements u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<Object, BitmapTransitionView<Payload>> {
    public final static JsonArrayHandler URL_FORMAT = new JsonArrayHandler();

    @Override
    public final BitmapTransitionView<Payload> invoke(Object o) {
        // Non-empty arrays are handed over before the result is built.
        if ((o instanceof JSONArray) && ((JSONArray) o).length() > 0) {
            // Only a JSONArray with at least one element is handed over; null, empty arrays and
            // other types skip this step.
            BaseCallback.pageNodeI(BaseCallback.adView, (JSONArray) o);
        }
        // Always runs, with the original argument, whether or not it was an array.
        return BaseCallback.listener(BaseCallback.adView, o, true);
    }

    public JsonArrayHandler() {
        super(1);
    }
}
