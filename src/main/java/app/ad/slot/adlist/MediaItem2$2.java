package app.ad.slot.adlist;

import app.base.slot.common.StringUtils;

import core.adlist.provider.ProviderInfo;

public final class MediaItem2$2 extends ProviderInfo {
    @Override
    public String getUrl() {
        return StringUtils.getEmpty("");
    }

    @Override
    public String getType() {
        return StringUtils.getEmpty("");
    }

    @Override
    public String getPath() {
        return StringUtils.getEmpty("");
    }

    @Override
    public String getName() {
        return StringUtils.getEmpty("");
    }
}
