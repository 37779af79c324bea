package com.jd.ad.sdk.device;

import java.util.UUID;

import encrypted.strings.runtime.decoder.StringDecoder;

public class UuidGenerator {
    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        String uuidStr = uuid.toString();
        String separator = StringDecoder.jpegQuality("TA==");
        return uuidStr.replace(separator, "");
    }
}
