package com.jd.ad.sdk.fetch;

import java.io.IOException;
import java.io.OutputStream;

// Stand-in for the JD ad SDK's request body contract (the SDK's core is not served here).
public interface ContentBody {
    String getContentType();

    long getContentLength();

    void writeTo(OutputStream out) throws IOException;
}
