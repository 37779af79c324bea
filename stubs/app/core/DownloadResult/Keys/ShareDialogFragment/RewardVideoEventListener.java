package app.core.DownloadResult.Keys.ShareDialogFragment;

// Stand-in for the device-identifier (OAID) SDK, which can't be had here: this device has no such identifier.
public final class RewardVideoEventListener {
    private RewardVideoEventListener() {
    }

    public static String response() {
        return null;
    }
}
