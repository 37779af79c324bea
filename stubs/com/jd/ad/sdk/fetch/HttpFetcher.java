package com.jd.ad.sdk.fetch;

// Stand-in for the JD ad SDK's http sender (the SDK's core is not served here): sends the request
// on the calling thread; closing it lets the last answer's connection go.
public class HttpFetcher implements ResultCallback {
    private HttpResponse last;

    @Override
    public HttpResponse execute(AdRequest.AdResponse request) throws Exception {
        last = request.call();
        return last;
    }

    @Override
    public void close() {
        if (last != null) {
            last.close();
            last = null;
        }
    }
}
