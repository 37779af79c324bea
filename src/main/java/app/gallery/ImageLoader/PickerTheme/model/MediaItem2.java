package app.gallery.ImageLoader.PickerTheme.model;

// A picture of the portrait picker: the gallery's media item.
public class MediaItem2 extends app.gallery.select.grid.model.MediaItem2 {
}
