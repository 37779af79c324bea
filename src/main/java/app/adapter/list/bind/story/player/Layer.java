package app.adapter.list.bind.story.player;

import android.content.Context;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.list.bind.download.layer.BaseCallback;
import app.adapter.list.bind.story.preload.PreloadRequest;

// The story players and the fetching ahead of their videos into the app's video cache.
public final class Layer {
    // The first bytes fetched of a video that is not asked for whole.
    public static final long PRELOAD_BYTES = 512 * 1024;

    public static final List<StoryPlayer> players = Collections.synchronizedList(new ArrayList<>());

    private Layer() {
    }

    public static CacheDataSource.Factory cacheFactory(Context context) {
        return new CacheDataSource.Factory()
                .setCache(app.adapter.list.bind.download.cache.Layer.getCache(context))
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(context));
    }

    public static MediaSourceFactory mediaSourceFactory(Context context) {
        return new DefaultMediaSourceFactory(cacheFactory(context));
    }

    public static void stopAll() {
        for (StoryPlayer player : new ArrayList<>(players)) {
            player.stop();
        }
    }

    // Fetches the videos in order of priority, each through the preloader (download/layer/BaseCallback);
    // a failed one doesn't stop the others.
    public static void preload(List<PreloadRequest> tasks) {
        List<PreloadRequest> sorted = new ArrayList<>(tasks);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.priority, b.priority));
        for (PreloadRequest task : sorted) {
            BaseCallback preloader = BaseCallback.BaseCallbackPool.get().acquire();
            preloader.setUrl(task.url);
            preloader.setMaxRetries(task.whole ? -1 : (int) PRELOAD_BYTES);
            preloader.start(null);
        }
    }
}
