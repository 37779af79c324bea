package app.ads.image.bind.model;

// The base of the photo pages' view contracts.
public interface BasePhotoView {
}
