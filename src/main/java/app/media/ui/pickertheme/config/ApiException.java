package app.media.ui.pickertheme.config;

// An option of the media picker, carried by its settings: what the picker does with the picked items.
public interface ApiException {
}
