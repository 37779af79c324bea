package com.jd.ad.sdk.fetch;

import java.util.LinkedHashMap;

// Stand-in for the JD ad SDK's request headers (the SDK's core is not served here).
public class NetworkOptions extends LinkedHashMap<String, String> {
}
