package com.ss.android.socialbase.downloader.segment;

// Stand-in for the ByteDance downloader's segment buffer (its core is not served here): blocks a
// chunk downloader reads for a segment are queued for that segment's writer.
public class SegmentBuffer implements IStatusQuery {
    private final SegmentScheduler scheduler;
    private final SegmentWriter writer;

    public SegmentBuffer(SegmentScheduler scheduler, SegmentWriter writer) {
        this.scheduler = scheduler;
        this.writer = writer;
    }

    @Override
    public void write(DataBlock block) {
        block.writer = writer;
        scheduler.put(block);
    }
}
