/*
 * Builds the primary or backup request by passing the matching AdRequestConfig field to
 * getResponse on the shared AdRequest instance.
 */
package com.jd.ad.sdk.fetch;

/**
 * 请求触发器
 */
public final class RequestFactory {

    /**
     * 首选配置请求
     *
     * @return AdRequest.AdResponse
     */
    public static AdRequest.AdResponse fetchPrimary() {
        final AdRequest.AdResponse response = AdRequest.getInstance().
                getResponse(((AdRequest.AdRequestConfig) null).primary);
        return response;
    }

    /**
     * 备用配置请求
     *
     * @return AdRequest.AdResponse
     */
    public static AdRequest.AdResponse fetchSecondary() {
        // Follows the same path as fetchPrimary and differs only in the config field passed.
        final AdRequest.AdResponse response = AdRequest.getInstance().
                getResponse(((AdRequest.AdRequestConfig) null).secondary);
        return response;
    }

}
