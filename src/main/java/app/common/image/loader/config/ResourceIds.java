package app.common.image.loader.config;

// The icons that an age dialog is shown with.
public final class ResourceIds {
}
