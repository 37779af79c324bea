/*
 * Sends one HTTP request, described through a fluent builder, on an OkHttp client and reports the
 * outcome to a Listener on the main thread. Callers call builder() to get a Toaster, set its url,
 * method, body, listener, converter and hooks, then call build() to get this task back and call
 * execute(). A client interceptor lets each Hook rewrite the outgoing Request and see the
 * Response, and retries after a socket timeout under an AtomicInteger that onResponse resets.
 * Missing network, call failures and decoded responses are also logged to the Analytics tracker
 * when one exists, and each enqueued Call is kept weakly in a static map keyed by URL path.
 */
package app.net.http.task;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import lib.utils.common.util.NetworkUtils;
import app.net.http.Analytics;
import app.net.http.task.core.Callback2;
import app.net.http.task.core.Hook;
import app.net.http.task.core.Intent;
import app.net.http.task.core.Listener;
import app.net.http.task.core.Task;
import app.adapter.list.bind.StringDecoder;

public class Continuation extends RequestTask<RequestBody> {
    /**
     * Main-looper Handler, created on the first callback that arrives off the main thread and
     * reused after that to post listener calls.
     */
    public Handler CACHE_KEY_PREFIX;
    /**
     * Request description set by builder(); execute(), the interceptor and both callbacks read it,
     * so builder() must be called before execute().
     */
    public Callback2<RequestBody> URL_FORMAT;

    /**
     * Default charset for decoding a response body when its Content-Type names no charset or that
     * charset cannot be resolved.
     */
    public final Charset INSTANCE = Charset.forName(StringDecoder.jpegQuality(""));
    /**
     * Timeout retry counter shared by every request made through this instance: the interceptor
     * increments it and onResponse sets it back to 0. Starting from 0, the first loop check reads
     * 0 (< 1) and allows one retry; the next check reads 1 and ends the loop.
     */
    public AtomicInteger LAST_CLEAN_TIME_KEY = new AtomicInteger(0);

    public Context context;
    public OkHttpClient KEY_TAG;
    /**
     * Static map from URL path to the last Call enqueued for that path; a later request to the
     * same path replaces the entry, and the weak reference does not keep a finished Call alive.
     */
    public static HashMap<String, WeakReference<Call>> LAST_UPDATE_KEY;

    static {
        StringDecoder.jpegQuality("");
    }

    /**
     * Double-checked lazy creation of the static map, locked on the class so that two threads
     * racing here create only one map.
     */
    public static void initMap() {
        if (LAST_UPDATE_KEY == null) {
            synchronized (Continuation.class) {
                if (LAST_UPDATE_KEY == null) {
                    LAST_UPDATE_KEY = new HashMap<>();
                }
            }
        }
    }

    public Continuation(Context context) {
        // Keeps the application context, so the Context passed in is not retained by this task.
        this.context = context.getApplicationContext();
        // One client per instance: 10 s connect timeout, 30 s read and write timeouts, OkHttp
        // connection retry on, DNS resolved through Ipv4FirstDns.
        KEY_TAG = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .retryOnConnectionFailure(true)// 失败重试
                .dns(new Ipv4FirstDns())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // With no request description or no hooks, the request goes out unchanged
                        // at the end of this method.
                        Request request = chain.request();
                        if (URL_FORMAT != null) {
                            List<Hook> hooks = URL_FORMAT.hooks;
                            if (hooks != null) {
                                try {
                                    // Hooks run in list order, each receiving the previous result;
                                    // a null return keeps the prior request. For hooks A then B,
                                    // if A returns r1 and B returns null, r1 is sent.
                                    for (Hook hook : hooks) {
                                        Request request1 = (Request) hook.apply(request);
                                        if (request1 != null) {
                                            request = request1;
                                        }
                                    }
                                    // Every hook gets the response, then the list is cleared so
                                    // these hooks do not run again for a later request on the same
                                    // builder.
                                    Response response = chain.proceed(request);
                                    for (Hook hook : URL_FORMAT.hooks) {
                                        hook.handle(response);
                                    }
                                    URL_FORMAT.hooks.clear();
                                    return response;
                                } catch (SocketTimeoutException e) {
                                    // retried below
                                } catch (Exception e) {
                                    // Any other exception, from a hook or from the network, falls
                                    // back to sending the request as rewritten so far with no hook
                                    // handling; an exception from this call goes up to OkHttp and
                                    // ends in onFailure.
                                    return chain.proceed(request);
                                }
                                // after a timeout, retry while the shared counter allows it
                                while (LAST_CLEAN_TIME_KEY.getAndAdd(1) < 1) {
                                    try {
                                        Response response = chain.proceed(request);
                                        for (Hook hook : URL_FORMAT.hooks) {
                                            hook.handle(response);
                                        }
                                        URL_FORMAT.hooks.clear();
                                        return response;
                                    } catch (SocketTimeoutException e) {
                                        // checked again by the loop condition
                                    } catch (Exception e) {
                                        return chain.proceed(request);
                                    }
                                }
                                // Once the counter allows no further retry, one last plain attempt
                                // is made; a timeout here propagates to onFailure.
                                return chain.proceed(request);
                            }
                        }
                        return chain.proceed(request);
                    }
                })
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates hostname checking to the platform default verifier.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);   // 使用默认主机名检查
                    }
                })
                .build();
    }

    @Override
    public void execute() {
        // Without network no request is built; hooks, analytics and the listener are told directly
        // on the calling thread.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (Analytics.instance.getTracker() != null) {
                Bundle bundle = new Bundle();
                String url = URL_FORMAT.url;
                bundle.putString(StringDecoder.jpegQuality(""), url);
                String errorMsg = StringDecoder.jpegQuality("");
                bundle.putString(StringDecoder.jpegQuality(""), errorMsg);
                Analytics.instance.getTracker().log(67244149, bundle);
            }

            for (Hook hook : URL_FORMAT.hooks) {
                try {
                    // Hooks receive null because there is no response; each hook's exception is
                    // swallowed so the remaining hooks still run.
                    hook.handle(null);
                } catch (Exception e) {
                    continue;
                }
            }
            URL_FORMAT.hooks.clear();

            if (URL_FORMAT.listener != null) {
                // Error code -4114 is reported, followed by onFinish, before returning.
                URL_FORMAT.listener.onError(-4114, StringDecoder.jpegQuality(""));
                URL_FORMAT.listener.onFinish();
            }
            return;
        }

        Request.Builder builder = new Request.Builder()
                .url(URL_FORMAT.url);
        // Method 34 builds a GET and 17 a POST with the stored body; any other value leaves the
        // builder's default method, which is GET.
        switch (URL_FORMAT.method) {
            case 34:
                builder = builder.get();
                break;
            case 17:
                builder = builder.post(URL_FORMAT.body);
                break;
        }

        if (URL_FORMAT.listener != null) {
            // onStart runs on the caller's thread before the call is enqueued.
            URL_FORMAT.listener.onStart();
        }

        // enqueue runs the call on OkHttp's dispatcher thread, so the callbacks below usually
        // arrive off the main thread.
        Call call = KEY_TAG.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Listener calls are made directly on the main thread or else posted to it through
                // the shared Handler; failures report -4113 with the exception message.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    if (URL_FORMAT.listener != null) {
                        URL_FORMAT.listener.onError(-4113, e.getMessage());
                        URL_FORMAT.listener.onFinish();
                    }
                } else {
                    if (CACHE_KEY_PREFIX == null) {
                        CACHE_KEY_PREFIX = new Handler(Looper.getMainLooper());
                    }
                    CACHE_KEY_PREFIX.post(new Runnable() {
                        @Override
                        public void run() {
                            if (URL_FORMAT.listener != null) {
                                URL_FORMAT.listener.onError(-4113, e.getMessage());
                                URL_FORMAT.listener.onFinish();
                            }
                        }
                    });
                }

                // Failure analytics record the URL together with the exception message.
                if (Analytics.instance.getTracker() != null) {
                    Bundle bundle = new Bundle();
                    String url = URL_FORMAT.url;
                    bundle.putString(StringDecoder.jpegQuality(""), url);
                    String errorMsg = e.getMessage();
                    bundle.putString(StringDecoder.jpegQuality(""), errorMsg);
                    Analytics.instance.getTracker().log(67244149, bundle);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Reset on any response, whatever its HTTP status, so the next timeout again gets
                // a retry; the body is handed on without checking the status.
                LAST_CLEAN_TIME_KEY.set(0);

                ResponseBody body = response.body();
                final String content;

                // Uses the charset from Content-Type if present, else INSTANCE. For "text/plain;
                // charset=ISO-8859-1" the body is decoded as ISO-8859-1; for "application/json" it
                // uses INSTANCE, and an unsupported name also keeps INSTANCE.
                MediaType contentType = body.contentType();
                Charset charset = INSTANCE;
                if (contentType != null) {
                    try {
                        charset = contentType.charset(INSTANCE);
                    } catch (Exception e) {
                        // ignore
                    }
                }

                try {
                    // bytes() reads the whole body into memory; if reading or decoding throws,
                    // -4113 and onFinish are reported on this thread and no analytics are logged.
                    content = new String(body.bytes(), charset.name());
                } catch (Exception e) {
                    if (URL_FORMAT.listener != null) {
                        URL_FORMAT.listener.onError(-4113, e.getMessage());
                        URL_FORMAT.listener.onFinish();
                    }
                    return;
                }

                // With a converter, onSuccess gets convert(false, content) instead of the raw
                // text; an ApiException from it becomes onError with its own code and message, and
                // onFinish follows in both cases.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    if (URL_FORMAT.listener != null) {
                        try {
                            if (URL_FORMAT.converter == null) {
                                URL_FORMAT.listener.onSuccess(content);
                            } else {
                                URL_FORMAT.listener.onSuccess(URL_FORMAT.converter.convert(false, content));
                            }
                        } catch (ApiException e) {
                            URL_FORMAT.listener.onError(e.getCode(), e.getMessage());
                        }
                        URL_FORMAT.listener.onFinish();
                    }
                } else {
                    if (CACHE_KEY_PREFIX == null) {
                        CACHE_KEY_PREFIX = new Handler(Looper.getMainLooper());
                    }
                    CACHE_KEY_PREFIX.post(new Runnable() {
                        @Override
                        public void run() {

                            if (URL_FORMAT.listener != null) {
                                try {
                                    if (URL_FORMAT.converter == null) {
                                        URL_FORMAT.listener.onSuccess(content);
                                    } else {
                                        URL_FORMAT.listener.onSuccess(URL_FORMAT.converter.convert(false, content));
                                    }
                                } catch (ApiException e) {
                                    URL_FORMAT.listener.onError(e.getCode(), e.getMessage());
                                }
                                URL_FORMAT.listener.onFinish();
                            }
                        }
                    });
                }

                if (Analytics.instance.getTracker() != null) {
                    Bundle bundle = new Bundle();
                    String url = URL_FORMAT.url;
                    bundle.putString(StringDecoder.jpegQuality(""), url);
                    String errorMsg = StringDecoder.jpegQuality("");
                    bundle.putString(StringDecoder.jpegQuality(""), errorMsg);
                    Analytics.instance.getTracker().log(67244149, bundle);
                }
            }
        });

        // The Call is recorded after enqueueing, and only when the parsed URL has a path.
        initMap();
        Uri uri = Uri.parse(URL_FORMAT.url);
        String path = uri.getPath();
        if (path != null) {
            LAST_UPDATE_KEY.put(path, new WeakReference<>(call));
        }
    }

    /**
     * Each call creates a new Toaster bound to this task and replaces the previous request
     * description.
     */
    @Override
    public Callback2<RequestBody> builder() {
        URL_FORMAT = new Toaster(this);
        return URL_FORMAT;
    }


    /**
     * Fluent setters that each return the same instance; build() returns the host task so the
     * caller can then call execute(). The overridden interface methods delegate to the matching
     * setters.
     */
    public static class Toaster extends Callback2<RequestBody> {
        public Toaster(Task host) {
            super(host);
        }

        @Override
        public Task build() {
            return host;
        }

        public Toaster setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Toaster setMethod(int method) {
            this.method = method;
            return this;
        }

        public Toaster setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public Callback2<RequestBody> url(String url) {
            setUrl(url);
            return this;
        }

        @Override
        public Callback2<RequestBody> converter(Intent intent) {
            this.converter = intent;
            return this;
        }

        @Override
        public Callback2<RequestBody> body(Object body) {
            // The body must be a RequestBody; any other object fails the cast with
            // ClassCastException.
            setBody((RequestBody) body);
            return this;
        }

        @Override
        public Callback2<RequestBody> listener(Listener listener) {
            setListener(listener);
            return this;
        }

        public Toaster setBody(RequestBody body) {
            this.body = body;
            return this;
        }

        @Override
        public Callback2<RequestBody> method(int method) {
            setMethod(method);
            return this;
        }

        @Override
        public Callback2<RequestBody> hook(Hook hook) {
            // Null hooks are ignored; the list is created on the first real hook, so it stays null
            // if none are added, which the interceptor checks for.
            if (hook == null) {
                return this;
            }
            if (hooks == null) {
                hooks = new ArrayList<>();
            }
            hooks.add(hook);
            return this;
        }
    }
}
