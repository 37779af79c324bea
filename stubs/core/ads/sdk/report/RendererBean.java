package core.ads.sdk.report;

// Stand-in for the ad SDK's impression report (an ad service, not rebuilt): nothing is sent from
// here, so the report is dropped.
public final class RendererBean {
    public static final RendererBean INSTANCE = new RendererBean();

    private RendererBean() {
    }

    public final void reportImpression(String adKey, String slot, String placement, String scene, long loadTime) {
    }
}
