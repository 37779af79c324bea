/*
 * Wraps one header request for a URL. connect opens a connection through
 * DownloadConnectionFactory, copies a fixed list of six header names into a map, and records the
 * status code, the completion time and whether the status is 2xx. The lock, the loading flag and
 * notifyAll let another thread block in waitForResult until connect finishes. Once headers exist,
 * header reads come from the copied map rather than the live connection. isValid compares the
 * completion time against ConnectionHelper.cacheMaxAgeMillis.
 */
package com.ss.android.socialbase.downloader.network.connection;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.model.NamePair;
import com.ss.android.socialbase.downloader.network.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;

public class ConnectionHolder implements HttpResponse {

    /**
     * connect copies only these names, so once headers is set any other name yields null from
     * getResponseHeaderField.
     */
    public static final ArrayList<String> headerNames = new ArrayList<>(6);

    /**
     * 请求地址
     */
    public final String url;
    public List<NamePair> chunks;
    /**
     * 状态码是否为2xx
     */
    public boolean success;
    /**
     * 获取到的状态码
     */
    public int statusCode;
    /**
     * 请求完成的时间
     */
    public long timeMillis;
    public final long maxAgeMillis;
    /**
     * 是否在获取数据
     */
    public boolean loading;
    /**
     * 线程同步锁
     */
    public final Object lock = new Object();
    /**
     * Stays null until a connection is created; a non-null map makes connect return at once and
     * makes getResponseHeaderField read from it.
     */
    public Map<String, String> headers = null;
    public HttpResponse connection;

    static {
        headerNames.add(StringDecoder.jpegQuality(""));
        headerNames.add(StringDecoder.jpegQuality(""));
        headerNames.add(StringDecoder.jpegQuality(""));
        headerNames.add(StringDecoder.jpegQuality(""));
        headerNames.add(StringDecoder.jpegQuality(""));
        headerNames.add(StringDecoder.jpegQuality(""));
    }

    public ConnectionHolder(String url, List<NamePair> chunks, long maxAgeMillis) {
        this.url = url;
        this.chunks = chunks;
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * 发起请求并记录响应头和状态码
     */
    public void connect() throws Exception {
        // Once headers are set, further calls return immediately, so a holder that has connected
        // never issues the request again.
        if (headers != null) {
            return;
        }

        try{
            loading = true;
            connection = DownloadConnectionFactory.createConnection(url, chunks);
        } finally {
            // The finally block clears loading and wakes waiters even when createConnection
            // throws, so waitForResult cannot stay blocked on a failed request; in that case
            // headers stays null and success stays false.
            synchronized (lock) {
                if (connection != null) {
                    headers = new HashMap<>();
                    copyHeaders(connection, headers);
                    statusCode = connection.getResponseCode();
                    timeMillis = System.currentTimeMillis();
                    success = isSuccessCode(statusCode);
                }
                loading = false;
                lock.notifyAll();
            }
        }
    }

    private void copyHeaders(HttpResponse connection, Map<String, String> m) {
        if (connection == null || m == null) {
            return;
        }
        for (String n : headerNames) {
            m.put(n, connection.getResponseHeaderField(n));
        }
    }

    /**
     * Codes 200 through 299 count as success: 204 passes, while 301 and 404 do not.
     */
    public boolean isSuccessCode(int code) {
        return code >= 200 && code < 300;
    }

    @Override
    public String getResponseHeaderField(String name) {
        if (headers != null) {
            return headers.get(name);
        }
        if (connection != null) {
            return connection.getResponseHeaderField(name);
        }
        return null;
    }

    @Override
    public int getResponseCode() throws IOException {
        // Returns the recorded code, which stays 0 until connect has obtained a connection.
        return statusCode;
    }

    @Override
    public void release() {
        if (connection != null) {
            connection.release();
        }
    }

    public void waitForResult() throws InterruptedException {
        synchronized (lock) {
            // Returns at once if no request is in progress or the headers are already in; because
            // the check runs under the lock, the notifyAll from connect cannot slip in between the
            // check and the wait.
            if (!loading  || headers != null) {
                return;
            }
            lock.wait();
        }
    }

    /**
     * 返回是否获取成功
     */
    public boolean isSuccessful() {
        return success;
    }

    public boolean isValid() {
        // With the default 300000 ms, a holder finished 200000 ms ago is valid and one finished
        // 300000 ms ago is not; a holder that never connected keeps timeMillis 0, so the
        // difference is the full current epoch time.
        return System.currentTimeMillis() - timeMillis < ConnectionHelper.cacheMaxAgeMillis;
    }

    /**
     * 判断是否加载中
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * 返回Chunk
     */
    public List<NamePair> getChunks() {
        return chunks;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
