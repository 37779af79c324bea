package app.core.DownloadResult.Keys.ShareDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Fills the order-list request: type, time, signature, token, operator and the page.
public final class OrdersCallback extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final String type;
    public final long time;
    public final String sign;
    public final String token;
    public final String operator;
    public final int from;
    public final int pageSize;

    public OrdersCallback(String type, long time, String sign, String token, String operator, int from, int pageSize) {
        super(1);
        this.type = type;
        this.time = time;
        this.sign = sign;
        this.token = token;
        this.operator = operator;
        this.from = from;
        this.pageSize = pageSize;
    }

    @Override
    public Unit invoke(JSONObject json) {
        try {
            json.put(StringDecoder.INSTANCE(""), type);
            json.put(StringDecoder.INSTANCE(""), time);
            json.put(StringDecoder.INSTANCE(""), sign);
            json.put(StringDecoder.INSTANCE(""), token);
            json.put(StringDecoder.INSTANCE(""), operator);
            json.put(StringDecoder.INSTANCE(""), from);
            json.put(StringDecoder.INSTANCE(""), pageSize);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
