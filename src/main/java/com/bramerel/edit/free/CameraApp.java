package com.bramerel.edit.free;

import android.app.Application;
import android.content.Context;

import app.AppContextHolder;
import app.report.bugly.Callback2;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.device.AppContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lib.lifecycle.activity.current.ActivityTracker;

import lockscreen.LockerManager;

import org.lorvaria.mediation.baidu.BaiduInitializer;

import sdk.core.common.util.callback.InitListener;

// The application: fills the one app-context holder and starts what the start-up helpers set going.
public final class CameraApp extends Application {
    public static final Companion Companion = new Companion(null);
    private static CameraApp instance;

    public static final Context getGlobalContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.init(this);
        ActivityTracker.init(this);
        new BaiduInitializer().initialize(this, null);
        AppContext.init(this);
        JadYunSdk.register(this);
        Callback2.init(this);
        LockerManager.INSTANCE.init(this, new InitListener() { });
        app.DownloadResult.Keys.links.startup.BaseRouter.AppContextHolder.INSTANCE(this);
        app.ImageLoader.ImageLoader.BaseAction.BaseCallback.init(this);
        app.ad.slot.adlist.MediaItem2 frame = new app.ad.slot.adlist.MediaItem2();
        frame.init(this);
        frame.initAll(this);
        frame.initAds(this);
        frame.initWithCallback(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CameraApp getInstance() {
            return instance;
        }

        public final CameraApp INSTANCE() {
            return instance;
        }

        public final CameraApp getApp() {
            return instance;
        }

        public final CameraApp instance() {
            return instance;
        }

        public final CameraApp getContext() {
            return instance;
        }
    }
}
