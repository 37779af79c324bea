/*
 * Loads reward-video ads on top of BaseAdLoader. The constructor hands the base the placement id
 * and the REWARD_VIDEO type, and keeps the position id for requests. load asks the base's
 * loadSspAdOffer for an offer at that position id. On success it wraps the offer in an SspRewardAd
 * bound to this loader's context; on failure it passes the error text and code unchanged to the
 * caller's listener.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;

public final class SspRewardAdLoader extends BaseAdLoader {
    public final Context mContext;
    public final String mPositionId;
    public final String mPlacementId;
    public final String mPackageName;

    public SspRewardAdLoader(Context context, String positionId, String adPlacementId, String packageName) {
        super(context, adPlacementId, SspAdConstants.AD_TYPE.REWARD_VIDEO, packageName);
        Intrinsics.checkParameterIsNotNull(context , StringDecoder.jpegQuality(""));
        Intrinsics.checkParameterIsNotNull(positionId , StringDecoder.jpegQuality(""));
        Intrinsics.checkParameterIsNotNull(adPlacementId , StringDecoder.jpegQuality(""));
        this.mContext = context;
        this.mPositionId = positionId;
        this.mPlacementId = adPlacementId;
        this.mPackageName = packageName;
    }

    public SspRewardAdLoader(Context context, String adPositionId, String adPlacementId, String packageName, int mask, DefaultConstructorMarker marker) {
        // Default-argument bridge: bit 8 in mask marks the fourth argument, packageName, as
        // omitted. For example, mask 8 gives 8 & 8 = 8, which is nonzero, so null is passed
        // instead.
        this(context, adPositionId, adPlacementId, (mask & 8) != 0 ? null : packageName);
    }

    public SspRewardAdLoader(Context context, String adPositionId, String adPlacementId) {
        // Passes mask 8 so the bridge sets packageName to null.
        this(context, adPositionId, adPlacementId, (String)null, 8, (DefaultConstructorMarker)null);
    }

    public final void load(IRewardAdLoadListener listener) {
        Intrinsics.checkParameterIsNotNull(listener , StringDecoder.jpegQuality(""));
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        }

        this.loadSspAdOffer(this.mPositionId, new IAdLoadListener() {
            @Override
            public void onSspOfferLoaded(SspAdOffer offer) {
                Intrinsics.checkParameterIsNotNull(offer , StringDecoder.jpegQuality(""));
                // Each successful load makes a new SspRewardAd; all of them share this loader's
                // context.
                listener.loadSuccess(new SspRewardAd(offer, SspRewardAdLoader.this.mContext));
            }

            @Override
            public void onSspOfferFailed(String error, int errorCode) {
                listener.loadFailed(error, errorCode);
            }
        });
    }

    public final void destroy() {
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        }

    }

}
