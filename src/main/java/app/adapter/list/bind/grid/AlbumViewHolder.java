package app.adapter.list.bind.grid;

// A picture of an album in the album picker, by its address, whether it is picked, and the index of
// its album (page) in a tabbed album grid.
public final class AlbumViewHolder {
    public final String url;
    public boolean selected;
    public int index;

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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
