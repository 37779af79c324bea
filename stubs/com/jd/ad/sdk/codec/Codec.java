package com.jd.ad.sdk.codec;

import com.jd.ad.sdk.touch.TouchTracker;

// Stand-in for the JD ad SDK's click macro source (the SDK's core is not served here): the touch
// trace of a click, put into the ad's urls.
public class Codec {
    private final TouchTracker touchTracker;

    public Codec(TouchTracker touchTracker) {
        this.touchTracker = touchTracker;
    }

    public TouchTracker getTouchTracker() {
        return touchTracker;
    }
}
