package app.data.repo.resource.model;

// A resource of the app's lists: its name and its cover picture.
public class ResourceItem {
    public final String name;
    public final String coverUrl;

    public ResourceItem(String name, String coverUrl) {
        this.name = name;
        this.coverUrl = coverUrl;
    }
}
