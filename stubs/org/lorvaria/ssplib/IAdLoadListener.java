package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's offer load outcome (its core is not served here).
public interface IAdLoadListener {
    void onSspOfferLoaded(SspAdOffer offer);

    void onSspOfferFailed(String error, int errorCode);
}
