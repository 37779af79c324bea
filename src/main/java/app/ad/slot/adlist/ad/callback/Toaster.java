/*
 * Receives a loaded order list with two boolean flags, plus a show-state change.
 */
package app.ad.slot.adlist.ad.callback;

import com.filter.camera.lite.utils.VipOrder;

import java.util.List;

import org.json.JSONException;

public interface Toaster {
    /**
     * JSONException is checked, so any caller must catch or declare it.
     */
    void onOrdersLoaded(boolean status, boolean subscribed, List<VipOrder> data) throws JSONException;

    void onShowChanged(boolean isShowing);
}
