package com.chaos.plugin.iap.model;

// Stand-in for the payment plug-in's result (billing, not served): paid or not, and the message or order with it.
public final class IAPResult {
    public final boolean success;
    public final String message;

    private IAPResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static IAPResult fail(String message) {
        return new IAPResult(false, message);
    }

    public static IAPResult success(String message) {
        return new IAPResult(true, message);
    }

    public boolean isSuccess() {
        return success;
    }
}
