package com.jd.ad.sdk.fetch;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

// Stand-in for the JD ad SDK's HTTP answer (the SDK's core is not served here): its code, its
// body, and the server's clock from its Date header.
public class HttpResponse implements Closeable {
    private final HttpURLConnection connection;
    private final int code;

    public HttpResponse(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        this.code = connection.getResponseCode();
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }

    public Body getBody() {
        return new Body();
    }

    public ServerTime getData() {
        return new ServerTime(connection.getDate());
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    public final class Body {
        public String getText() throws IOException {
            return string();
        }

        public String string() throws IOException {
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        }
    }

    public static final class ServerTime {
        private final long startTime;

        ServerTime(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
