package app.core.common.lib.promo.config;

// Whether promotions are on (remote config may turn them off).
public final class PromoConfig {
    private static final PromoConfig INSTANCE = new PromoConfig();
    private boolean enabled = true;

    public static PromoConfig getInstance() {
        return INSTANCE;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
