/*
 * Extends BaseCallback, so implementers handle onLoad and onError plus one order-result
 * notification.
 */
package app.ad.slot.adlist.ad.callback;

import com.filter.camera.lite.utils.VipOrder;

public interface ResourceIds extends BaseCallback {
    /**
     * Price and currency arrive as strings, and state is an int.
     */
    void onOrderResult(VipOrder order, String id, String price, String currency, int state, String message);
}
