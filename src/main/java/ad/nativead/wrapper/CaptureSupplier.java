/*
 * Builds a SplashAdConfig on demand as a zero-argument Kotlin function: the constructor fixes
 * three strings and a count, and each invoke call combines them with the current AdRequestName
 * title and an ElapsedClock reading taken at that moment.
 */
package ad.nativead.wrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ad.banner.internal.data.source.AdRequestName;

import app.ads.splash.SplashAdConfig;

import app.ads.util.ElapsedClock;

public final class CaptureSupplier extends Lambda<SplashAdConfig> implements Function0<SplashAdConfig> {
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;
    public final Long count;

    @Override
    public final SplashAdConfig invoke() {
        String title = AdRequestName.title();
        String first = this.firstArg;
        String second = this.secondArg;
        String third = this.thirdArg;
        ElapsedClock elapsedClock = ElapsedClock.instance;
        // The clock is read inside invoke rather than at construction, so each call stamps the
        // config with the time of that call.
        long elapsedRealtime = elapsedClock.elapsedRealtime();
        Long count = this.count;
        return new SplashAdConfig(title, first, second, third, elapsedRealtime, count);
    }

    public CaptureSupplier(String firstArg, String secondArg, String thirdArg, Long count) {
        super(0);
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.count = count;
    }
}
