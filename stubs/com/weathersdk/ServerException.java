package com.weathersdk;

// Stand-in (weather SDK, not served): a failed weather request, with its code.
public class ServerException extends Exception {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
