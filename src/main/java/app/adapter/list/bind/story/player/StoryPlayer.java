package app.adapter.list.bind.story.player;

import android.content.Context;
import android.view.TextureView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.adapter.list.bind.story.playback.PlaybackController;

// The video player of one story page: plays its URL through the video cache, looping, on the
// page's texture view.
public final class StoryPlayer {
    public final Context context;
    public final TextureView surface;
    public SimpleExoPlayer player;
    public String url;

    public StoryPlayer(Context context, TextureView surface) {
        this.context = context;
        this.surface = surface;
        Layer.players.add(this);
    }

    public final void setUrl(String url) {
        if (url != null && url.equals(this.url)) {
            return;
        }
        this.url = url;
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
    }

    public final void play() {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).setMediaSourceFactory(Layer.mediaSourceFactory(context)).build();
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setVideoTextureView(surface);
        }
        if (player.getMediaItemCount() == 0) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
        }
        PlaybackController.INSTANCE.setCurrent(this);
        player.play();
    }

    public final void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public final boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    public final void stop() {
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
    }

    public final void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        Layer.players.remove(this);
    }
}
