package com.jd.ad.sdk.nativead2;

import com.jd.ad.sdk.model.AdResponse;

// Stand-in for the JD ad SDK's answer hand-over (the SDK's core is not served here): gives a
// template ad's answer to its callback, on the thread it is run on.
public class ResponseRunnable implements Runnable {
    private final NativeAdResponseCallback owner;
    private final AdResponse response;

    public ResponseRunnable(NativeAdResponseCallback owner, AdResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(response);
    }
}
