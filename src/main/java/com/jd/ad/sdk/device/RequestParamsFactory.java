/*
 * Builds a NetworkOptions with two entries under StringDecoder keys: the OS version from
 * DeviceInfo2 and a fixed StringDecoder value.
 */
package com.jd.ad.sdk.device;

import com.jd.ad.sdk.fetch.NetworkOptions;

import app.adapter.list.bind.StringDecoder;

public final class RequestParamsFactory {

    public static NetworkOptions createParams() {
        NetworkOptions options = new NetworkOptions();
        options.put(StringDecoder.jpegQuality(""), DeviceInfo2.getOsVersion());
        options.put(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        return options;
    }
}
