/*
 * Extends BaseListener with a long progress value and a separate completion notice.
 */
package app.ad.slot.adlist.ad.callback;

import app.base.slot.adlist.listener.BaseListener;

public interface ProgressCallback extends BaseListener {

    void onProgress(long progress);

    void onComplete();
}
