package app.picker.ImageLoader.PickerTheme.model;

import app.ui.ImageLoader.BaseCallback.StringDecoder.BaseCallback;

// An album as the album drop-down names it: its title is the album's name.
public class Album extends BaseCallback {
    public Album(long id, String name, int count, String imageUrl) {
        super(id, name, count, imageUrl);
    }

    public String getTitle() {
        return getName();
    }
}
