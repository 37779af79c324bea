package app.adapter.list.bind.story.playback;

import app.adapter.list.bind.story.player.StoryPlayer;

// The story player that played last, paused when its page leaves the screen.
public final class PlaybackController {
    public static final PlaybackController INSTANCE = new PlaybackController();

    public StoryPlayer current;

    public final void setCurrent(StoryPlayer player) {
        current = player;
    }

    public final void pause() {
        if (current != null) {
            current.pause();
        }
    }
}
