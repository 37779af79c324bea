package app.core.common.data.model;

import java.io.Serializable;

// The template that a template feed page is about: its id, name, cover and category.
public class ResourceIds implements Serializable {
    public final String id;
    public final String name;
    public final String cover;
    public final String category;

    public ResourceIds(String id, String name, String cover, String category) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.category = category;
    }
}
