package app.core.list;

// The video that a player played, as its pause and stop listeners are told of it: the bytes of its small file.
public class PlayedVideo {
    private final long smallFileTotalBytes;

    public PlayedVideo(long smallFileTotalBytes) {
        this.smallFileTotalBytes = smallFileTotalBytes;
    }

    public final long getSmallFileTotalBytes() {
        return smallFileTotalBytes;
    }
}
