package app.media.ImageLoader.PickerTheme.item;

// The callbacks of a picker item.
public interface ItemCallback {
}
