package app.sdk.core.config.model;

// One item of a banner layer (an ad or a picture); the banner views hand it to their listeners.
public class ImageLoader {
}
