package sdk.mediation.base.info.model;

// Stand-in (ad mediation SDK): the network that answered an ad request.
public final class AdInfo {
}
