package collage.data.puzzle.material.background.model;

// A background picture of the collage that is on this device.
public class BackgroundPic {
    private final String localPath;

    public BackgroundPic(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }
}
