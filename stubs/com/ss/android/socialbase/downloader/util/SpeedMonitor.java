package com.ss.android.socialbase.downloader.util;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the ByteDance downloader's speed meter (its core is not served here): samples of
// the byte count over time, and the bytes a second between two times.
public class SpeedMonitor {
    private final List<long[]> samples = new ArrayList<>();

    public synchronized void record(long bytes, long timeMillis) {
        samples.add(new long[]{timeMillis, bytes});
        if (samples.size() > 100) {
            samples.remove(0);
        }
    }

    public void update(long bytes, long timeMillis) {
        record(bytes, timeMillis);
    }

    public synchronized long query(long fromMillis, long toMillis) {
        long[] first = null;
        long[] last = null;
        for (long[] sample : samples) {
            if (sample[0] >= fromMillis && sample[0] <= toMillis) {
                if (first == null) {
                    first = sample;
                }
                last = sample;
            }
        }
        if (first == null || last == first || last[0] == first[0]) {
            return -1L;
        }
        return (last[1] - first[1]) * 1000L / (last[0] - first[0]);
    }

    public long querySpeed(long fromMillis, long toMillis) {
        return query(fromMillis, toMillis);
    }
}
