package app.base.ui.screen;

import android.app.Activity;

import lib.lifecycle.activity.current.ActivityTracker;

// The screen now in front.
public final class ActivityHolder {
    private ActivityHolder() {
    }

    public static Activity readCacheData() {
        return ActivityTracker.getCurrentActivity();
    }
}
