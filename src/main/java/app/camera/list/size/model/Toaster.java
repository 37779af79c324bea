package app.camera.list.size.model;

import app.common.list.renderer.model.Size;

// A picture or preview size of the Camera2 facade.
public final class Toaster extends Size {

    public Toaster(int width, int height) {
        super(width, height);
    }

    public int getPictureWidth() {
        return width;
    }

    public int getPictureHeight() {
        return height;
    }
}
