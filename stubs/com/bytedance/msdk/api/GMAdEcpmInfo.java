package com.bytedance.msdk.api;

// Stand-in for the GroMore ad SDK (an ad network, not served): the network and price of an ad that was shown.
public class GMAdEcpmInfo {
    private final String adNetworkPlatformName;
    private final String preEcpm;

    public GMAdEcpmInfo(String adNetworkPlatformName, String preEcpm) {
        this.adNetworkPlatformName = adNetworkPlatformName;
        this.preEcpm = preEcpm;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkPlatformName;
    }

    // The ad network's name, and the id of its ad unit (none known here).
    public String getAdnName() {
        return adNetworkPlatformName;
    }

    public String getAdNetworkRitId() {
        return null;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
