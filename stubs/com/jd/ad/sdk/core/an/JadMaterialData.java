package com.jd.ad.sdk.core.an;

import java.util.List;

// Stand-in for the JD ad SDK's native-ad material contract (the SDK's core is not served here).
public interface JadMaterialData {
    List<String> getAdImages();

    String getAdVideo();

    String getAdResource();

    String getAdTitle();

    String getAdDescription();
}
