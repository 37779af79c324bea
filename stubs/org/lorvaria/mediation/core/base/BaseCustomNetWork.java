package org.lorvaria.mediation.core.base;

import android.content.Context;

import ads.loader.network.api.base.ApiException;
import ads.loader.network.api.base.NetworkAdRequest;

// Stand-in for the mediation SDK's base of an ad network adapter (an ad service, not rebuilt here): the adapters are
// made by class name (NetworkFactory); none of the SDK's networks are here, so no adapter loads an ad. A network says
// whether it runs here, names its source, and is asked to load an ad for a request.
public abstract class BaseCustomNetWork {
    public boolean isSupport() {
        return true;
    }

    public String getSourceTag() {
        return getClass().getSimpleName();
    }

    public String getSourceParseTag() {
        return getSourceTag();
    }

    public void loadAd(Context context, NetworkAdRequest request, ApiException listener) {
    }
}
