package app.main.download.Keys.ui.screen.callback;

import app.main.download.Keys.data.remote.slot.bean.SlotData;
import app.main.download.Keys.result.BitmapTransitionView;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2;

public final class DefaultSlotHandler extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2<BitmapTransitionView<SlotData>> implements u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<Object, BitmapTransitionView<SlotData>> {
    /**
     * One shared instance; invoke keeps no state between calls.
     */
    public final static DefaultSlotHandler URL_FORMAT = new DefaultSlotHandler();

    @Override
    public final BitmapTransitionView<SlotData> invoke(Object o) {
        // The argument is passed on unchecked; any type check is left to DEFAULT_SLOT.
        return BaseCallback.DEFAULT_SLOT(BaseCallback.adView, o);
    }

    public DefaultSlotHandler() {
        super(1);
    }
}
