package com.baidu.mobads.sdk.api;

import android.content.Context;

// Stand-in for the Baidu Mobads SDK's start-up (the ad network is not served here): it keeps
// the app id and context it is given; init() starts no ad network.
public class BDAdConfig {
    private final String appsid;
    private final Context context;

    private BDAdConfig(String appsid, Context context) {
        this.appsid = appsid;
        this.context = context;
    }

    public void init() {
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid, context);
        }
    }
}
