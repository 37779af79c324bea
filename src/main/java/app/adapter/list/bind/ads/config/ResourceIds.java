package app.adapter.list.bind.ads.config;

import app.adapter.list.bind.StringUtils;
import app.adapter.list.bind.ads.AdCacheManager;

public final class ResourceIds {
    public static final void INSTANCE() {
        AdCacheManager.binding(StringUtils.jpegQuality(""));
    }
}
