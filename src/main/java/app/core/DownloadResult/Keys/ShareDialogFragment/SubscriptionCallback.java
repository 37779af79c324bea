package app.core.DownloadResult.Keys.ShareDialogFragment;

import com.filter.camera.lite.utils.VipOrder;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Fills the subscription request: time, signature, token, the order and the subscriber's details.
public final class SubscriptionCallback extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final long time;
    public final String sign;
    public final String token;
    public final VipOrder order;
    public final String operator;
    public final String field;
    public final String phone;
    public final int days;
    public final String key;

    public SubscriptionCallback(long time, String sign, String token, VipOrder order, String operator, String field,
                                String phone, int days, String key) {
        super(1);
        this.time = time;
        this.sign = sign;
        this.token = token;
        this.order = order;
        this.operator = operator;
        this.field = field;
        this.phone = phone;
        this.days = days;
        this.key = key;
    }

    @Override
    public Unit invoke(JSONObject json) {
        try {
            json.put(StringDecoder.INSTANCE(""), time);
            json.put(StringDecoder.INSTANCE(""), sign);
            json.put(StringDecoder.INSTANCE(""), token);
            json.put(StringDecoder.INSTANCE(""), order == null ? null : order.getOrderId());
            json.put(StringDecoder.INSTANCE(""), operator);
            json.put(StringDecoder.INSTANCE(""), field);
            json.put(StringDecoder.INSTANCE(""), phone);
            json.put(StringDecoder.INSTANCE(""), days);
            json.put(StringDecoder.INSTANCE(""), key);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
