package lib.lifecycle.activity.current;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// Keeps the activity that the user sees now, and tells the hooks when an activity starts and stops. The Application
// starts it.
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public interface Hook {
        void onStart(Activity activity);

        void onStop(Activity activity);
    }

    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private static final List<Hook> HOOKS = new ArrayList<>();
    private static Activity current;

    private ActivityTracker() {
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static Activity getCurrentActivity() {
        return current;
    }

    public static void addHook(Hook hook) {
        HOOKS.add(hook);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Hook hook : HOOKS) {
            hook.onStart(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (Hook hook : HOOKS) {
            hook.onStop(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }
}
