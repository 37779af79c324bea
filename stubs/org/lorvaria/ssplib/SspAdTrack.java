package org.lorvaria.ssplib;

import java.util.List;

// Stand-in for the SSP ad library's tracking (its core is not served here): each tracking url
// of an event is fetched once, off the main thread, with the offer's macros filled in.
public final class SspAdTrack {
    public static final SspAdTrack INSTANCE = new SspAdTrack();

    private SspAdTrack() {
    }

    public static void doTrack(final List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        for (final String url : urls) {
            SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        SspHttpRequest.doGet(url);
                    } catch (SspHttpRequestError ignored) {
                    }
                }
            });
        }
    }

    public static void doTrackClick(SspAdOffer offer, List<String> urls) {
        doTrack(offer.replaceUrlMacro(urls));
    }

    public static void doTrackImpression(SspAdOffer offer, List<String> urls) {
        doTrack(offer.replaceUrlMacro(urls));
    }

    public final void doTrackVideoPlayProgress(SspAdOffer offer, List<String> urls) {
        doTrack(offer.replaceUrlMacro(urls));
    }
}
