package app.ad.renderer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for the payment page that shows an order to pay by code (billing, not served): the order is never paid.
public final class RendererPresenter {
    public static final RendererPresenter INSTANCE = new RendererPresenter();

    private RendererPresenter() {
    }

    public void show(Context context, RendererData data, Function1<Boolean, Unit> onPaid) {
        onPaid.invoke(Boolean.FALSE);
    }
}
