package app.base.slot.common.stats;

import android.os.Bundle;

// Stand-in for the frame's statistics reporter (analytics, not served): events are dropped.
public final class StatsReporter {
    private StatsReporter() {
    }

    public static void onEvent(int status, Bundle bundle) {
    }
}
