package ads.loader.network.stats;

import ads.loader.network.api.base.NetworkAdRequest;

// Stand-in for the ad analytics (not reachable here): a request sent to a network is not reported.
public final class Tracker {
    private Tracker() {
    }

    public static void track(NetworkAdRequest request) {
    }
}
