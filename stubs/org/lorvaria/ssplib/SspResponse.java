package org.lorvaria.ssplib;

import zeus.network.ZeusNetworkLayer;

// Stand-in for the SSP ad library's offer response (its core is not served here): the server's
// answer through SspServerResponse, and its data through SspAdOffer.fromJsonObject.
public final class SspResponse implements ZeusNetworkLayer.Response<SspResponseData> {
    private final SspAdConstants.AD_TYPE adType;
    private final String placementId;

    public SspResponse(SspAdConstants.AD_TYPE adType, String placementId) {
        this.adType = adType;
        this.placementId = placementId;
    }

    @Override
    public SspResponseData parse(String body) throws Exception {
        SspServerResponse response = SspServerResponse.Companion.fromJsonString(body);
        if (response == null) {
            throw new IllegalArgumentException("not an SSP answer");
        }
        if (!response.getSucceeded() || response.getData() == null) {
            return new SspResponseData(false, null, response.getErrorCode(), response.getErrorMessage());
        }
        return new SspResponseData(true, SspAdOffer.Companion.fromJsonObject(placementId, response.getData(), adType), 0, "");
    }
}
