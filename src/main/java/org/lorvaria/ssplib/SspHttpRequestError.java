package org.lorvaria.ssplib;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, StringDecoder.jpegQuality(""));
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    // default-argument form: bit 4 of the mask leaves the cause out
    public SspHttpRequestError(int errorCode, String errorMessage, Throwable e, int defaultsMask,
                               DefaultConstructorMarker marker) {
        this(errorCode, errorMessage, (defaultsMask & 4) != 0 ? null : e);
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
