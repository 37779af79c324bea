package app.common.core.base.model;

import java.io.Serializable;

// What a saved photo was made with, handed to its save page: the resource's id, name and path,
// the ids of its parts, and whether it puts a watermark on the photo.
public final class ResourceIds implements Serializable {
    public String id;
    public String name;
    public String path;
    public String ids;
    public boolean enabled;
}
