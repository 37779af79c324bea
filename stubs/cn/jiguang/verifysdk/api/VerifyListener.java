package cn.jiguang.verifysdk.api;

// Stand-in (one-key sign-in SDK): the answer to a sign-in, a code, its token or message and the carrier.
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
