package app.adapter.list.bind.grid;

// A picture of an album in the album picker, by its address, and whether it is picked.
public final class AlbumViewHolder {
    public final String url;
    public boolean selected;

    public AlbumViewHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
