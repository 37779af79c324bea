package common.ads.config;

// Marks the tag that names a page of a tabbed screen.
public final class AdConfig {
    private AdConfig() {
    }

    public interface Callback2 {
    }
}
