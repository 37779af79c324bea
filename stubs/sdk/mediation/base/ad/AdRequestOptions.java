package sdk.mediation.base.ad;

import sdk.mediation.base.constant.AdType;

// Stand-in (ad mediation SDK): what an ad request asks for.
public final class AdRequestOptions {
    public final AdType type;
    public final boolean preload;

    private AdRequestOptions(AdType type, boolean preload) {
        this.type = type;
        this.preload = preload;
    }

    public static final class Builder {
        private final AdType type;
        private boolean preload;

        public Builder(AdType type) {
            this.type = type;
        }

        public Builder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public AdRequestOptions build() {
            return new AdRequestOptions(type, preload);
        }
    }
}
