package app.adapter.list.bind.story;

// One story page: its video and the cover shown until the video plays.
public class StoryItem {
    public final String url;
    public final String coverUrl;

    public StoryItem(String url, String coverUrl) {
        this.url = url;
        this.coverUrl = coverUrl;
    }

    public final String getUrl() {
        return url;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }
}
