/*
 * Issues an HTTP HEAD request with the shared OkHttp client and exposes only the status code,
 * headers and cancellation of the result. Header values are escaped the same way as for downloads.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.model.NamePair;
import com.ss.android.socialbase.downloader.network.HttpHeadProvider;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.SdkSettings;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.adapter.list.bind.StringDecoder;

public class OkHttpHeadFetcher implements HttpHeadProvider {
    @Override
    public HttpResponse fetchHeaders(String url, List<NamePair> headers) throws IOException {
        OkHttpClient client = DownloadConnectionFactory.getOkHttpClient();
        // No fallback client here: without the shared client the request fails with an
        // IOException.
        if (client == null) {
            throw new IOException(StringDecoder.jpegQuality(""));
        }
        Request.Builder builder = new Request.Builder().url(url).head();
        if (headers != null && headers.size() > 0) {
            for (NamePair header : headers) {
                builder.addHeader(header.getName(), DownloadUtils.escapeNonPrintable(header.getValue()));
            }
        }
        final Call call = client.newCall(builder.build());
        final Response response = call.execute();
        if (null == response) {
            throw new IOException(StringDecoder.jpegQuality(""));
        } else if (SdkSettings.isFeatureEnabled(2097152)) {
            response.close();
        }
        return new HttpResponse() {
            @Override
            public String getHeader(String name) {
                return response.header(name);
            }

            @Override
            public int getStatusCode() throws IOException {
                return response.code();
            }

            @Override
            public void cancel() {
                // Cancelling only has an effect while the call is still running, so after the
                // response has arrived it is effectively a no-op.
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            }
        };
    }
}
