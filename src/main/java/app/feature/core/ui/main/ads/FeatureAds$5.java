package app.feature.core.ui.main.ads;

import app.network.request.AdEventListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The tab-change insert ad's events, each told to the status listener: shown only while it may
// still show; closed goes on; a failure falls back.
public final class FeatureAds$5 implements AdEventListener {
    private final Function0<Boolean> canShow;
    private final Function1<Object, ?> listener;
    private final String groMoreId;
    private final Function0<Unit> onFallback;
    private final Function0<Unit> onClose;

    public FeatureAds$5(Function0<Boolean> canShow, Function1 listener, String groMoreId, Function0<Unit> onFallback, Function0<Unit> onClose) {
        this.canShow = canShow;
        this.listener = listener;
        this.groMoreId = groMoreId;
        this.onFallback = onFallback;
        this.onClose = onClose;
    }

    @Override
    public void onAdClicked() {
        listener.invoke("clicked " + groMoreId);
    }

    @Override
    public void onAdDismissed() {
        listener.invoke("closed " + groMoreId);
        onClose.invoke();
    }

    @Override
    public void onAdImpression() {
        listener.invoke(canShow.invoke() ? "shown " + groMoreId : "shown late " + groMoreId);
    }

    @Override
    public void onAdShowFailed() {
        listener.invoke("failed " + groMoreId);
        onFallback.invoke();
    }
}
