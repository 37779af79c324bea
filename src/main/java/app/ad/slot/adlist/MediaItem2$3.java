package app.ad.slot.adlist;

import java.util.ArrayList;
import java.util.List;

import app.base.slot.common.StringUtils;

import core.init.slot.ChannelInfo;

public final class MediaItem2$3 extends ChannelInfo {
    @Override
    public List<String> getList() {
        return new ArrayList<>();
    }

    @Override
    public String getTitle() {
        return StringUtils.getEmpty("");
    }

    @Override
    public String getDesc() {
        return StringUtils.getEmpty("");
    }

    @Override
    public String getCode() {
        return StringUtils.getEmpty("");
    }

    @Override
    public String getId() {
        return StringUtils.getEmpty("");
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
