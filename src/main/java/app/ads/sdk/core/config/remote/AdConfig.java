package app.ads.sdk.core.config.remote;

// The remote ad settings: whether the app runs in free mode or in a trial, as the remote
// configuration last gave them; neither until it has.
public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public boolean free;
    public boolean trial;

    public boolean isFree() {
        return free;
    }

    public boolean isTrial() {
        return trial;
    }
}
