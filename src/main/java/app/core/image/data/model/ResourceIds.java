package app.core.image.data.model;

// The resources a dialog shows a picture with.
public final class ResourceIds {
}
