/*
 * Provider info that MediaItem2.addEntry passes to ProviderRegistry.setCallback. Each getter
 * returns the StringDecoder.getEmpty result for an empty literal, computed again on every call.
 */
package app.ad.slot.adlist;

import app.adapter.list.bind.StringDecoder;
import core.adlist.provider.ProviderInfo;

public final class MediaItem2$2 extends ProviderInfo {
    @Override
    public String getUrl() {
        return StringDecoder.getEmpty("");
    }

    @Override
    public String getType() {
        return StringDecoder.getEmpty("");
    }

    @Override
    public String getPath() {
        return StringDecoder.getEmpty("");
    }

    @Override
    public String getName() {
        return StringDecoder.getEmpty("");
    }
}
