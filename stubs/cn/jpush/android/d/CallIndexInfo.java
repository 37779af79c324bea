package cn.jpush.android.d;

// Stand-in for JPush's call-index record (the push SDK is not served here): a key and its value.
public class CallIndexInfo {
    public String key;
    public String value;
}
