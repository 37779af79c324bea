/*
 * Channel info that MediaItem2.loadConfig installs on WatermarkLayer.listener. Its string getters
 * return StringDecoder.getEmpty results. getList returns a new, empty, mutable list on each call.
 * getTag and getExtra return null, so callers must handle null for those two.
 */
package app.ad.slot.adlist;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import core.init.slot.ChannelInfo;

public final class MediaItem2$3 extends ChannelInfo {
    @Override
    public List<String> getList() {
        return new ArrayList<>();
    }

    @Override
    public String getTitle() {
        return StringDecoder.getEmpty("");
    }

    @Override
    public String getDesc() {
        return StringDecoder.getEmpty("");
    }

    @Override
    public String getCode() {
        return StringDecoder.getEmpty("");
    }

    @Override
    public String getId() {
        return StringDecoder.getEmpty("");
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getExtra() {
        return null;
    }
}
