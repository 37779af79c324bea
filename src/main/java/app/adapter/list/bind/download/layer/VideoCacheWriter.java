package app.adapter.list.bind.download.layer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import java.io.IOException;

// Writes the first length bytes of a video (all of it for -1) into the cache, reporting the progress.
public final class VideoCacheWriter {
    private final CacheDataSource.Factory factory;
    private final DataSpec dataSpec;
    private volatile CacheWriter writer;

    public VideoCacheWriter(MediaItem mediaItem, CacheDataSource.Factory factory, int length) {
        this.factory = factory;
        this.dataSpec = new DataSpec.Builder()
                .setUri(mediaItem.playbackProperties.uri)
                .setKey(mediaItem.playbackProperties.customCacheKey)
                .setLength(length == -1 ? C.LENGTH_UNSET : length)
                .build();
    }

    public void download(Downloader.ProgressListener listener) throws IOException, InterruptedException {
        writer = new CacheWriter(factory.createDataSource(), dataSpec, null,
                (requestLength, bytesCached, newBytesCached) -> listener.onProgress(requestLength, bytesCached,
                        requestLength == C.LENGTH_UNSET ? C.PERCENTAGE_UNSET : bytesCached * 100f / requestLength));
        writer.cache();
    }

    public void cancel() {
        CacheWriter current = writer;
        if (current != null) {
            current.cancel();
        }
    }
}
