package app.core.common.event.listener;

// Told the events of a media view (holder/callback/MediaItem2).
public interface MediaCallback {
}
