/*
 * Runs download requests through OkHttp and adapts each response to the downloader's
 * DefaultHttpRequest interface. One specially named request header is not sent; instead it carries
 * an IP address, and the request then uses a client whose DNS resolves the URL's host to that IP.
 * Those pinned clients are cached per host and IP pair; without an IP, or on any error, the shared
 * factory client is used. Response bodies are transparently gzip-decoded when the content-encoding
 * header matches.
 */
package com.ss.android.socialbase.downloader.impls;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.model.NamePair;
import com.ss.android.socialbase.downloader.network.DefaultHttpRequest;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;
import com.ss.android.socialbase.downloader.utils.BoundedCache;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.adapter.list.bind.StringDecoder;

public class OkHttpDownloadService implements IDownloadHttpService {
    /**
     * Keyed by host joined to the pinned IP. All reads and writes synchronize on this cache
     * object.
     */
    public final BoundedCache<String, OkHttpClient> clientCache = new BoundedCache<>(4, 8);

    /**
     * Returns the factory's shared client when the URL has no host, the IP is empty, or building
     * throws, so callers only see null if the factory itself has none.
     */
    private OkHttpClient getClientForHost(final String url, final String ip) {
        OkHttpClient client = null;
        try {
            Uri uri = Uri.parse(url);
            final String host = uri.getHost();
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(ip)) {
                return DownloadConnectionFactory.getOkHttpClient();
            }
            final String cacheKey = host + StringDecoder.jpegQuality("") + ip;
            synchronized(clientCache) {
                client = clientCache.get(cacheKey);
                if (client != null) {
                    return client;
                }
            }
            OkHttpClient.Builder builder = DownloadConnectionFactory.getOkHttpClientBuilder();
            // Resolve the request's host to the given IP, everything else through the system DNS
            builder.dns(new Dns() {
                @Override
                public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                    // Only the exact host from the request URL is pinned; redirects to other hosts
                    // go through system DNS. getByName on an IP literal parses it without a
                    // lookup.
                    if (TextUtils.equals(host, hostname)) {
                        return Collections.singletonList(InetAddress.getByName(ip));
                    }
                    return Dns.SYSTEM.lookup(hostname);
                }
            });
            client = builder.build();
            synchronized(clientCache) {
                clientCache.put(cacheKey, client);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (client == null) {
            client = DownloadConnectionFactory.getOkHttpClient();
        }
        return client;
    }

    @Override
    public HttpConnection downloadWithConnection(int downloadId, String url, List<NamePair> header) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        String configIp = null;
        if (null != header && header.size() > 0) {
            for (NamePair namePair : header) {
                String key = namePair.getName();
                // Only the first pair with a non-null value under this name supplies the IP; later
                // pairs with the same name fall through and are sent as ordinary headers.
                if (configIp == null && StringDecoder.jpegQuality("").equals(key)) {
                    configIp = namePair.getValue();
                    // 尝试更换Ip
                } else {
                    // Values are passed through escapeNonPrintable before OkHttp sees them.
                    builder.addHeader(key, DownloadUtils.escapeNonPrintable(namePair.getValue()));
                }
            }
        }
        OkHttpClient client = null;
        // An empty IP value is treated like no IP and uses the default client.
        if (!TextUtils.isEmpty(configIp)) {
            client = getClientForHost(url, configIp);
        } else {
            client = DownloadConnectionFactory.getOkHttpClient();
        }
        // Only the default client can be null here, since getClientForHost always falls back to
        // it.
        if (client == null) {
            throw new IOException(StringDecoder.jpegQuality(""));
        }
        final Request request = builder.build();
        final Call call = client.newCall(request);
        // Blocks until the response headers arrive; HTTP error statuses still return a response,
        // so callers must check getStatusCode.
        final Response response = call.execute();
        if (null == response) {
            throw new IOException(StringDecoder.jpegQuality(""));
        }
        final ResponseBody body = response.body();
        if (body != null) {
            InputStream inputStream = body.byteStream();
            String contentEncoding = response.header(StringDecoder.jpegQuality(""));
            // The GZIPInputStream constructor reads the gzip header at once, so a body that is not
            // really gzip fails here with an IOException.
            if (contentEncoding != null && StringDecoder.jpegQuality("").equalsIgnoreCase(contentEncoding) && !(inputStream instanceof GZIPInputStream)) {
                inputStream = new GZIPInputStream(inputStream);
            }
            final InputStream decodedStream = inputStream;
            return new DefaultHttpRequest() {
                @Override
                public InputStream getInputStream() throws IOException {
                    return decodedStream;
                }

                @Override
                public String getHeader(String str) {
                    return response.header(str);
                }

                @Override
                public int getStatusCode() throws IOException {
                    return response.code();
                }

                @Override
                public void cancel() {
                    // Cancels at most once; an already cancelled call is left alone.
                    if (call != null && !call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public void release() {
                    // Closes the body before cancelling the call, and swallows any error, so
                    // release is safe to call after cancel or twice.
                    try {
                        if (body != null) {
                            body.close();
                        }
                        if (call != null && !call.isCanceled()) {
                            call.cancel();
                        }
                    } catch (Throwable e) {
                    }
                }

                @Override
                public String getExtraInfo() {
                    return "";
                }
            };
        }
        return null;
    }
}
