package com.ss.android.socialbase.downloader.segment;

// Stand-in for the ByteDance downloader's read block: a buffer, how much of it is filled (-1 at the end of a
// segment's stream), and the segment writer it is bound for.
public class DataBlock {
    public final byte[] data;
    public int size;
    SegmentWriter writer;

    public DataBlock(int capacity) {
        this.data = new byte[capacity];
    }
}
