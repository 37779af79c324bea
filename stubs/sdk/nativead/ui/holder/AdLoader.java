// Ad network SDK (stand-in): how an ad is loaded (its type, whether the SDK's cache is used).
package sdk.nativead.ui.holder;

public final class AdLoader {
    public final int type;
    public final boolean useCache;

    AdLoader(int type, boolean useCache) {
        this.type = type;
        this.useCache = useCache;
    }

    public static final class Builder {
        public final int type;
        public boolean useCache;

        public Builder(int type) {
            this.type = type;
        }

        public Builder setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(type, useCache);
        }
    }
}
