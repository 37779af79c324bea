package app.media.ui.pickertheme.config;

// An option of the media picker, carried by its settings: the ad slot that the picker shows in its grid.
public interface AdConfig {
}
