package org.lorvaria.mediation.core.base;

// Stand-in for the mediation SDK's base of an ad network adapter (an ad service, not rebuilt here): the adapters are
// made by class name (NetworkFactory); none of the SDK's networks are here, so no adapter loads an ad.
public abstract class BaseCustomNetWork {
}
