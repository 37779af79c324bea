/*
 * Supplies a SplashAdConfig as a zero-argument Kotlin function, combining the four values fixed at
 * construction with BackoffFactory.title() and an ElapsedClock reading.
 */
package ad.nativead.wrapper;

import app.ads.splash.SplashAdConfig;
import app.ads.util.ElapsedClock;
import app.core.util.internal.backoff.BackoffFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheSnapshotLoader extends Lambda<SplashAdConfig> implements Function0<SplashAdConfig> {
    public final String adUnitId;
    public final String host;
    public final String name;
    public final Long timeout;

    public CacheSnapshotLoader(String adUnitId, String host, String name, Long timeout) {
        super(0);
        this.adUnitId = adUnitId;
        this.host = host;
        this.name = name;
        this.timeout = timeout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SplashAdConfig invoke() {
        // The clock is read on each call, not at construction, so repeated invokes yield configs
        // with different readings; timeout passes through unchanged even when null.
        return new SplashAdConfig(BackoffFactory.title(), this.adUnitId, this.host, this.name, ElapsedClock.instance.elapsedRealtime(), this.timeout);
    }
}
