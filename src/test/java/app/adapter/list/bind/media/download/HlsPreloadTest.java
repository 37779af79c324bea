package app.adapter.list.bind.media.download;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.io.FileWriter;
import java.util.function.BiFunction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HlsPreloadTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void onlyTheFirstSegmentsAskedForAreCached() throws Exception {
        assertCachedSegments((item, factory) -> new Toaster(item, factory, 2), 2);
    }

    @Test
    public void aDownloaderOnAnExecutorCachesEverySegment() throws Exception {
        assertCachedSegments((item, factory) -> new Toaster(item, factory, Runnable::run), 3);
    }

    private void assertCachedSegments(BiFunction<MediaItem, CacheDataSource.Factory, Toaster> downloader, int cached) throws Exception {
        File dir = folder.newFolder("hls");
        StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < 3; i++) {
            try (FileWriter w = new FileWriter(new File(dir, "s" + i + ".ts"))) { w.write("segment" + i); }
            list.append("#EXTINF:2.0,\ns").append(i).append(".ts\n");
        }
        File playlist = new File(dir, "index.m3u8");
        try (FileWriter w = new FileWriter(playlist)) { w.write(list.append("#EXT-X-ENDLIST\n").toString()); }
        SimpleCache cache = new SimpleCache(folder.newFolder("cache"), new NoOpCacheEvictor(), new ExoDatabaseProvider(RuntimeEnvironment.getApplication()));
        CacheDataSource.Factory factory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(new FileDataSource.Factory());
        downloader.apply(MediaItem.fromUri(Uri.fromFile(playlist)), factory).download(null);
        for (int i = 0; i < 3; i++) {
            assertEquals(i < cached ? 8 : 0, cache.getCachedBytes(Uri.fromFile(new File(dir, "s" + i + ".ts")).toString(), 0, 100));
        }
        cache.release();
    }
}
