package app.gallery.select.grid.model;

// A sample picture that ships with the app, offered in the grid.
public class SampleResource {
    public final int resId;

    public SampleResource(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
