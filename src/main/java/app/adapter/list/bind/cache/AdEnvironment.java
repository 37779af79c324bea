package app.adapter.list.bind.cache;

import app.core.base.vip.VipManager;
import app.core.common.feature.analytics.BaseCallback;

// The reward cache's surroundings: whether ads are off (members see none), and its event tracker.
public final class AdEnvironment {
    public static final Settings SETTINGS = new Settings();
    public static final Tracker TRACKER = new Tracker();

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static Tracker getTracker() {
        return TRACKER;
    }

    public static final class Settings {
        public boolean isAdDisabled() {
            return VipManager.INSTANCE.isVip();
        }
    }

    public static final class Tracker {
        public void track(String event, String from, Object extra, Object extra2, String space, String status) {
            BaseCallback.logEvent(event, from, space, status);
        }
    }
}
