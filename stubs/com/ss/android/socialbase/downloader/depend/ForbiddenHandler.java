package com.ss.android.socialbase.downloader.depend;

// Stand-in for the ByteDance downloader's host hook for a forbidden (403) url (its core is not served here): true
// when the host takes it on and hands back other urls.
public interface ForbiddenHandler {
    boolean handleForbidden(ForbiddenRetryCallback callback);
}
