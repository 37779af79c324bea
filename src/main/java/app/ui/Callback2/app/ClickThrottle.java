package app.ui.Callback2.app;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Sets a click listener that passes on one click per interval and drops the clicks in between.
public final class ClickThrottle {
    private ClickThrottle() {
    }

    public static final long DEFAULT_INTERVAL = 500L;

    // Kotlin's default-argument form: bit 1 of mask leaves the interval at its default.
    public static void bindAds(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object unused) {
        postDelayed(view, (mask & 1) != 0 ? DEFAULT_INTERVAL : interval, onClick);
    }

    public static void postDelayed(View view, long interval, Function1<? super View, Unit> onClick) {
        final long[] last = {Long.MIN_VALUE};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (last[0] == Long.MIN_VALUE || now - last[0] >= interval) {
                last[0] = now;
                onClick.invoke(v);
            }
        });
    }
}
