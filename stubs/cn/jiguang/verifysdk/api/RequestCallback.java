package cn.jiguang.verifysdk.api;

// Stand-in (one-key sign-in SDK): the answer to a request, a code and its message.
public interface RequestCallback<T> {
    void onResult(int code, T message);
}
