package com.ss.android.socialbase.downloader.segment;

import java.io.IOException;

// Stand-in for the ByteDance downloader's block sink: where a segment download's read blocks go (the files call it
// IStatusQuery, BucketWriter and SegmentOutput; they point here).
public interface IStatusQuery {
    void write(DataBlock block) throws IOException;
}
