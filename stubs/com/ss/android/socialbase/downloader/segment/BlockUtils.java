package com.ss.android.socialbase.downloader.segment;

import java.util.List;

// Stand-in for the ByteDance downloader's segment sums (its core is not served here): the bytes
// written and the bytes confirmed over a sorted list of segments, overlaps counted once.
public final class BlockUtils {
    private BlockUtils() {
    }

    public static long getDownloadedBytes(List<Segment> segments) {
        return sum(segments, false);
    }

    public static long getCommittedBytes(List<Segment> segments) {
        return sum(segments, true);
    }

    private static long sum(List<Segment> segments, boolean committed) {
        long total = 0;
        long covered = -1;
        for (Segment segment : segments) {
            long start = Math.max(segment.getStart(), covered + 1);
            long position = committed ? segment.getCommitted() : segment.getCurrent();
            if (position > start) {
                total += position - start;
                covered = position - 1;
            }
        }
        return total;
    }
}
