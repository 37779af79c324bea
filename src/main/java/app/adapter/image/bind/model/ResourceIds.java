package app.adapter.image.bind.model;

// An app offered for download: the name its download dialog shows.
public final class ResourceIds {
    public final String name;

    public ResourceIds(String name) {
        this.name = name;
    }
}
