/*
 * Times each phase of an OkHttp call for a metrics record. Every callback reads
 * SystemClock.elapsedRealtime(), moves a stage counter through advance(), and writes the stamp
 * into a MediaItem2 tree. The tree holds one record per call, with connection timings opened at
 * callStart and after a released connection. Under those sit phase timings for DNS, TCP connect
 * and TLS, and stream timings for request and response headers and bodies. The current timing
 * objects live in fields shared between callbacks, so a callback that uses one relies on an
 * earlier event having created it. When the call ends or fails, the record is handed to
 * MetricsReporter.
 */
package app.adapter.list.bind.metrics.layer;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import ads.layer.Callback2.Callback2.CallUrl;

/**
 * All state is in plain instance fields that each callback reads and replaces, so an instance
 * carries the timings of one call.
 */
public class CallMetricsListener extends EventListener {

    /**
     * Root record for the call; it is final, so reopened connections and exchanges are added under
     * it rather than replacing it.
     */
    public final MediaItem2 callMetrics;

    // 跟开始的 SystemClock.elapsedRealtime() 一个时钟系统
    public MediaItem2.ConnectionTiming connectionTiming;
    /**
     * Timing of the current DNS, connect and TLS attempt; null until dnsStart, or until
     * connectStart when no lookup happens.
     */
    public MediaItem2.PhaseTiming phaseTiming;
    /**
     * Timing of the current exchange; created in connectionAcquired and replaced by advance() when
     * another request goes out after a full response body.
     */
    public MediaItem2.StreamTiming streamTiming;

    /**
     * Last stage passed to advance(); it is 0 before callStart, which matches none of the STAGE
     * constants.
     */
    public int stage;

    static {
        app.adapter.list.bind.StringDecoder.decode("");
    }

    public CallMetricsListener(int requestId, boolean verboseLog) {
        this.callMetrics = new MediaItem2(verboseLog);
    }

    @Override public void callStart(Call call) {
        super.callStart(call);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_CALL_START);
        this.callMetrics.startCall(call, stamp);
        // Opened here because dnsStart and connectStart call newPhaseTiming() on it; without it
        // those callbacks would hit a null field.
        this.connectionTiming = this.callMetrics.newConnectionTiming();
    }

    @Override public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        long stamp = SystemClock.elapsedRealtime();
        // Checked before advance() overwrites stage: if the failure came while a lookup was
        // running, the DNS phase is closed with the failure time so it is not left without an end.
        if (this.stage == STAGE_DNS_START) this.phaseTiming.dnsEnd(stamp);
        this.advance(STAGE_CALL_FAILED);
        this.callMetrics.failCall(ioe, call, stamp);
        // Failed calls are reported just like finished ones, after failCall has been given the
        // exception.
        bindMetrics(this.callMetrics);
    }

    @Override public void callEnd(Call call) {
        super.callEnd(call);
        final long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_CALL_END);
        this.callMetrics.endCall(call, stamp);
        bindMetrics(this.callMetrics);
    }

    @Override public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // The URL is read from the call at the lookup step; an empty result leaves callMetrics.url
        // null.
        this.captureUrl(call);

        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_DNS_START);
        // Each lookup starts a new phase record under the current connection timing.
        this.phaseTiming = this.connectionTiming.newPhaseTiming();
        this.phaseTiming.dnsStart(stamp);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_DNS_END);
        this.phaseTiming.dnsEnd(stamp);
    }

    @Override public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_CONNECTING);
        if (this.phaseTiming == null) this.phaseTiming = this.connectionTiming.newPhaseTiming(); // no DNS lookup for an IP address
        this.phaseTiming.connectStart(stamp, inetSocketAddress, proxy);
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_TLS);
        this.phaseTiming.secureConnectStart(stamp);
    }

    @Override public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_TLS_END);
        this.phaseTiming.secureConnectEnd(stamp);
    }

    @Override public void connectFailed(Call call, InetSocketAddress inetSocketAddress,
                                        Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long stamp = SystemClock.elapsedRealtime();
        // A failed attempt still gets a connect end, stamped with the failure time.
        this.phaseTiming.connectEnd(stamp);
        this.advance(STAGE_CONNECT_FAILED);
    }

    @Override public void connectionAcquired(Call call, Connection conn) {
        super.connectionAcquired(call, conn);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_CONNECTED);
        this.connectionTiming.acquired(stamp);
        // Each acquired connection gets a new stream record, and the connection and the stream
        // share the same acquire stamp.
        this.streamTiming = this.connectionTiming.newStreamTiming();
        this.streamTiming.connectionAcquired(stamp);
    }

    @Override public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                                     Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_CONNECTED_END);
        this.phaseTiming.connectEnd(stamp);
    }

    @Override public void connectionReleased(Call call, Connection conn) {
        super.connectionReleased(call, conn);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_CONNECT_RELEASED);
        // Release is stamped on both the connection and its current stream.
        this.connectionTiming.released(stamp);
        this.streamTiming.connectionReleased(stamp);
    }

    @Override public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_SEND_HEADERS);
        this.streamTiming.requestHeadersStart(stamp);
    }

    @Override public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_SEND_HEADERS_END);
        this.streamTiming.requestHeadersEnd(stamp, request);
    }

    @Override public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_SEND_BODY);
        this.streamTiming.requestBodyStart(stamp);
    }

    @Override public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_SEND_BODY_END);
        this.streamTiming.requestBodyEnd(byteCount, stamp);
    }

    @Override public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_RECEIVE_HEADERS);
        this.streamTiming.responseHeadersStart(stamp);
    }

    @Override public void responseHeadersEnd(Call call, final Response response) {
        super.responseHeadersEnd(call, response);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_RECEIVE_HEADERS_END);
        // Response details are copied into the call record before the stream's header timing is
        // closed.
        this.callMetrics.captureResponse(response);
        this.streamTiming.responseHeadersEnd(response, stamp);
    }

    @Override public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_RECEIVE_BODY);
        this.streamTiming.responseBodyStart(stamp);
    }

    @Override public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        long stamp = SystemClock.elapsedRealtime();
        this.advance(STAGE_RECEIVE_BODY_END);
        this.streamTiming.responseBodyEnd(byteCount, stamp);
    }

    /**
     * Static so any holder of a MediaItem2 can report it; it only forwards to
     * MetricsReporter.report.
     */
    public static void bindMetrics(MediaItem2 metrics) {
        MetricsReporter.report(metrics);
    }

    public final void captureUrl(final Call call) {
        String url = CallUrl.getUrl(call);
        // An empty or missing URL becomes null; any other value goes through HttpUrl.get, which
        // throws IllegalArgumentException if it cannot parse it.
        if (TextUtils.isEmpty(url)) this.callMetrics.url = null;
        else this.callMetrics.url = HttpUrl.get(url);
    }

    // A stage going backwards means the call moved on to a new connection or a new exchange
    public final void advance(int stage) {
        // Example: a call whose connection was released (0x12) and that then starts a lookup
        // (0x02) is on a new connection, so a fresh connection timing is opened and later phases
        // attach to it.
        if (stage < this.stage && this.stage == STAGE_CONNECT_RELEASED && stage == STAGE_DNS_START) {
            this.connectionTiming = this.callMetrics.newConnectionTiming();
        } else if (stage < this.stage && this.stage == STAGE_RECEIVE_BODY_END && stage == STAGE_SEND_HEADERS) {
            this.streamTiming = this.connectionTiming.newStreamTiming();
        }
        // Every other move, forward or backward, only updates stage, so the existing timing
        // objects keep receiving stamps.
        this.stage = stage;
    }

    /**
     * Values rise in event order, and advance() compares them to spot a call starting over.
     */
    private static final int STAGE_CALL_START = 0x01;
    private static final int STAGE_DNS_START = 0x02;
    private static final int STAGE_DNS_END = 0x03;
    private static final int STAGE_CONNECTING = 0x04;
    private static final int STAGE_TLS = 0x05;
    private static final int STAGE_TLS_END = 0x06;
    private static final int STAGE_CONNECT_FAILED = 0x07;
    /**
     * Numbered above STAGE_CONNECTED_END because OkHttp reports connectEnd before
     * connectionAcquired, so the values follow the event order rather than the declaration order.
     */
    private static final int STAGE_CONNECTED = 0x09;
    private static final int STAGE_CONNECTED_END = 0x08;
    private static final int STAGE_SEND_HEADERS = 0x0A;
    private static final int STAGE_SEND_HEADERS_END = 0x0B;
    private static final int STAGE_SEND_BODY = 0x0C;
    private static final int STAGE_SEND_BODY_END = 0x0D;
    private static final int STAGE_RECEIVE_HEADERS = 0x0E;
    private static final int STAGE_RECEIVE_HEADERS_END = 0x0F;
    private static final int STAGE_RECEIVE_BODY = 0x10;
    private static final int STAGE_RECEIVE_BODY_END = 0x11;
    private static final int STAGE_CONNECT_RELEASED = 0x12;
    private static final int STAGE_CALL_FAILED = 0x13;
    private static final int STAGE_CALL_END = 0x14;
}
