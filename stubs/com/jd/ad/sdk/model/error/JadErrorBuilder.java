package com.jd.ad.sdk.model.error;

// Stand-in for the JD ad SDK's error factory (the SDK's core is not served here).
public final class JadErrorBuilder {
    private JadErrorBuilder() {
    }

    public static JadError buildError(int code, String message) {
        return new JadError(code, message);
    }
}
