package app.core.slot.ads.loader.bean;

import adsdk.render.slot.config.ViewHolderImpl;

// Stand-in for the ad loader's slot (ad network, not served): its slot id and its ad's holder.
public class Callback2 {
    public final int slotId;
    public final ViewHolderImpl holder;

    public Callback2(int slotId, ViewHolderImpl holder) {
        this.slotId = slotId;
        this.holder = holder;
    }

    public int getSlotId() {
        return slotId;
    }
}
