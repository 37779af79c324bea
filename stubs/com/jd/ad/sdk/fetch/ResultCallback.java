package com.jd.ad.sdk.fetch;

// Stand-in for the JD ad SDK's request sender contract (the SDK's core is not served here).
public interface ResultCallback {
    HttpResponse execute(AdRequest.AdResponse request) throws Exception;

    void close();
}
