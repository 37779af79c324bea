/*
 * Supplies a BannerAdConfig as a zero-argument Kotlin function, combining the four values fixed at
 * construction with BackoffFactory.title() and an ElapsedClock reading.
 */
package ad.nativead.wrapper;

import app.ad.nativead.data.banner.BannerAdConfig;
import app.ads.util.ElapsedClock;
import app.core.util.internal.backoff.BackoffFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheSnapshotProvider extends Lambda<BannerAdConfig> implements Function0<BannerAdConfig> {
    public final String adUnitId;
    public final String host;
    public final String name;
    public final Long timeout;

    public CacheSnapshotProvider(String adUnitId, String host, String name, Long timeout) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, matching Function0.
        super(0);
        this.adUnitId = adUnitId;
        this.host = host;
        this.name = name;
        this.timeout = timeout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final BannerAdConfig invoke() {
        // A fresh ElapsedClock reading is taken on each call, so every BannerAdConfig carries the
        // reading from when it was built.
        return new BannerAdConfig(BackoffFactory.title(), this.adUnitId, this.host, this.name, ElapsedClock.instance.elapsedRealtime(), this.timeout);
    }
}
