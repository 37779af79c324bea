package app.common.base.module.feature.player;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

// The players that the app's video views play with; a view hands its player back when it is done.
public final class VideoPlayerPool {
    public static final Companion LAST_UPDATE_KEY = new Companion();
    private static final VideoPlayerPool instance = new VideoPlayerPool();
    public final List<SimpleExoPlayer> players = new ArrayList<>();

    public final SimpleExoPlayer createPlayer() {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(AppContextHolder.getContext()).build();
        players.add(player);
        return player;
    }

    public final void recyclePlayer(SimpleExoPlayer player) {
        players.remove(player);
    }

    public static final class Companion {
        public final VideoPlayerPool getInstance() {
            return instance;
        }
    }
}
