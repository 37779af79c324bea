package app.media.ImageLoader.PickerTheme.model;

import app.gallery.select.grid.model.MediaItem2;

// A picture of the media picker: the gallery's media item.
public class MediaItem extends MediaItem2 {
}
