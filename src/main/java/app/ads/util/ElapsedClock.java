/*
 * Millisecond timing from SystemClock.elapsedRealtime, which counts since boot and ignores
 * wall-clock changes.
 */
package app.ads.util;

import android.os.SystemClock;

public final class ElapsedClock {

    public static final ElapsedClock instance = new ElapsedClock();

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Example: start 1000, now 4500 gives 3500.
     */
    public long elapsedSince(long startElapsedRealtime) {
        return elapsedRealtime() - startElapsedRealtime;
    }
}
