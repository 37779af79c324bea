/*
 * Keeps at most one reward ad per placement id in a process-wide static map, so show can hand its
 * ad to whichever code later looks it up by id. Putting an ad replaces any ad already stored under
 * that id, and getting one removes the entry, so each stored ad can be taken out only once.
 */
package org.lorvaria.ssplib;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;

public final class SspRewardAdCacheHelper {
    public static final SspRewardAdCacheHelper INSTANCE = new SspRewardAdCacheHelper();
    public static final HashMap<String, SspRewardAd> sspAdCacheMap = new HashMap<>();

    public final SspRewardAd getAd(String placementId) {
        Intrinsics.checkParameterIsNotNull(placementId , StringDecoder.jpegQuality(""));
        // Returns null for an unknown id; a second getAd for the same id also returns null,
        // because the first call removed the entry.
        return sspAdCacheMap.containsKey(placementId) ? sspAdCacheMap.remove(placementId) : null;
    }

    public final void putAd(String placementId, SspRewardAd feedAd) {
        Intrinsics.checkParameterIsNotNull(placementId , StringDecoder.jpegQuality(""));
        Intrinsics.checkParameterIsNotNull(feedAd , StringDecoder.jpegQuality(""));
        sspAdCacheMap.put(placementId, feedAd);
    }
}
