package app.core.DownloadResult.Keys.ShareDialogFragment;

// The VIP server's local config: its time, message, size, state, code and id.
public final class CropRatio {
    public final long time;
    public final long message;
    public final long size;
    public final int state;
    public final long code;
    public final String id;

    public CropRatio(long time, long message, long size, int state, long code, String id) {
        this.time = time;
        this.message = message;
        this.size = size;
        this.state = state;
        this.code = code;
        this.id = id;
    }
}
