package app.core.common.lib.ads;

// Stand-in for the ad manager: keeps the on/off switch; no ad is ever loaded (no fill).
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private boolean enabled;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
