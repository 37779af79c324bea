/*
 * Produces a random UUID string with every literal match of a decoded separator removed by
 * String.replace.
 */
package com.jd.ad.sdk.device;

import java.util.UUID;

import app.adapter.list.bind.StringDecoder;

public class UuidGenerator {
    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        String uuidStr = uuid.toString();
        String separator = StringDecoder.jpegQuality("TA==");
        return uuidStr.replace(separator, "");
    }
}
