package com.jd.ad.sdk.fetch;

// Stand-in for the JD ad SDK's https sender (the SDK's core is not served here): the same
// sender; the system checks the server's certificate.
public class HttpsFetcher extends HttpFetcher {
}
