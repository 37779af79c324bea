package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

// Stand-in for the ByteDance downloader's HTTP response (its core is not served here). The engine's files come
// from two versions that name the header and status readers differently; each implementation
// gives one pair and the defaults join the names.
public interface HttpResponse {
    default String getResponseHeaderField(String name) {
        return getHeader(name);
    }

    default String getHeader(String name) {
        return getResponseHeaderField(name);
    }

    default String getHeaderField(String name) {
        return getResponseHeaderField(name);
    }

    default int getResponseCode() throws IOException {
        return getStatusCode();
    }

    default int getStatusCode() throws IOException {
        return getResponseCode();
    }

    default void cancel() {
    }

    default void release() {
    }
}
