package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

// Stand-in for the ByteDance downloader's open HTTP download connection: the response and its body.
public interface HttpConnection extends HttpResponse {
    InputStream getInputStream() throws IOException;

    default void end() {
        release();
    }
}
