package org.lorvaria.ssplib.webtrack.until;

// Stand-in for the SSP ad library's WeChat helper (its core is not served here): WeChat's
// package, and its login status, which no app can read from outside WeChat: unknown.
public final class OpenWeChatAppUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final String getWECHAT_PACKGE_NAME() {
            return "com.tencent.mm";
        }

        public final int getWechatLoginStatus() {
            return -1;
        }
    }
}
