package ad.nativead.wrapper.gromore;

import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import ad.nativead.ads.container.AdContainer;
import app.ads.container.AdRefBox;
import app.ads.util.AdLogger;
import ad.nativead.wrapper.gromore.config.SplashConfig;
import app.network.request.BaseRequest;
import ad.nativead.wrapper.gromore.util.EcpmKeys;
import app.adapter.list.bind.StringDecoder;
public final class Continuation extends AdContainer<SplashConfig> {
    public Continuation(GMSplashAd gMSplashAd, SplashConfig splashConfig) {
        super(splashConfig);
        this.KEY_TAG = gMSplashAd;
    }

    public final GMSplashAd KEY_TAG;

    @Override
    public final Integer getStatusCode() {
        return BaseRequest.statusCodeFor(EcpmKeys.ecpmKey);
    }

    @Override
    public final String getContentType() {
        return BaseRequest.contentTypeOf(this.KEY_TAG);
    }

    @Override
    public final Double getScore() {
        return BaseRequest.scoreOf(this.KEY_TAG);
    }

    @Override
    public final String getTag() {
        return StringDecoder.jpegQuality("");
    }

    @Override
    public final boolean isCached() {
        return this.KEY_TAG.isReady();
    }

    @Override
    public final void prepare() {
        AdLogger.e$default(AdLogger.instance, getTag(), describe() + StringDecoder.jpegQuality(""), null, 4, null);
        this.KEY_TAG.setAdSplashListener(null);
        this.KEY_TAG.destroy();
    }

    @Override
    public final String getBody() {
        GMAdEcpmInfo showEcpm = this.KEY_TAG.getShowEcpm();
        if (showEcpm == null) {
            return null;
        }
        return BaseRequest.buildBody(showEcpm, EcpmKeys.ecpmKey);
    }

    @Override
    public final void show(ViewGroup viewGroup) {
        this.KEY_TAG.setAdSplashListener(new GMSplashAdListener() {
            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdClicked() {
                AdLogger.instance.info(Continuation.this.getTag(), Continuation.this.describe() + StringDecoder.jpegQuality("") + Continuation.this.getScore() + StringDecoder.jpegQuality("") + Continuation.this.getContentType());
                Continuation.this.resubmit();
                AdRefBox data = Continuation.this.getData();
                if (data != null) {
                    data.onAdClicked();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdDismiss() {
                AdLogger.instance.info(Continuation.this.getTag(), Continuation.this.describe() + StringDecoder.jpegQuality("") + Continuation.this.getScore() + StringDecoder.jpegQuality("") + Continuation.this.getContentType());
                AdRefBox data = Continuation.this.getData();
                if (data != null) {
                    data.onAdDismissed();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdShow() {
                AdLogger.instance.info(Continuation.this.getTag(), Continuation.this.describe() + StringDecoder.jpegQuality("") + Continuation.this.getScore() + StringDecoder.jpegQuality("") + Continuation.this.getContentType() + ".");
                Continuation.this.submit();
                AdRefBox data = Continuation.this.getData();
                if (data != null) {
                    data.onAdImpression();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdShowFail(AdError adError) {
                AdLogger.e$default(AdLogger.instance, Continuation.this.getTag(), Continuation.this.describe() + StringDecoder.jpegQuality("") + Continuation.this.getScore() + StringDecoder.jpegQuality("") + Continuation.this.getContentType() + StringDecoder.jpegQuality("") + adError, null, 4, null);
                AdRefBox data = Continuation.this.getData();
                if (data != null) {
                    data.onAdError();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
            public final void onAdSkip() {
                AdLogger.instance.info(Continuation.this.getTag(), Continuation.this.describe() + StringDecoder.jpegQuality(""));
                AdRefBox data = Continuation.this.getData();
                if (data != null) {
                    data.onAdSkip();
                }
            }
        });
        this.KEY_TAG.showAd(viewGroup);
    }
}
