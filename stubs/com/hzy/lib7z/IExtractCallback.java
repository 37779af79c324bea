package com.hzy.lib7z;

// Stand-in for the 7z library's callback (the library is not served): how an extraction ended.
public interface IExtractCallback {
    void onError(int errorCode, String message);

    void onSucceed();
}
