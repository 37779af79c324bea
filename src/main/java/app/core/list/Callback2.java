package app.core.list;

// The video that a player played, as its pause and stop listeners are told of it: the bytes of its small file.
public class Callback2 {
    private final long smallFileTotalBytes;

    public Callback2(long smallFileTotalBytes) {
        this.smallFileTotalBytes = smallFileTotalBytes;
    }

    public final long getSmallFileTotalBytes() {
        return smallFileTotalBytes;
    }
}
