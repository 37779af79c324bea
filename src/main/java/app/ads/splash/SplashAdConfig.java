package app.ads.splash;

import app.network.request.RequestConfig;

// The request of a full-screen ad: its name, unit, source, network, the time it was made and how long it may take.
public class SplashAdConfig extends RequestConfig {
    public SplashAdConfig(String name, String path, String host, String scheme, long offset, Long timeout) {
        super(name, path, host, scheme, offset, timeout);
    }
}
