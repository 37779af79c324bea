/*
 * Builds a RequestConfig on demand as a zero-argument Kotlin function: the constructor stores the
 * XML string, ad type, config id, source and pair group id, and every invoke call adds the current
 * AdRequestName title and an elapsed-time reading taken fresh for that call.
 */
package ad.nativead.wrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ad.banner.internal.data.source.AdRequestName;

import app.ads.util.ElapsedClock;

import app.network.request.RequestConfig;
import ad.core.nativead.wrapper.request.Source;

public final class CaptureSupplierAlt extends Lambda<RequestConfig> implements Function0<RequestConfig> {
    public final Source $adSource;
    public final String $adType;
    public final String $configId;
    public final Long $pairGroupId;
    public final String $xmlString;

    public CaptureSupplierAlt(String xmlString, String adType, String configId, Source adSource, Long pairGroupId) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.$xmlString = xmlString;
        this.$adType = adType;
        this.$configId = configId;
        this.$adSource = adSource;
        this.$pairGroupId = pairGroupId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RequestConfig invoke() {
        String title = AdRequestName.title();
        String xmlString = this.$xmlString;
        String adType = this.$adType;
        String configId = this.$configId;
        ElapsedClock elapsedClock = ElapsedClock.instance;
        // The timestamp goes between configId and adSource in the RequestConfig argument order,
        // which differs from the constructor's order.
        return new RequestConfig(title, xmlString, adType, configId, elapsedClock.elapsedRealtime(), this.$adSource, this.$pairGroupId);
    }
}
