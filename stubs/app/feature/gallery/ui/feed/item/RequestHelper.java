package app.feature.gallery.ui.feed.item;

import app.feature.gallery.ui.model.item.Callback2;
import sdk.data.core.model.RegisterHelper;

// Stand-in for a feed ad entry of the ad network (an ad service, not rebuilt here): its slot and its ad data.
public final class RequestHelper implements Callback2 {
    public final int slot;
    public final RegisterHelper data;

    public RequestHelper(int slot, RegisterHelper data) {
        this.slot = slot;
        this.data = data;
    }
}
