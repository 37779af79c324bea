/*
 * Adapts a GroMore splash ad to the app's ContainerAd so the container can check readiness, read
 * score and body, show it, and release it. onShow installs a listener on the wrapped SDK ad and
 * then shows it in the given ViewGroup. The listener logs each event and forwards it to the
 * AdRefBox from getData when one is present, calling submit on impression and resubmit on click.
 * prepare detaches the listener and destroys the SDK ad.
 */
package ad.nativead.wrapper.gromore;

import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import app.ads.container.ContainerAd;
import app.ads.container.AdRefBox;
import app.ads.util.AdLogger;
import app.ads.container.ContainerAdConfig;
import ad.nativead.wrapper.gromore.util.AdHelpers;
import ad.nativead.wrapper.gromore.util.EcpmKeys;
import app.adapter.list.bind.StringDecoder;
/**
 * The constructor passes the config to ContainerAd and keeps the SDK ad that every other member
 * delegates to.
 */
public final class GroMoreSplashAd extends ContainerAd<ContainerAdConfig> {
    public GroMoreSplashAd(GMSplashAd gMSplashAd, ContainerAdConfig splashConfig) {
        super(splashConfig);
        this.KEY_TAG = gMSplashAd;
    }

    public final GMSplashAd KEY_TAG;

    @Override
    public final Integer getStatusCode() {
        // The status code comes from the shared EcpmKeys.ecpmKey, not from the wrapped ad
        // instance.
        return AdHelpers.getStatusCode(EcpmKeys.ecpmKey);
    }

    @Override
    public final String getContentType() {
        return AdHelpers.getData(this.KEY_TAG);
    }

    @Override
    public final Double getScore() {
        return AdHelpers.getScore(this.KEY_TAG);
    }

    @Override
    public final String getAdId() {
        // The ad id is the same string used as the log tag.
        return getTag();
    }

    public final String getTag() {
        return StringDecoder.jpegQuality("");
    }

    @Override
    public final boolean isCached() {
        // Readiness is whatever the SDK ad reports; nothing is tracked locally.
        return this.KEY_TAG.isReady();
    }

    @Override
    public final void prepare() {
        AdLogger.e$default(AdLogger.instance, getTag(), describe() + StringDecoder.jpegQuality(""), null, 4, null);
        // The listener is cleared before destroy, so later SDK callbacks no longer reach this
        // wrapper's anonymous listener.
        this.KEY_TAG.setAdSplashListener(null);
        this.KEY_TAG.destroy();
    }

    @Override
    public final String getBody() {
        GMAdEcpmInfo showEcpm = this.KEY_TAG.getShowEcpm();
        // getShowEcpm can return null; the body is then null and AdHelpers is not called.
        if (showEcpm == null) {
            return null;
        }
        return AdHelpers.getBody(showEcpm, EcpmKeys.ecpmKey);
    }

    @Override
    public final void onShow(ViewGroup viewGroup) {
        // The listener is set before showAd so that events raised during showing, such as
        // onAdShow, are caught.
        this.KEY_TAG.setAdSplashListener(new GMSplashAdListener() {
            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdClicked() {
                AdLogger.instance.info(GroMoreSplashAd.this.getTag(), GroMoreSplashAd.this.describe() + StringDecoder.jpegQuality("") + GroMoreSplashAd.this.getScore() + StringDecoder.jpegQuality("") + GroMoreSplashAd.this.getContentType());
                // A click calls resubmit, while an impression calls submit, before the box is
                // told.
                GroMoreSplashAd.this.resubmit();
                AdRefBox data = GroMoreSplashAd.this.getData();
                // Without an AdRefBox the event is only logged.
                if (data != null) {
                    data.onAdClicked();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdDismiss() {
                AdLogger.instance.info(GroMoreSplashAd.this.getTag(), GroMoreSplashAd.this.describe() + StringDecoder.jpegQuality("") + GroMoreSplashAd.this.getScore() + StringDecoder.jpegQuality("") + GroMoreSplashAd.this.getContentType());
                AdRefBox data = GroMoreSplashAd.this.getData();
                if (data != null) {
                    data.onAdDismissed();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdShow() {
                AdLogger.instance.info(GroMoreSplashAd.this.getTag(), GroMoreSplashAd.this.describe() + StringDecoder.jpegQuality("") + GroMoreSplashAd.this.getScore() + StringDecoder.jpegQuality("") + GroMoreSplashAd.this.getContentType() + ".");
                GroMoreSplashAd.this.submit();
                AdRefBox data = GroMoreSplashAd.this.getData();
                if (data != null) {
                    data.onAdImpression();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdShowFail(AdError adError) {
                // Show failures are logged at error level with the SDK AdError appended, then
                // reported as onAdShowFailed.
                AdLogger.e$default(AdLogger.instance, GroMoreSplashAd.this.getTag(), GroMoreSplashAd.this.describe() + StringDecoder.jpegQuality("") + GroMoreSplashAd.this.getScore() + StringDecoder.jpegQuality("") + GroMoreSplashAd.this.getContentType() + StringDecoder.jpegQuality("") + adError, null, 4, null);
                AdRefBox data = GroMoreSplashAd.this.getData();
                if (data != null) {
                    data.onAdShowFailed();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdSkip() {
                // A skip is reported to the box as onAdDismissed, the same call used for a
                // dismiss.
                AdLogger.instance.info(GroMoreSplashAd.this.getTag(), GroMoreSplashAd.this.describe() + StringDecoder.jpegQuality(""));
                AdRefBox data = GroMoreSplashAd.this.getData();
                if (data != null) {
                    data.onAdDismissed();
                }
            }
        });
        // Showing comes last, after the listener is attached.
        this.KEY_TAG.showAd(viewGroup);
    }
}
