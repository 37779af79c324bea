package com.jd.ad.sdk.widget;

import com.jd.ad.sdk.JadLocation;

// Stand-in for the JD ad SDK's privacy controller (the SDK's core is not served here): the
// host app subclasses it to say which device data the SDK may read, or to hand it values.
public class JadCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public JadLocation getJadLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return "";
    }

    public boolean isCanUseIP() {
        return true;
    }

    public String getIp() {
        return "";
    }

    public String getOaid() {
        return "";
    }
}
