package app.gallery.select.grid.model;

import java.util.Date;

/**
 * A picture or video of the device's media store as the pickers show it: its id, where it is,
 * its kind (0 picture, 1 video), when it was taken, and whether it is picked.
 */
public class MediaItem2 {
    public String id;
    public String URL_FORMAT;
    public int type;
    public long dateTaken;
    public boolean selected;

    public int getType() {
        return type;
    }

    public Long getKey() {
        return Long.valueOf(id);
    }

    public Date getDate() {
        return new Date(dateTaken);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
