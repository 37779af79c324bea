package app.common.base.module.feature.media;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

// The player's source of a video file or web address, read as it plays.
public final class MediaSourceBuilder {
    private MediaSourceBuilder() {
    }

    public static MediaSource buildSource(Context context, String url) {
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }
}
