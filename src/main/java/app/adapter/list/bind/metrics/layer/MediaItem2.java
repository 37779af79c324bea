package app.adapter.list.bind.metrics.layer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

// The timings of one HTTP call as its event listener (CallMetricsListener) records them, in elapsed-realtime
// stamps: the call, its connections, their DNS/connect/TLS phases and their request/response streams.
public final class MediaItem2 {
    public final boolean verboseLog;
    public HttpUrl url;
    public String method;
    public long startTime;
    public long endTime;
    public int code = -1;
    public IOException error;
    public final List<ConnectionTiming> connections = new ArrayList<>();

    public MediaItem2(boolean verboseLog) {
        this.verboseLog = verboseLog;
    }

    public void startCall(Call call, long stamp) {
        method = call.request().method();
        startTime = stamp;
    }

    public void failCall(IOException ioe, Call call, long stamp) {
        error = ioe;
        endTime = stamp;
    }

    public void endCall(Call call, long stamp) {
        endTime = stamp;
    }

    public void captureResponse(Response response) {
        code = response.code();
    }

    public ConnectionTiming newConnectionTiming() {
        ConnectionTiming connection = new ConnectionTiming();
        connections.add(connection);
        return connection;
    }

    // One connection: when it was acquired and released, its phases and its streams.
    public static final class ConnectionTiming {
        public long acquired;
        public long released;
        public final List<PhaseTiming> phases = new ArrayList<>();
        public final List<StreamTiming> streams = new ArrayList<>();

        public void acquired(long stamp) {
            acquired = stamp;
        }

        public void released(long stamp) {
            released = stamp;
        }

        public PhaseTiming newPhaseTiming() {
            PhaseTiming phase = new PhaseTiming();
            phases.add(phase);
            return phase;
        }

        public StreamTiming newStreamTiming() {
            StreamTiming stream = new StreamTiming();
            streams.add(stream);
            return stream;
        }
    }

    // The setting-up of one connection: DNS, connect (to which address, through which proxy) and TLS.
    public static final class PhaseTiming {
        public long dnsStart;
        public long dnsEnd;
        public long connectStart;
        public long connectEnd;
        public long secureConnectStart;
        public long secureConnectEnd;
        public InetSocketAddress address;
        public Proxy proxy;

        public void dnsStart(long stamp) {
            dnsStart = stamp;
        }

        public void dnsEnd(long stamp) {
            dnsEnd = stamp;
        }

        public void connectStart(long stamp, InetSocketAddress address, Proxy proxy) {
            connectStart = stamp;
            this.address = address;
            this.proxy = proxy;
        }

        public void connectEnd(long stamp) {
            connectEnd = stamp;
        }

        public void secureConnectStart(long stamp) {
            secureConnectStart = stamp;
        }

        public void secureConnectEnd(long stamp) {
            secureConnectEnd = stamp;
        }
    }

    // One exchange on a connection: its headers and bodies sent and received, and their bytes.
    public static final class StreamTiming {
        public long connectionAcquired;
        public long connectionReleased;
        public long requestHeadersStart;
        public long requestHeadersEnd;
        public long requestBodyStart;
        public long requestBodyEnd;
        public long responseHeadersStart;
        public long responseHeadersEnd;
        public long responseBodyStart;
        public long responseBodyEnd;
        public long bytesOut;
        public long bytesIn;
        public int code = -1;

        public void connectionAcquired(long stamp) {
            connectionAcquired = stamp;
        }

        public void connectionReleased(long stamp) {
            connectionReleased = stamp;
        }

        public void requestHeadersStart(long stamp) {
            requestHeadersStart = stamp;
        }

        public void requestHeadersEnd(long stamp, Request request) {
            requestHeadersEnd = stamp;
        }

        public void requestBodyStart(long stamp) {
            requestBodyStart = stamp;
        }

        public void requestBodyEnd(long byteCount, long stamp) {
            bytesOut = byteCount;
            requestBodyEnd = stamp;
        }

        public void responseHeadersStart(long stamp) {
            responseHeadersStart = stamp;
        }

        public void responseHeadersEnd(Response response, long stamp) {
            code = response.code();
            responseHeadersEnd = stamp;
        }

        public void responseBodyStart(long stamp) {
            responseBodyStart = stamp;
        }

        public void responseBodyEnd(long byteCount, long stamp) {
            bytesIn = byteCount;
            responseBodyEnd = stamp;
        }
    }
}
