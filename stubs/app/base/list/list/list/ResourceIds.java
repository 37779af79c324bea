package app.base.list.list.list;

// Stand-in for the interstitial ad that the template tabs show on a tab switch: the ad network
// can't be had here, so the ad is never ready and a load ends at once with no fill.
public final class ResourceIds {
    public static final DataSource dataSource = new DataSource();

    private ResourceIds() {
    }

    public static final class DataSource {
        public boolean loading;
        public boolean switching;

        public boolean isReady() {
            return false;
        }

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean isSwitching() {
            return switching;
        }

        public void setSwitching(boolean switching) {
            this.switching = switching;
        }
    }
}
