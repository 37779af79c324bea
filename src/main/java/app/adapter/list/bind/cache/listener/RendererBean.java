package app.adapter.list.bind.cache.listener;

import app.core.list.Callback2;

// The listener of a video player's pause and stop, told of the video played.
public interface RendererBean {
    void onPause(Callback2 videoInfo);

    void onStop(Callback2 videoInfo);
}
