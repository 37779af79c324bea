/*
 * Turns an AdsBean into an ad name and URL and sends them to EventLogger as share or error events.
 * shareAd and logAdError both stop at once on a null bean, then call getAdName and getAdUrl before
 * logging. So the URL in each event is the resolved one whenever the bean carries a non-blank
 * download URL. INSTANCE holds no state, so the methods need no call order.
 */
package app.adapter.list.bind.callbacks.BaseCallback;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.base.EventLogger;
import app.adapter.list.bind.url.download.UrlResolver;
import app.model.Callback2.Callback2.Callback2.bean.AdsBean;
import AdsCoreKt.strings.StringSearchKt;
import AdsCoreKt.strings.StringComparer;
import AdsCoreKt.util.checks.StringUtils;

public final class AdReporter {
    public static final AdReporter INSTANCE = new AdReporter();

    // Non-blank download URLs are passed through the resolver before use.
    public final String getAdUrl(AdsBean adsBean) {
        // When the bean reports no download URL, or the value is null or blank, the raw
        // getDownloadUrl value is returned unresolved and may itself be null or blank.
        if (adsBean.hasDownloadUrl()) {
            String downloadUrl = adsBean.getDownloadUrl();
            if (downloadUrl != null && !StringComparer.isBlank(downloadUrl)) {
                UrlResolver resolver = UrlResolver.INSTANCE;
                String url = adsBean.getDownloadUrl();
                StringUtils.logAdError(url);
                return resolver.resolve(url);
            }
        }
        return adsBean.getDownloadUrl();
    }

    public final String getAdName(AdsBean adsBean) {
        return adsBean.isLoaded() ? StringDecoder.jpegQuality("") : StringDecoder.jpegQuality("");
    }

    public final void shareAd(AdsBean adsBean, Integer errorCode, String errorMsg) {
        // A null bean sends no event at all.
        if (adsBean == null) {
            return;
        }
        String adName = getAdName(adsBean);
        String adUrl = getAdUrl(adsBean);
        // The extra share event fires only when the URL is non-null and contains the decoded
        // marker, matched case-sensitively; a null URL maps to null, which fails the comparison
        // with TRUE.
        if (StringUtils.isEqual(adUrl == null ? null : Boolean.valueOf(StringSearchKt.contains$default(adUrl, StringDecoder.jpegQuality(""), false, 2, null)), Boolean.TRUE)) {
            EventLogger.logShare$default(StringDecoder.jpegQuality(""), null, null, errorMsg, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, 130934, null);
        }
        // Sent for every non-null bean, after any conditional event, with the error code as a
        // string or null.
        EventLogger.logShare$default(StringDecoder.jpegQuality(""), null, null, errorMsg, adUrl, null, adName, null, null, null, errorCode != null ? errorCode.toString() : null, null, null, null, null, null, null, 129958, null);
    }

    public final void logAdError(AdsBean adsBean, Integer errorCode, String errorMsg) {
        if (adsBean == null) {
            return;
        }
        String adName = getAdName(adsBean);
        String adUrl = getAdUrl(adsBean);
        String code = errorCode == null ? null : errorCode.toString();
        EventLogger.logError(StringDecoder.jpegQuality(""), null, errorMsg, adUrl, null, adName, null, code, null, null, null, null, 3922, null);
    }
}
