package org.lorvaria.ssplib;

import app.adapter.list.bind.StringDecoder;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5313u577bu9963u7e67u722f_2;

/**
 * http 请求失败
 *
 * @param errorCode    错误码
 * @param errorMessage 错误信息
 * @param e            可能的异常
 */
public final class SspHttpRequestError extends RuntimeException {

    public final int errorCode;
    public final String errorMessage;

    public SspHttpRequestError(int errorCode, String errorMessage, Throwable e) {
        super(e);
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(errorMessage, StringDecoder.jpegQuality(""));
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    // default-argument form: bit 4 of the mask leaves the cause out
    public SspHttpRequestError(int errorCode, String errorMessage, Throwable e, int defaultsMask,
                               u5313u577bu9963u7e67u722f_2 marker) {
        this(errorCode, errorMessage, (defaultsMask & 4) != 0 ? null : e);
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
