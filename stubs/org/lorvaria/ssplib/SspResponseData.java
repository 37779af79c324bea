package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's parsed answer (its core is not served here).
public final class SspResponseData {
    private final boolean succeed;
    private final SspAdOffer sspAdOffer;
    private final int errorCode;
    private final String errorCodeMsg;

    public SspResponseData(boolean succeed, SspAdOffer sspAdOffer, int errorCode, String errorCodeMsg) {
        this.succeed = succeed;
        this.sspAdOffer = sspAdOffer;
        this.errorCode = errorCode;
        this.errorCodeMsg = errorCodeMsg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public SspAdOffer getSspAdOffer() {
        return sspAdOffer;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorCodeMsg() {
        return errorCodeMsg;
    }
}
