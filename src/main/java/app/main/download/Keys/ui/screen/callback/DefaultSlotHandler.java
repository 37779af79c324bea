/*
 * A one-argument Kotlin function object that passes its input, together with the shared static
 * BaseCallback.adView, to BaseCallback.DEFAULT_SLOT and returns that result as a
 * BitmapTransitionView of SlotData.
 */
package app.main.download.Keys.ui.screen.callback;

import app.main.download.Keys.data.remote.slot.bean.SlotData;
import app.adapter.list.bind.network.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultSlotHandler extends Lambda<BitmapTransitionView<SlotData>> implements Function1<Object, BitmapTransitionView<SlotData>> {
    /**
     * Shared instance; the class holds no fields of its own, so one object can serve every caller.
     */
    public final static DefaultSlotHandler URL_FORMAT = new DefaultSlotHandler();

    @Override
    public final BitmapTransitionView<SlotData> invoke(Object o) {
        return BaseCallback.DEFAULT_SLOT(BaseCallback.adView, o);
    }

    public DefaultSlotHandler() {
        super(1);
    }
}
