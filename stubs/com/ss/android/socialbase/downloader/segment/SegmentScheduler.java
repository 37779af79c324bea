package com.ss.android.socialbase.downloader.segment;

import java.util.ArrayDeque;

// Stand-in for the ByteDance downloader's block scheduler (its core is not served here): a pool
// of at most blockCount read blocks of blockBytes each, and the queue of filled blocks the
// writer takes them from; release wakes everyone and ends the queue once it is empty.
public class SegmentScheduler implements BufferPool {
    private final int blockCount;
    private final int blockBytes;
    private final ArrayDeque<DataBlock> free = new ArrayDeque<>();
    private final ArrayDeque<DataBlock> filled = new ArrayDeque<>();
    private int created;
    private boolean released;

    public SegmentScheduler(int blockCount, int blockBytes) {
        this.blockCount = Math.max(blockCount, 1);
        this.blockBytes = Math.max(blockBytes, 1024);
    }

    @Override
    public synchronized DataBlock obtain() throws InterruptedException {
        while (free.isEmpty() && created >= blockCount) {
            if (released) {
                throw new InterruptedException("released");
            }
            wait();
        }
        if (!free.isEmpty()) {
            return free.pop();
        }
        created++;
        return new DataBlock(blockBytes);
    }

    @Override
    public synchronized void recycle(DataBlock block) {
        block.writer = null;
        block.size = 0;
        free.push(block);
        notifyAll();
    }

    synchronized void put(DataBlock block) {
        filled.add(block);
        notifyAll();
    }

    synchronized DataBlock take() throws InterruptedException {
        while (filled.isEmpty() && !released) {
            wait();
        }
        return filled.poll();
    }

    public synchronized void release() {
        released = true;
        notifyAll();
    }
}
