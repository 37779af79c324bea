package app.gallery.select.grid.model;

// The grid's entry that takes a new picture with the camera.
public class WatermarkLayer {
}
