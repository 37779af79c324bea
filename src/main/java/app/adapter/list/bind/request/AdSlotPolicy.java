package app.adapter.list.bind.request;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import app.adapter.list.bind.ads.config.BaseCallback;

// The native-ad slots' cooldown: a slot asks for an ad again only once its interval (the ad
// config's, see BaseCallback.getIntervalMillis) has passed since its last request.
public final class AdSlotPolicy {
    public static final Companion Companion = new Companion();
    private static final AdSlotPolicy PREFIX = new AdSlotPolicy();

    private final Map<Integer, Long> lastRequest = new HashMap<>();

    public synchronized boolean flagD(int slot) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastRequest.get(slot);
        if (last != null && now - last < BaseCallback.getInstance().getIntervalMillis(slot)) {
            return false;
        }
        lastRequest.put(slot, now);
        return true;
    }

    public static final class Companion {
        public AdSlotPolicy getPrefix() {
            return PREFIX;
        }
    }
}
