package collage.module.puzzle.feature;

import java.io.File;

// The picture loader's model for a picture on this device.
public final class ImageModels {
    private ImageModels() {
    }

    public static Object fromPath(String path) {
        return new File(path);
    }
}
