package app.adapter.list.bind.ads.config;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ads.AdCacheManager;

public final class ResourceIds {
    public static final void INSTANCE() {
        AdCacheManager.binding(StringDecoder.jpegQuality(""));
    }
}
