package sdk.mediation.base.constant;

// Stand-in (ad mediation SDK, not served): the kinds of ad.
public enum AdType {
    INTERSTITIAL
}
