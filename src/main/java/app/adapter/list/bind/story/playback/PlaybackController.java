package app.adapter.list.bind.story.playback;

import app.adapter.list.bind.story.player.ListUtils;

// The story player that played last, paused when its page leaves the screen.
public final class PlaybackController {
    public static final PlaybackController INSTANCE = new PlaybackController();

    public ListUtils current;

    public final void setCurrent(ListUtils player) {
        current = player;
    }

    public final void pause() {
        if (current != null) {
            current.pause();
        }
    }
}
