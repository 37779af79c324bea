package ad.nativead.mediation.ecpm.helper;

// The kinds of mediated ads whose prices are read (Toaster.getAdnKey, getOrdinalCode).
public enum EcpmAdType {
    SPLASH, INTERSTITIAL, BANNER, FULL_VIDEO, FEED, REWARD_VIDEO, DRAW, NATIVE
}
