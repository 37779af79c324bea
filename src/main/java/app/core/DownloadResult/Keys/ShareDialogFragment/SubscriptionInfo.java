package app.core.DownloadResult.Keys.ShareDialogFragment;

// The VIP server's answer to a subscription request.
public final class SubscriptionInfo {
    public final String key;
    public final boolean value;
    public final long time;
    public final String token;

    public SubscriptionInfo(String key, boolean value, long time, String token) {
        this.key = key;
        this.value = value;
        this.time = time;
        this.token = token;
    }
}
