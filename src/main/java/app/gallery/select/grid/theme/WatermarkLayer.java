package app.gallery.select.grid.theme;

// The grid's cell setting: whether the cells go without their check boxes.
public class WatermarkLayer {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
