package app.adapter.list.bind.video;

// A video of the video list: its id and its cover picture.
public class Item {
    public final int id;
    public final String coverUrl;

    public Item(int id, String coverUrl) {
        this.id = id;
        this.coverUrl = coverUrl;
    }

    public final int getId() {
        return id;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }
}
