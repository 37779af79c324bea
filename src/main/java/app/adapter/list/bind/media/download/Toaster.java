package app.adapter.list.bind.media.download;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import app.adapter.list.bind.StringDecoder;

/**
 * Downloads the playlists and segments of an HLS stream.
 */
public class Toaster extends SegmentDownloader<HlsPlaylist> {

    /**
     * The index of last segment whose data needs to be downloaded, or -1 for all segments.
     */
    public int maxSegmentIndex = -1;

    /**
     * @param mediaItem The {@link MediaItem} whose media is to be downloaded.
     * @param cacheDataSourceFactory A {@link CacheDataSource.Factory} for the cache into which the download is written.
     * @param segmentCount The number of segments to download, or 0 or less for all segments.
     */
    public Toaster(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, int segmentCount) {
        this(mediaItem, cacheDataSourceFactory, Runnable::run);
        this.maxSegmentIndex = segmentCount > 0 ? segmentCount - 1 : -1;
    }

    /**
     * @param mediaItem The {@link MediaItem} whose media is to be downloaded.
     * @param cacheDataSourceFactory A {@link CacheDataSource.Factory} for the cache into which the download is written.
     * @param executor An {@link Executor} used to make requests for the media being downloaded.
     */
    public Toaster(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        this(mediaItem, new HlsPlaylistParser(), cacheDataSourceFactory, executor);
    }

    /**
     * @param mediaItem The {@link MediaItem} whose media is to be downloaded.
     * @param parser A {@link ParsingLoadable.Parser} for HLS playlists.
     * @param cacheDataSourceFactory A {@link CacheDataSource.Factory} for the cache into which the download is written.
     * @param executor An {@link Executor} used to make requests for the media being downloaded. Providing an
     *     {@link Executor} that uses multiple threads will speed up the download by allowing parts to be downloaded in
     *     parallel.
     */
    public Toaster(MediaItem mediaItem, ParsingLoadable.Parser<HlsPlaylist> parser,
                    CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        super(mediaItem, parser, cacheDataSourceFactory, executor);
    }

    /**
     * Debug hook for segment messages; intentionally does nothing.
     *
     * @param message The message.
     */
    public final void log(String message) {

    }

    /**
     * Returns the data specs of the media playlists and the segments of each media playlist.
     *
     * @param dataSource The {@link DataSource} through which to load the media playlists.
     * @param manifest The master or media playlist.
     * @param allowIncompleteList Whether media playlists that fail to load are skipped.
     * @return The segments.
     * @throws IOException Thrown when an error is encountered whilst loading a playlist.
     * @throws InterruptedException Thrown if the thread is interrupted whilst loading a playlist.
     */
    @Override
    public List<Segment> getSegments(DataSource dataSource, HlsPlaylist manifest, boolean allowIncompleteList)
            throws IOException, InterruptedException {
        ArrayList<DataSpec> mediaPlaylistDataSpecs = new ArrayList<>();
        if (manifest instanceof HlsMasterPlaylist) {
            HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) manifest;
            addDataSpecs(masterPlaylist.mediaPlaylistUrls, mediaPlaylistDataSpecs);
        } else {
            String manifestUri = manifest.baseUri;
            mediaPlaylistDataSpecs.add(getCompressibleDataSpec(Uri.parse(manifestUri)));
        }

        ArrayList<Segment> segments = new ArrayList<>();
        HashSet<Uri> seenEncryptionKeyUris = new HashSet<>();
        for (DataSpec mediaPlaylistDataSpec : mediaPlaylistDataSpecs) {
            segments.add(new Segment(/* startTimeUs= */ 0, mediaPlaylistDataSpec));

            HlsMediaPlaylist mediaPlaylist;
            try {
                HlsPlaylist playlist = getManifest(dataSource, mediaPlaylistDataSpec, allowIncompleteList);
                mediaPlaylist = (HlsMediaPlaylist) playlist;
            } catch (IOException e) {
                if (allowIncompleteList) {
                    continue;
                }
                throw e;
            }

            HlsMediaPlaylist.Segment lastEncryptionKey = null;
            List<HlsMediaPlaylist.Segment> mediaSegments = mediaPlaylist.segments;
            if (maxSegmentIndex != -1) {
                if (mediaSegments.size() <= maxSegmentIndex) {
                    maxSegmentIndex = -1;
                }
            }
            for (int i = 0; i < mediaSegments.size(); i++) {
                if (maxSegmentIndex != -1 && i > maxSegmentIndex) {
                    break;
                }
                HlsMediaPlaylist.Segment segment = mediaSegments.get(i);
                log(StringDecoder.decode("") + segment.url
                        + StringDecoder.decode("") + segment.durationUs);
                HlsMediaPlaylist.Segment keySegment = segment.initializationSegment;
                if (keySegment != null && keySegment != lastEncryptionKey) {
                    lastEncryptionKey = keySegment;
                    addSegments(mediaPlaylist, keySegment, seenEncryptionKeyUris, segments);
                }
                addSegments(mediaPlaylist, segment, seenEncryptionKeyUris, segments);
            }
        }

        return segments;
    }

    public final void addSegments(
            HlsMediaPlaylist mediaPlaylist,
            HlsMediaPlaylist.Segment segment,
            HashSet<Uri> addedUris,
            ArrayList<Segment> out) {
        String baseUri = mediaPlaylist.baseUri;
        long startTimeUs = mediaPlaylist.startTimeUs + segment.relativeStartTimeUs;
        String encryptionKeyUri = segment.fullSegmentEncryptionKeyUri;
        if (encryptionKeyUri != null) {
            Uri uri = UriUtil.resolveToUri(baseUri, encryptionKeyUri);
            // Each encryption key is downloaded only once.
            if (addedUris.add(uri)) {
                out.add(new Segment(startTimeUs, getCompressibleDataSpec(uri)));
            }
        }
        Uri segmentUri = UriUtil.resolveToUri(baseUri, segment.url);
        DataSpec dataSpec = new DataSpec(segmentUri, segment.byteRangeOffset, segment.byteRangeLength);
        out.add(new Segment(startTimeUs, dataSpec));
    }

    public final void addDataSpecs(List<Uri> uris, List<DataSpec> out) {
        for (int i = 0; i < uris.size(); i++) {
            out.add(getCompressibleDataSpec(uris.get(i)));
        }
    }

}
