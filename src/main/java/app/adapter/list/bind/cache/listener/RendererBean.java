package app.adapter.list.bind.cache.listener;

import app.core.list.PlayedVideo;

// The listener of a video player's pause and stop, told of the video played.
public interface RendererBean {
    void onPause(PlayedVideo videoInfo);

    void onStop(PlayedVideo videoInfo);
}
