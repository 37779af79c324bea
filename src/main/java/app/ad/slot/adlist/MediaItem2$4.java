/*
 * Frame listener that MediaItem2.registerListener sets on EventDispatcher. Both callbacks forward
 * the int code and bundle to StatsReporter.onEvent, and onEvent drops its string argument.
 */
package app.ad.slot.adlist;

import android.os.Bundle;

import app.base.slot.common.stats.StatsReporter;

import core.events.slot.EventDispatcher;

public final class MediaItem2$4 implements EventDispatcher.FrameListener {
    @Override
    public void onStatus(int i, Bundle bundle) {
        StatsReporter.onEvent(i, bundle);
    }

    @Override
    public void onEvent(String str, int i, Bundle bundle) {
        StatsReporter.onEvent(i, bundle);
    }
}
