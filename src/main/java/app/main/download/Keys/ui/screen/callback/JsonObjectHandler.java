package app.main.download.Keys.ui.screen.callback;

import org.json.JSONObject;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8592u984cu86f2u5ccbu9011u7e72u7b30_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2;

public final class JsonObjectHandler extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2 implements u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2 {
    /**
     * One shared instance; it holds no per-call state.
     */
    public static final JsonObjectHandler URL_FORMAT = new JsonObjectHandler();

    @Override
    public Object invoke(Object o) {
        // The cast fails with ClassCastException for any non-JSONObject argument; null passes the
        // cast and reaches handle.
        handle((JSONObject) o);
        return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
    }

    public JsonObjectHandler() {
        super(1);
    }

    // Accepts the object and does nothing with it.
    public final void handle(JSONObject object) {

    }
}
