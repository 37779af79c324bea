/*
 * Singleton Kotlin one-argument function that handles a click on a banner record. invoke casts its
 * argument to RendererBean and passes it to onClick. onClick returns early when
 * ClickGuard.isClick() is false. Otherwise it logs a tracking event carrying the record's count
 * and opens the record with the application context.
 */
package app.ad.slot.adlist.layout.Callback2.Callback2;

import app.data.api.model.bean.record.RendererBean;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.ui.adapter.base.stat.Tracker;
import app.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class BannerClickHandler extends Lambda implements Function1 {
    /**
     * Shared instance, installed as the banner click callback by Continuation.bindBanner.
     */
    public static final BannerClickHandler INSTANCE = new BannerClickHandler();

    public BannerClickHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        onClick((RendererBean) obj);
        return Unit.INSTANCE;
    }

    public final void onClick(RendererBean record) {
        if (!ClickGuard.isClick()) {
            return;
        }
        Tracker.trackEvent(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, String.valueOf(record.getCount()), null, null, null, null, null, null, null, 130494, null);
        record.onItemClick(AppContextHolder.getContext(), StringDecoder.decode(""));
    }
}
