/*
 * Loads one ad offer per call for a placement. loadSspAdOffer hands the work to the SSP thread
 * pool. There the request, response and network layer are built, and the result and error code are
 * read right after build. The outcome is then posted to a main-thread handler that calls the
 * listener and clears mSspRequest. While mSspRequest is non-null, further calls return without
 * building anything or notifying the listener.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import zeus.network.ZeusNetworkLayer;
import zeus.network.ZeusNetworkLayerBuilder;

public class BaseAdLoader {
    /**
     * Used when the network layer gives no error code; getZeusErrorMsg maps it to its own message.
     */
    public static final int ZEUS_UNSPECIFIED_CODE = -1002;

    public SspAdConstants.AD_TYPE adType;

    public Context mContext;

    public Handler mHandler;

    public String mPackageName;

    public String mPlacementId;

    public SspRequest mSspRequest;

    public SspResponse mSspResponse;

    /**
     * Rebuilt on each accepted request; its result and errorCode fields are read right after
     * build.
     */
    public ZeusNetworkLayer<SspResponseData> mZeusNetworkLayer;

    public static final Companion Companion = new Companion(null);


    /**
     * mPackageName is the only parameter not null-checked, so it may be null and is passed as is
     * to SspRequest; the handler is bound to the main looper so listener callbacks run on the main
     * thread.
     */
    public BaseAdLoader(Context mContext, String mPlacementId, SspAdConstants.AD_TYPE adType, String mPackageName) {
        Intrinsics.checkNotNullParameter(mContext, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(mPlacementId, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(adType, StringDecoder.jpegQuality(""));
        this.mContext = mContext;
        this.mPlacementId = mPlacementId;
        this.adType = adType;
        this.mPackageName = mPackageName;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    public BaseAdLoader(Context context, String str, SspAdConstants.AD_TYPE ad_type, String str2, int i, DefaultConstructorMarker constructorDefaultsMarker) {
        // Mask bit 8 marks the package name as omitted: i = 8 gives null, i = 0 keeps str2.
        this(context, str, ad_type, (i & 8) != 0 ? null : str2);
    }

    public BaseAdLoader(Context mContext, String mPlacementId, SspAdConstants.AD_TYPE adType) {
        // Mask 8 makes the package name default to null.
        this(mContext, mPlacementId, adType, null, 8, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorDefaultsMarker) {
        }
    }

    public final void loadSspAdOffer(final String positionId, final IAdLoadListener listener) {
        Intrinsics.checkNotNullParameter(positionId, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.jpegQuality(""));
        // Returns at once; the listener is called later on the main thread, or never if a request
        // is already outstanding.
        SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                BaseAdLoader.loadSspAdOffer$lambda$2(BaseAdLoader.this, positionId, listener);
            }
        });
    }

    // Runs on the SSP thread pool: performs the request once and posts the result to the main thread
    private static final void loadSspAdOffer$lambda$2(final BaseAdLoader this$0, final String positionId, final IAdLoadListener listener) {
        // A non-null mSspRequest means an earlier request has not been reported yet, so this call
        // is dropped with at most a debug log.
        if (this$0.mSspRequest != null) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                return;
            }
            return;
        }
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        }
        // Setting mSspRequest marks the loader busy until resetRequest runs on the main thread
        // after the listener.
        this$0.mSspRequest = new SspRequest(this$0.mContext, this$0.mPackageName, this$0.mPlacementId);
        this$0.mSspResponse = new SspResponse(this$0.adType, this$0.mPlacementId);
        this$0.mZeusNetworkLayer = new ZeusNetworkLayerBuilder<SspResponseData>(this$0.mContext, this$0.mSspRequest, this$0.mSspResponse, false).build();
        final ZeusNetworkLayer<SspResponseData> zeusNetworkLayer = this$0.mZeusNetworkLayer;
        final SspResponseData d = zeusNetworkLayer != null ? zeusNetworkLayer.result : null;
        // The holder lets the code be replaced by the default below and still be captured by the
        // posted Runnable.
        final ObjectRef<Integer> zeusErrorCode = new ObjectRef<>();
        ZeusNetworkLayer<SspResponseData> zeusNetworkLayer2 = this$0.mZeusNetworkLayer;
        zeusErrorCode.element = zeusNetworkLayer2 != null ? zeusNetworkLayer2.errorCode : null;
        // After this, the code handed to the main thread is never null.
        if (zeusErrorCode.element == null) {
            zeusErrorCode.element = Integer.valueOf(ZEUS_UNSPECIFIED_CODE);
        }
        this$0.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                BaseAdLoader.loadSspAdOffer$lambda$2$lambda$1(zeusErrorCode, this$0, d, listener, positionId);
            }
        });
    }

    // Runs on the main thread: reports the outcome to the listener and allows a new request
    private static final void loadSspAdOffer$lambda$2$lambda$1(ObjectRef<Integer> zeusErrorCode, BaseAdLoader this$0, SspResponseData sspResponseData, IAdLoadListener listener, String positionId) {
        Integer num = (Integer) zeusErrorCode.element;
        // Any code other than 0 counts as a network failure; -1, -2 and -1002 each get their own
        // message, and other codes get a shared one.
        if (num == null || num.intValue() != 0) {
            listener.onSspOfferFailed(this$0.getZeusErrorMsg((Integer) zeusErrorCode.element), (Integer) zeusErrorCode.element);
        } else if (sspResponseData == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (sspResponseData.isSucceed()) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }
            if (sspResponseData.getSspAdOffer() != null) {
                // The offer is stamped with the positionId given to this call before it reaches
                // the listener.
                sspResponseData.getSspAdOffer().setMPositionId(positionId);
                SspAdOffer sspAdOffer = sspResponseData.getSspAdOffer();
                Intrinsics.checkNotNullExpressionValue(sspAdOffer, StringDecoder.jpegQuality(""));
                listener.onSspOfferLoaded(sspAdOffer);
            } else {
                // A successful response without an offer is reported with code -1003.
                listener.onSspOfferFailed(StringDecoder.jpegQuality(""), -1003);
            }
        } else {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }
            // A response that is not a success forwards its own message and code.
            listener.onSspOfferFailed(sspResponseData.getErrorCodeMsg(), sspResponseData.getErrorCode());
        }
        // Runs after the listener returns, allowing the next loadSspAdOffer to proceed.
        this$0.resetRequest();
    }

    /**
     * Null and codes other than -1, -2 and -1002 fall through to the last message.
     */
    final String getZeusErrorMsg(Integer errorCode) {
        if (errorCode == null || errorCode.intValue() != -1) {
            return (errorCode == null || errorCode.intValue() != -2) ? (errorCode == null || errorCode.intValue() != ZEUS_UNSPECIFIED_CODE) ? StringDecoder.jpegQuality("") : StringDecoder.jpegQuality("") : StringDecoder.jpegQuality("");
        }
        return StringDecoder.jpegQuality("");
    }

    final void resetRequest() {
        // Only the request is cleared; the response and network layer fields keep their values
        // until the next load replaces them.
        this.mSspRequest = null;
    }
}
