package com.ss.android.socialbase.downloader.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the ByteDance downloader's foreground watcher (its core is not served here):
// counts the app's started activities and tells its listeners when the app comes to the front
// or goes to the back.
public final class AppStatusManager implements Application.ActivityLifecycleCallbacks {
    public interface AppStatusChangeListener {
        void onAppForeground();

        void onAppBackground();
    }

    private static AppStatusManager instance;
    private final List<AppStatusChangeListener> listeners = new ArrayList<>();
    private int started;

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
            Context context = DownloadConnectionFactory.getAppContext();
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public synchronized void registerListener(AppStatusChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (AppStatusChangeListener listener : new ArrayList<>(listeners)) {
                listener.onAppForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            for (AppStatusChangeListener listener : new ArrayList<>(listeners)) {
                listener.onAppBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
