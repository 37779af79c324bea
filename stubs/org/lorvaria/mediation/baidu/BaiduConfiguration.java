package org.lorvaria.mediation.baidu;

// Stand-in for the mediation SDK's Baidu settings (the mediation SDK and its configuration
// server are not served here): no app key is handed down, so the key stays empty.
public class BaiduConfiguration {
    private static final BaiduConfiguration INSTANCE = new BaiduConfiguration();
    private String appKey;

    public static BaiduConfiguration getInstance() {
        return INSTANCE;
    }

    public String getAppKey() {
        return appKey;
    }
}
