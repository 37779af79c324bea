package app.common.base.module.feature.listener;

// What a video view tells of its playing: start, preparing, progress (percent), pause, end, error.
public interface VideoPlayListener {
    default void start() {
    }

    default void onStarted() {
    }

    default void onPrepared() {
    }

    default void onPlaying() {
    }

    default void onProgress(int percent) {
    }

    default void onPause(boolean byUser) {
    }

    default void onEnded() {
    }

    default void onError(String message) {
    }

    default void onRelease() {
    }

    default void onDetachFromWindow() {
    }
}
