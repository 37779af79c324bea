package cn.jiguang.verifysdk.api;

// Stand-in (one-key sign-in SDK): events of the sign-in page.
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String message);
}
