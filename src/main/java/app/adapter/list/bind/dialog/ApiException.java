/*
 * Shows a non-cancelable dialog with a blurred image, loaded by Glide from a path in the fragment
 * arguments, plus cancel and confirm buttons. Callers build it through the Companion's
 * newInstance, which stores the path, and then attach optional listeners with the setters.
 * onViewCreated starts the image load and binds both buttons. Each click logs an analytics event
 * and calls its listener if one is set: cancel calls it before logging, confirm after.
 */
package app.adapter.list.bind.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.filter.camera.lite.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.ui.Callback2.app.ClickThrottle;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import app.adapter.list.bind.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApiException extends BaseDialog {
    static {
        StringDecoder.INSTANCE("");
    }

    public final static String CHECK_KEY_FORMAT = StringDecoder.INSTANCE("");
    public final static ApiException.Companion LAST_UPDATE_KEY = new ApiException.Companion();
    /**
     * Holds the cancel listener despite its name; while null, cancel only logs.
     */
    public Function0<Unit> CACHE_KEY_PREFIX = null;
    /**
     * Holds the confirm listener; while null, confirm only logs.
     */
    public Function0<Unit> LAST_CLEAN_TIME_KEY = null;

    public static final class Companion {

        public Companion() {
        }

        /**
         * Passes imagePath through the arguments Bundle rather than a field, so Android keeps it
         * when it re-creates the fragment.
         */
        public final ApiException newInstance(String imagePath) {
            ApiException passAlertDialog = new ApiException();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.INSTANCE(""), imagePath);
            passAlertDialog.setArguments(bundle);
            return passAlertDialog;
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return com.nornevio.llmbzly.R.layout.rp;
    }

    public final Function0<Unit> getConfirmListener() {
        return LAST_CLEAN_TIME_KEY;
    }

    public final Function0<Unit> getCancelListener() {
        return CACHE_KEY_PREFIX;
    }

    public final void setConfirmListener(Function0<Unit> callback) {
        LAST_CLEAN_TIME_KEY = callback;
    }

    public final void setCancelListener(Function0<Unit> callback) {
        CACHE_KEY_PREFIX = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments and a missing key both fall back to the empty string, so Glide gets a
        // non-null model.
        String imagePath = bundle != null ? bundle.getString(CHECK_KEY_FORMAT) : null;
        if (imagePath == null) {
            imagePath = "";
        }
        Context context = getContext();
        // Without a context, for example when the fragment is detached, the image load is skipped,
        // but the buttons below are still bound.
        if (context != null) {
            // Blur radius is 20 and sampling is 1, so the image is not downscaled before blurring.
            Glide.with(context).load(imagePath)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 1)))
                    .into((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_image)));
        }
        ClickThrottle.bindAds(getView() == null ? null : getView().findViewById(R.id.btn_cancel), 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // The listener is read at click time, so one set after the view is created still
                // takes effect.
                Function0<Unit> cancelListener = ApiException.this.getCancelListener();
                if (null != cancelListener) {
                    cancelListener.invoke();
                }
                BaseCallback.logShare(StringDecoder.INSTANCE(""), null, null, null, null, null, null,
                        StringDecoder.INSTANCE(""), null, null, null, null, null, null, null, null, null, 130942, null);
                return Unit.INSTANCE;
            }
        }, 1, null);
        ClickThrottle.bindAds(getView() == null ? null : getView().findViewById(R.id.btn_confirm), 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Logging comes before the listener here, the reverse of cancel, so the event is
                // recorded even if the listener throws.
                BaseCallback.logShare(StringDecoder.INSTANCE(""), null, null, null, null, null, null,
                        StringDecoder.INSTANCE(""), null, null, null, null, null, null, null, null, null, 130942, null);
                Function0<Unit> confirmListener = ApiException.this.getConfirmListener();
                if (null != confirmListener) {
                    confirmListener.invoke();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);


    }
}
