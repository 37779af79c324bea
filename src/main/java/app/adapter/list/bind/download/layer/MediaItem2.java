/*
 * Stores timing and outcome records for OkHttp calls as a tree. A MediaItem2 owns BaseCallback
 * records, and each BaseCallback owns RendererBean and Callback2 records; the newX methods create
 * a record and append it to its owner's list. Event methods take timestamps from the caller and
 * store either the raw value or its difference from a field set earlier, so events must arrive in
 * order, for example onCallStart before onCallEnd or onFailed. Each MediaItem2 gets an id from one
 * Random seeded with the time at class load. toString prints identity rather than field values.
 */
package app.adapter.list.bind.download.layer;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.AppContextHolder;
import core.common.context.flags.ContextFlags;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class MediaItem2 {

    static {
        app.adapter.list.bind.StringDecoder.load("");
    }

    /**
     * This field is assigned in the second static block below, and every instance draws from it.
     */
    public static final Random random;
    public final List<BaseCallback> callbacks = new ArrayList<>();
    public final long id;
    public boolean finished;
    public int responseCode;
    public IOException exception;
    public HttpUrl url;
    public HttpUrl finalUrl;
    public long startTime, totalTime;

    /**
     * The id is a random long from the shared generator, and the argument does not affect it.
     */
    public MediaItem2(boolean b) {
        id = random.nextLong();
    }

    static {
        random = new Random(System.currentTimeMillis());
    }

    public static String toStr(Object object) {
        // Gives the class name, an at sign and the hash code in hex; a null object throws
        // NullPointerException.
        return object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
    }

    @Override
    public String toString() {
        return toStr(this);
    }

    public void onCallStart(Call call, long timestamp) {
        this.startTime = timestamp;
        this.url = call.request().url();
    }

    public void onResponse(Response response) {
        this.responseCode = response.code();
    }


    public void onCallEnd(Call call, long timestamp) {
        // If onCallStart never ran, startTime is 0 and totalTime equals the raw timestamp.
        this.totalTime = timestamp - startTime;
        this.finished = true;

    }

    public BaseCallback newCallback() {
        final BaseCallback e = new BaseCallback();
        callbacks.add(e);
        return e;
    }

    /**
     * finished stays false here, so a failed call reads as finished only if onCallEnd also runs.
     */
    public void onFailed(IOException ioe, Call call, long timestamp) {
        this.totalTime = timestamp - startTime;
        this.exception = ioe;
    }

    public static class RendererBean {
        public long start;
        public InetSocketAddress address;
        public long connect, secure, dns, ttl;


        @Override
        public String toString() {
            return toStr(this);
        }

        public void setAddress(long timestamp) {
            // setSecure must run first; for example, secure 100 and timestamp 140 give connect 40.
            connect = timestamp - secure;
        }

        public void setStart(long timestamp) {
            start = timestamp;
        }

        public void setDns(long timestamp) {
            // dns is set by setConnect, so that call must come first; dns 50 and timestamp 80 give
            // ttl 30.
            ttl = timestamp - dns;
        }

        public void setSecure(long timestamp) {
            secure = timestamp;
        }

        public void setConnect(long timestamp, InetSocketAddress inetSocketAddress, Proxy proxy) {
            dns = timestamp;
            address = inetSocketAddress;
        }

        public void onEnd(long end) {
        }
    }


    public static class BaseCallback {
        public final List<RendererBean> rendererBeans = new ArrayList<>();
        public final List<Callback2> callback2s = new ArrayList<>();
        /**
         * The flag is read once, when the record is built.
         */
        public final byte flag = ContextFlags.getFlag(AppContextHolder.getContext());

        public long start;
        public long end;

        @Override
        public String toString() {
            return toStr(this);
        }

        public Callback2 newCallback2() {
            final Callback2 e = new Callback2();
            callback2s.add(e);
            return e;
        }

        public void setStart(long timestamp) {
            this.start = timestamp;
        }

        public RendererBean newRendererBean() {
            final RendererBean e = new RendererBean();
            rendererBeans.add(e);
            return e;
        }

        public void setEnd(long end) {
            // end stores the elapsed time since setStart; start 1000 and end 1250 store 250.
            end -= start;
            this.end = end;
        }

    }

    static public class Callback2 {
        public long startElapsed;
        public long ttl;
        public long duration;
        public long fetchEnd;
        public long callStart;
        public long requestStart;
        public long fetchStart;
        public long connectStart;
        public long secureStart;
        public long responseStart;
        public long requestEnd;
        public long connectEnd;
        public long secureEnd;
        public long responseEnd;

        {
            // The field defaults to elapsed realtime at construction, and setStartElapsed can
            // overwrite it.
            startElapsed = SystemClock.elapsedRealtime();
        }

        @Override
        public String toString() {
            return toStr(this);
        }

        public void setFetch(long requestStart, long endTime) {
            this.requestStart = requestStart;
            this.fetchEnd = endTime;

            // duration runs from connectStart to fetchEnd; connectStart 200 and endTime 500 give
            // 300.
            this.duration = fetchEnd - connectStart;
        }

        public void setConnectStart(long timestamp) {
            this.connectStart = timestamp;
        }

        public void setDnsStart(long timestamp) {
            this.fetchStart = timestamp;
            Math.max(responseStart, secureStart);
        }

        public void setRequest(long requestEndTime, long responseStart) {
            this.requestEnd = requestEndTime;
            this.responseStart = responseStart;
            // connectEnd must already be set; connectEnd 300 and responseStart 420 give ttl 120.
            this.ttl = responseStart - connectEnd;
        }

        public void setSecureStart(long timestamp, Request request) {
            this.secureStart = timestamp;
            final long timestamp2 = timestamp - callStart;
            // responseEnd holds this timestamp minus callStart; callStart 1000 and timestamp 1030
            // store 30.
            this.responseEnd = timestamp2;
        }

        public void setCallStart(long timestamp) {
            this.callStart = timestamp;
        }

        public void setStartElapsed(long timestamp) {
            this.startElapsed = timestamp;
        }

        public void setSecureEnd(Response response, long timestamp) {
            // The value is relative to fetchStart, which setDnsStart sets.
            this.secureEnd = timestamp - fetchStart;
            response.code();
        }

        public void setConnectEnd(long timestamp) {
            this.connectEnd = timestamp;
        }

        public void onEnd(long timestamp) {

        }
    }


}
