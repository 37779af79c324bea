/*
 * Runs one request on whichever thread calls run, using the handler picked by the BaseFetcher
 * constructor. It reports the outcome to an optional Callback2 listener, which must be set before
 * run to receive it. Failures map to codes: 20002 when no handler was chosen, 20003 when execute
 * returns null, and 20004 when it throws. Otherwise onSuccess gets the response, and any existing
 * handler is closed in finally.
 */
package com.jd.ad.sdk.fetch;

import com.jd.ad.sdk.device.Logger;

import app.adapter.list.bind.StringDecoder;

public class FetchTask extends BaseFetcher implements Runnable {

    public Callback2 listener;

    public FetchTask(AdRequest.AdResponse request) {
        super(request);
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            if (handler == null) {
                if (listener != null) {
                    listener.onError(20002, StringDecoder.jpegQuality(""));
                }
                return;
            }

            HttpResponse response = this.handler.execute(request);
            if (response == null) {
                if (listener != null) {
                    listener.onError(20003, StringDecoder.jpegQuality(""));
                }
            } else {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(20004, e.getMessage());
            }
        } finally {
            // Close errors are only logged at debug level, so they cannot replace the result
            // already sent to the listener.
            try {
                if (handler != null) {
                    this.handler.close();
                }
            } catch (Exception e) {
                Logger.debug(StringDecoder.jpegQuality(""), e.getMessage());
            }
        }
    }

    /**
     * 请求结果回调
     */
    public interface Callback2 {

        /**
         * 成功结果
         */
        void onSuccess(HttpResponse response);

        /**
         * 失败结果
         */
        void onError(int code, String message);

    }

}
