package adsdk.mediation.core.ads.interstitial;

import adsdk.mediation.core.listener.AdEventListener;

// Stand-in for the mediation SDK's interstitial ad (the mediation SDK and its networks are not
// served here): the network it came from, and its show, click and destroy.
public abstract class RendererBean {
    public String sourceTypeTag;

    public abstract void setInnerrEventListener(AdEventListener listener);

    public abstract void show();

    public abstract boolean isClicked();

    public abstract void destroy();
}
