package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

// Stand-in for the payment plug-in's API (billing, not served): how a purchase's end is told to the caller.
public interface IAPCommonApi {
    interface IAPCallback {
        void onResult(IAPResult result);
    }
}
