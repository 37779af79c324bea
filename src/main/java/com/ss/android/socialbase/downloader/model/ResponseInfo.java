/*
 * Wraps one HTTP response with its URL and status code and reads download metadata from its
 * headers through DownloadUtils helpers. Total length and remaining length are computed on first
 * need and cached in fields, and a cached value of zero or less is computed again on the next
 * call. getRemainingLength depends on isSizeUnknown, which depends on a settings flag and
 * getTotalLength.
 */
package com.ss.android.socialbase.downloader.model;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.SdkSettings;

import java.io.IOException;

import app.adapter.list.bind.StringDecoder;

public class ResponseInfo {

    public final int statusCode;
    /**
     * Cache for getTotalLength; zero or less means not yet known.
     */
    public long totalLength;

    public final String url;

    /**
     * Cache for getRemainingLength; -1 marks an unknown size.
     */
    public long cachedLength;

    public final HttpResponse response;

    /**
     * The status code is read once here; an IOException from getResponseCode propagates to the
     * caller.
     */
    public ResponseInfo(String url, HttpResponse httpResponse) throws IOException {
        this.url = url;
        this.statusCode = httpResponse.getResponseCode();
        this.response = httpResponse;
    }

    public boolean isSuccessful() {
        return DownloadUtils.isOkResponse(this.statusCode);
    }

    /**
     * Combines the status code with a header value through DownloadUtils.isResponseAcceptable.
     */
    public boolean supportsRanges() {
        return DownloadUtils.isResponseAcceptable(this.statusCode,
                this.response.getResponseHeaderField(StringDecoder.decode("")));
    }

    public String getEtag() {
        return this.response.getResponseHeaderField(StringDecoder.decode(""));
    }

    public String getLastModified() {
        return this.response.getResponseHeaderField(StringDecoder.decode(""));
    }

    public String getFileName() {
        return DownloadUtils.getHeaderValue(this.response, StringDecoder.decode(""));
    }

    /**
     * Falls back to a second header when the first is null or empty.
     */
    public String getFinalFileName() {
        String headerValue = DownloadUtils.getHeaderValue(this.response, StringDecoder.decode(""));
        if (TextUtils.isEmpty(headerValue)) {
            return DownloadUtils.getHeaderValue(this.response, StringDecoder.decode(""));
        }
        return headerValue;
    }

    public String getMimeType() {
        return DownloadUtils.getHeaderValue(this.response, StringDecoder.decode(""));
    }

    /**
     * A length that parses as 0 or less is not kept, so every call parses the response again.
     */
    public long getTotalLength() {
        if (this.totalLength <= 0) {
            this.totalLength = DownloadUtils.getContentLength(this.response);
        }
        return this.totalLength;
    }

    /**
     * With setting 8 enabled, the answer comes from the response itself; otherwise from the parsed
     * total length.
     */
    public boolean isSizeUnknown() {
        if (SdkSettings.isEnabled(8)) {
            return DownloadUtils.isLengthUnknown(this.response);
        }
        return DownloadUtils.isUnknownLength(getTotalLength());
    }

    /**
     * An unknown size stores -1, which is still <= 0, so the check reruns on every call. A known
     * size takes DownloadUtils.parseSecondLong of the value getFileName returns, and an empty
     * value leaves the cache at 0.
     */
    public long getRemainingLength() {
        if (this.cachedLength <= 0) {
            if (!isSizeUnknown()) {
                String fileName = getFileName();
                if (!TextUtils.isEmpty(fileName)) {
                    this.cachedLength = DownloadUtils.parseSecondLong(fileName);
                }
            } else {
                this.cachedLength = -1;
            }
        }
        return this.cachedLength;
    }

    /**
     * Parses the header value that getMimeType returns.
     */
    public long getContentRangeLength() {
        return DownloadUtils.parseFirstNumber(getMimeType());
    }

    public String getCacheControl() {
        return DownloadUtils.getHeaderValue(this.response, "Cache-Control");
    }

    // The seconds the response may be kept, from its cache control.
    public long getMaxAge() {
        return DownloadUtils.parseFirstNumber(getCacheControl());
    }
}
