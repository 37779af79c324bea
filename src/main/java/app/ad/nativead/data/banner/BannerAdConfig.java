package app.ad.nativead.data.banner;

import app.ads.container.ContainerAdConfig;

// The request of a banner ad, as the container ads take it.
public final class BannerAdConfig extends ContainerAdConfig {
    public BannerAdConfig(String name, String path, String host, String scheme, long offset, Long timeout) {
        super(name, path, host, scheme, offset, timeout);
    }
}
