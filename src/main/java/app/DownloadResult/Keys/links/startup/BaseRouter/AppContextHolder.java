/*
 * Builds a CurlParams configuration for the application and hands it to CrashReporter. The
 * anonymous subclass supplies the channel id and app name from ChannelInfo and the server URL from
 * ServerConfig. Two callbacks are attached with adView before CrashReporter.INSTANCE is called, so
 * they are in place when the reporter starts. The first callback reports a throwable and returns
 * getConfigString only when it comes from a non-main thread and both its message and top stack
 * frame match decoded strings. In every other case it returns getPlatformKey.
 */
package app.DownloadResult.Keys.links.startup.BaseRouter;

import android.app.Application;
import android.os.Looper;

import com.qq.e.R;

import app.report.Keys.handler.callback.CrashCallback;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.api.ServerConfig;

import core.app.Keys.Callback2;
import core.app.Keys.CrashReporter;
import core.app.Keys.CurlParams;
import core.app.Keys.ResourceIds;
import core.channel.Keys.ChannelInfo;

public class AppContextHolder {
    static {
        // Runs the decoder once when the class loads and discards its result.
        StringDecoder.INSTANCE("");
    }

    public static void INSTANCE(Application app) {
        CurlParams curlParams = new CurlParams(app, app.getString(R.string.app_name), StringDecoder.INSTANCE(""), 1, true) {

            @Override
            public String getChannelId() {
                return ChannelInfo.getChannelId();
            }

            @Override
            public String getServerUrl() {
                return ServerConfig.getBaseUrl();
            }

            @Override
            public String INSTANCE() {
                return ChannelInfo.getAppName();
            }
        };

        curlParams.adView(new Callback2() {
            // Reports and handles matching exceptions raised off the main thread
            @Override
            public Callback2.Lambda KEY_TAG(Thread thread, Throwable throwable) {
                // A thread with no Looper gets null here, which also counts as off the main
                // thread.
                if (Looper.myLooper()!= Looper.getMainLooper()){
                    String msg = throwable.getMessage();
                    // A null message skips the check entirely and falls through to the default
                    // result.
                    if ((msg!=null)&&(msg.contains(StringDecoder.INSTANCE(""))||msg.contains(StringDecoder.INSTANCE("")))){
                        StackTraceElement[] stackTrace = throwable.getStackTrace();
                        // An empty stack trace has no top frame to test, so it is not reported.
                        if (stackTrace.length > 0) {
                            if (stackTrace[0].toString().contains(StringDecoder.INSTANCE(""))) {
                                INSTANCE(throwable);
                                return Lambda.getConfigString;
                            }
                        }
                    }
                }
                // Main-thread throwables and any non-matching ones all end up here.
                return Lambda.getPlatformKey;
            }

            public final void INSTANCE(Throwable throwable) {
                CrashReporter.report(throwable);
            }

            // Left empty, so this callback does nothing on this path.
            @Override
            public void INSTANCE(ResourceIds fileActivator, Thread th, Throwable throwable) {

            }
        });

        curlParams.adView(new CrashCallback());
        // Called last, after both callbacks are registered on curlParams.
        CrashReporter.INSTANCE(app,curlParams);
    }

}
