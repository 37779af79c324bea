package app.media.ui.pickertheme.config;

// An option of the media picker, carried by its settings: the picker's check of an item before it is picked.
public interface Lambda {
}
