/*
 * Callback with two argument-less notifications, onLoad and onError, carrying no data.
 */
package app.ad.slot.adlist.ad.callback;

public interface BaseCallback {

    void onLoad();

    void onError();
}
