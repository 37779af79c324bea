package com.jd.ad.sdk.nativead2;

import com.jd.ad.sdk.app.Constants;

// Stand-in for the JD ad SDK's layout choice (the SDK's core is not served here): a wide ad gets
// the horizontal layout (1), a tall one the vertical layout (2), a square one the plain one (0).
public final class AdLayoutResolver {
    private AdLayoutResolver() {
    }

    public static int getAdLayoutType(Constants.AdType adType, String placementId, int width, int height) {
        if (width <= 0 || height <= 0 || width == height) {
            return 0;
        }
        return width > height ? 1 : 2;
    }
}
