package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.RetryDelayCalculator;

// Stand-in for the ByteDance downloader's retry waits from a list (its core is not served
// here): "a,b,c" are the seconds to wait before the first, second, third retry; later retries
// wait as long as the last.
public class ArrayRetryDelayCalculator implements RetryDelayCalculator {
    private final long[] delays;

    public ArrayRetryDelayCalculator(String delayArray) {
        String[] parts = delayArray.split(",");
        long[] parsed = new long[parts.length];
        int count = 0;
        for (String part : parts) {
            try {
                parsed[count] = Long.parseLong(part.trim()) * 1000L;
                count++;
            } catch (NumberFormatException ignored) {
                // a wrong entry is skipped
            }
        }
        delays = java.util.Arrays.copyOf(parsed, count);
    }

    @Override
    public long calculateDelay(int retryTime, int totalRetryCount) {
        if (delays.length == 0) {
            return 0L;
        }
        return delays[Math.min(Math.max(retryTime, 0), delays.length - 1)];
    }
}
