package org.bun.mittmdid.help;

// Stand-in for the MSA alliance's OAID helper (the OAID SDK is not served here): no OAID
// provider is on this device, so the OAID is empty.
public final class MiitHelper {
    private MiitHelper() {
    }

    public static String getOAID() {
        return "";
    }
}
