/*
 * Downloads one file over several parallel ChunkDownloader connections by splitting it into
 * byte-range Segments and spreading those connections across the main URL, the backup URLs and
 * DNS-resolved addresses held as ChunkKeys. startDownload builds the host list, seeds blocks from
 * saved segments, starts the first connections and DNS lookups, then waits on lock until the first
 * usable response arrives. After that it runs RequestExecutor with the shared SegmentScheduler.
 * The connections call back through the IStatusListener methods, mostly under this object's
 * monitor, which guards blocks, pendingBlocks, connections and hosts. Two DelayedTaskRunner tasks
 * move stalled or slow connections to another host, and close or cancel set flags, cancel every
 * connection and release the scheduler so blocked threads wake.
 */
package com.ss.android.socialbase.downloader.segment;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.ResponseInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.DnsResolver;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.task.DelayedTaskRunner;
import com.ss.android.socialbase.downloader.runner.TaskCallback;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.SpeedMonitor;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;

/**
 * Acts both as the listener for every chunk connection and as the DNS callback. The stopped,
 * closed and failed flags are set but never cleared in this class.
 */
public class SegmentDownloader2 implements IStatusListener, DnsResolver.DnsCallback {
    public final DownloadInfo info;
    public final DownloadConfig setting;

    public final RequestExecutor executor;
    public final SegmentScheduler scheduler;

    public final TaskCallback listener;

    /**
     * Live connections only: onConnectionDone removes a connection. Each connection is created
     * with this list's size at that moment, and code elsewhere treats taskId 0 as the first
     * connection.
     */
    public final List<ChunkDownloader> connections = new ArrayList();
    /**
     * Ordered candidate sources. The main URL comes first and the backups follow. DNS results are
     * either inserted after the entry they were resolved from or appended (see addHosts).
     */
    public final List<ChunkKey> hosts = new ArrayList<>();
    /**
     * Round-robin cursor for nextHost. It only advances when setting.isEnabled() is true.
     */
    public int rotateIndex;
    /**
     * Stays true until the first DNS callback, or until startConnections skips DNS. While true,
     * fillConnections keeps the pool at one connection.
     */
    public volatile boolean waitingDns = true;
    /**
     * Cached result of the last checkDownloadedEnough call.
     */
    public volatile boolean enoughBytes;
    /**
     * Set by cancel; many callbacks check it together with closed and bail out early.
     */
    public volatile boolean stopped = false;
    public volatile boolean closed = false;
    /**
     * Set only when every connection has reported failure; downloadBlocks then throws lastError.
     */
    public volatile boolean failed;

    /**
     * First response received through a key whose temporary flag is set. Once either response
     * field is non-null, waitForFirstResponse returns and reconnectTask stops rescheduling.
     */
    public ResponseInfo primaryResponse;
    /**
     * First response from any other key, accepted only after checkConsistency passes.
     */
    public ResponseInfo fallbackResponse;

    /**
     * Known file length, or zero or less while unknown. It is filled from DownloadInfo, from the
     * expected length, or from the first response's remaining length.
     */
    public long totalLength;

    /**
     * Segments restored from the caller, not yet merged into blocks. pollBlock or downloadBlocks
     * drains them.
     */
    public final LinkedList<Segment> pendingBlocks = new LinkedList<>();
    /**
     * Active segments, kept sorted by start offset by insertBlock. indexOfBlockAt relies on that
     * ordering.
     */
    public final List<Segment> blocks = new ArrayList<>();

    /**
     * Separate monitor used only for the wait for the first response, so that wait does not depend
     * on the instance monitor the callbacks hold.
     */
    public final Object lock = new Object();

    /**
     * The error of connection 0 is preferred. An error from another connection is kept only if
     * none was stored when all connections have finished, and recordError overwrites it.
     */
    public BaseException lastError;
    /**
     * Guards the extra diagnostic logging in block selection, DNS handling and speed checks.
     */
    public final boolean logEnabled;

    public final DelayedTaskRunner delayer;
    public final SpeedMonitor speedCalculator;

    /**
     * Incremented once for each rebalance that actually moved a connection.
     */
    public int slowCount;
    /**
     * Holds setting.getIntervalMs(). reconnectTask uses it as both its base delay and its stall
     * threshold, in milliseconds. A value of zero or less means the task is never scheduled.
     */
    public long perConnBytes;
    /**
     * Progress interval. A positive value enables speedCheckTask, and checkSpeedLimit also reads
     * it as the minimum time between rebalances.
     */
    public long delayMs;
    /**
     * Start of the current rebalance window. It moves forward only when scheduleSpeedCheck runs or
     * when a rebalance succeeds.
     */
    public long lastCheckTime;
    /**
     * Fraction of the average per-connection speed below which rebalance treats a connection as
     * too slow.
     */
    public float speedRatio;

    /**
     * Until a first response arrives, moves the longest-hanging connection (never connection 0) to
     * another host. The value returned is the delay before the next run, or -1 once stopped,
     * closed, answered or unconfigured.
     */
    public final DelayedTaskRunner.Task reconnectTask = new DelayedTaskRunner.Task() {
        // Number of runs that found a hanging connection; it stretches the next delay.
        int count;
        @Override
        public long run() {
            if (stopped || closed) {
                return -1;
            }
            synchronized (SegmentDownloader2.this) {
                if (primaryResponse != null || fallbackResponse != null) {
                    return -1;
                }
                final long lastTime = perConnBytes;
                if (lastTime <= 0) {
                    return -1;
                }
                count++;
                long now = System.currentTimeMillis();
                // Looks for a started, unfinished connection that has been running longer than one
                // interval; the earliest started one wins.
                ChunkDownloader conn = findIdleConnection(false, now, lastTime);
                if (conn != null) {
                    Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                    assignHost(conn);
                    conn.pause();
                    // The delay grows by one interval after each full pass over the hosts. With 3
                    // hosts and 2000 ms, counts 1 and 2 give 2000 ms, and count 3 gives
                    // (3/3+1)*2000 = 4000 ms.
                    return (count / hosts.size() + 1) * lastTime;
                } else {
                    // No hanging connection yet, so check again after one plain interval.
                    return lastTime;
                }
            }
        }
    };

    /**
     * Runs checkSpeedLimit, which reschedules every 2000 ms until the download is stopped or
     * closed.
     */
    public final DelayedTaskRunner.Task speedCheckTask = new DelayedTaskRunner.Task() {
        @Override
        public long run() {
            return checkSpeedLimit();
        }
    };


    public SegmentDownloader2(@NonNull DownloadInfo info,
                              @NonNull DownloadConfig setting,
                              TaskCallback listener) {
        this.info = info;
        this.setting = setting;
        // One scheduler is shared by the executor, every SegmentWriter and every ChunkDownloader,
        // so release() on it wakes all of them.
        this.scheduler = new SegmentScheduler(setting.getBufferSize(), setting.getMaxBufferSize());
        this.listener = listener;
        executor = new RequestExecutor(info, listener, scheduler);
        delayer = new DelayedTaskRunner();
        speedCalculator = new SpeedMonitor();
        // Extra logging is on only when this download's config value equals exactly 1.
        logEnabled = ConfigManager.obtain(info.getId()).getInt(StringDecoder.jpegQuality("")) == 1;
    }

    /**
     * The first run has delay 0. lastCheckTime is set first, so no rebalance can happen until a
     * whole progress interval has passed.
     */
    private void scheduleSpeedCheck() {
        if (delayMs > 0) {
            lastCheckTime = System.currentTimeMillis();
            delayer.schedule(speedCheckTask, 0);
        }
    }

    /**
     * The retry count acts as a mode. Zero or less skips DNS and immediately grows the pool. Any
     * positive value resolves the main URL, and values above 2 also resolve every non-empty backup
     * URL. Each lookup reports back through onHostsResolved.
     */
    private void startConnections() {
        final int count = setting.getRetryCount();
        if (count <= 0) {
            waitingDns = false;
            fillConnections();
            return;
        }
        DnsResolver resolver = DnsResolver.getInstance();
        resolver.resolve(info.getUrl(), this, 2000);
        if (count > 2) {
            final List<String> list = info.getBackUpUrls();
            if (list != null) {
                for (final String url : list) {
                    if (!TextUtils.isEmpty(url)) {
                        resolver.resolve(url, this, 2000);
                    }
                }
            }
        }
    }


    /**
     * Takes the index modulo the current host count before advancing, so hosts added later by DNS
     * join the rotation. With 3 hosts and rotateIndex 4, host 1 is returned. When rotation is
     * disabled, rotateIndex stays 0 and host 0 is always used. hosts must be non-empty;
     * buildHostList ensures this.
     */
    private ChunkKey nextHost() {
        synchronized (this) {
            final int index = rotateIndex % hosts.size();
            if (setting.isEnabled()) {
                rotateIndex++;
            }
            return hosts.get(index);
        }
    }

    /**
     * Releasing the scheduler lets the executor loop in downloadBlocks finish. Notifying lock
     * unblocks startDownload if no response ever arrived.
     */
    private void notifyWaiters() {
        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        scheduler.release();
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Returns true for an empty list, since no connection is unfinished.
     */
    private boolean allConnectionsDone() {
        for (ChunkDownloader connection : connections) {
            if (!connection.isCompleted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes blocks made redundant by a neighbour's progress and stops any connection still
     * attached to them. Does nothing while the length is unknown or when there are fewer than two
     * blocks.
     */
    private void dropSlowBlocks() {
        final long commitSize = totalLength;
        if (commitSize <= 0) {
            return;
        }
        final List<Segment> list = blocks;
        final int size = list.size();
        if (size <= 1) {
            return;
        }
        Segment prev;
        Segment curr;
        List<Segment> expired = null;
        // cur trails next and only moves when the block at next has committed further, so prev is
        // always the furthest-reaching earlier block seen. Example: prev committed to 5000 and
        // curr starting at 4000 with nothing downloaded and no owner means curr is dropped.
        for (int cur = 0, next = 1; next < size; next++) {
            prev = list.get(cur);
            curr = list.get(next);
            if (prev.getCommitted() > curr.getStart()
                    && curr.getDownloaded() <= 0
                    && curr.parent == null) {
                //有空闲block，但是还未开始，且已被其他线程下载过
                if (expired == null) {
                    expired = new ArrayList<>(1);
                }
                expired.add(curr);
                if (logEnabled) {
                    Log.w(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + curr + StringDecoder.jpegQuality("") + prev);
                }
            } else if (curr.getCommitted() > prev.getCommitted()) {
                cur++;
            }
        }
        if (expired != null) {
            for (Segment block : expired) {
                list.remove(block);
                for (ChunkDownloader conn : connections) {
                    if (conn.currentSegment == block) {
                        //对应线程置为被顶替
                        if (logEnabled) {
                            Log.w(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + block + StringDecoder.jpegQuality("") + conn.taskId);
                        }
                        // Matching is by the connection's current segment, because an expired
                        // block here has no parent owner to ask.
                        conn.stop(true);
                    }
                }
            }
        }
    }


    /**
     * Recomputes enoughBytes from the downloaded bytes of all blocks. An unknown length always
     * yields false, because completion cannot be measured.
     */
    private boolean checkDownloadedEnough() {
        final long total = totalLength;
        if (total <= 0) {
            enoughBytes = false;
            return false;
        }
        synchronized (this) {
            long bytes = BlockUtils.getDownloadedBytes(blocks);
            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + bytes);
            if (bytes >= total) {
                return enoughBytes = true;
            } else {
                return enoughBytes = false;
            }
        }
    }

    /**
     * Total bytes reported by the live connections, used by calcShare as the denominator.
     */
    private long sumConnectionBytes() {
        long bytes = 0;
        for (ChunkDownloader connection : connections) {
            bytes += connection.getTotalBytes();
        }
        return bytes;
    }

    /**
     * Used when no new block can be split off: it lets the caller take over the least-assigned
     * block that still has bytes left. An unowned block is returned immediately. A block already
     * assigned twice is refused. An owner reading for over 2 s more slowly than 500 B/s, or more
     * slowly than the per-connection average, is overtaken at once. Otherwise the loop waits 500
     * ms at most three times, then takes the block anyway.
     */
    private Segment waitForBlock() {
        for (int count = 0; ; ) {
            Segment block = findSlowestBlock();
            if (block == null) {
                return null;
            }
            ChunkDownloader tasker = block.parent;
            if (tasker == null) {
                return block;
            }
            if (block.getCount() >= 2) {
                //自由block已被分配2次，且各自不断被顶
                return null;
            }
            long now = System.currentTimeMillis();
            updateSpeed(now);

            if (now - tasker.readStartTime > 2000) {
                if (isSlowConnection(tasker, now - 2000, now, 500, 1)) {
                    //连接响应速度太慢，抢第一个，而不等后续
                    if (logEnabled) {
                        Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + block + StringDecoder.jpegQuality("") + tasker.taskId);
                    }
                    return block;
                }
            }
            // count is checked before it is incremented, so passes 0, 1 and 2 wait and the fourth
            // pass returns the block, about 1.5 s in total.
            if (count++ > 2) {
                if (logEnabled) {
                    Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + block);
                }
                return block;
            }
            try {
                // wait releases this monitor, including the hold taken by the calling nextBlock,
                // so other callbacks can progress in the meantime. An interrupt gives up and
                // yields no block.
                synchronized (this) {
                    wait(500);
                }
            } catch (InterruptedException e) {
                return null;
            }
        }
    }

    /**
     * Picks the block with the lowest assignment count among those with bytes left; on ties the
     * earlier block in sorted order wins. Blocks whose remaining size is unknown (-1) are skipped.
     */
    private Segment findSlowestBlock() {
        Segment selected = null;
        int failed = Integer.MAX_VALUE;
        List<Segment> list = blocks;
        for (Segment block : list) {
            if (blockRemaining(block) <= 0) {
                continue;
            }
            int count = block.getCount();
            if (count < failed) {
                failed = count;
                selected = block;
            }
        }
        return selected;
    }


    /**
     * Always asks to run again in 2000 ms unless stopped or closed. A rebalance is attempted only
     * once a full progress interval has passed since lastCheckTime. Because lastCheckTime moves
     * only on success, each later run keeps trying until something is moved.
     */
    private long checkSpeedLimit() {
        if (stopped || closed) {
            return -1;
        }
        final long now = System.currentTimeMillis();
        synchronized (this) {
            updateSpeed(now);
            final long interval = setting.getProgressIntervalMs();
            if (interval > 0) {
                final long lastTime = this.lastCheckTime;
                if (lastTime > 0 && now - lastTime > interval) {
                    //没速度或者最慢的连接速度低于平均速度
                    if (rebalance(now, interval)) {
                        lastCheckTime = now;
                        slowCount++;
                    }
                }
            }
            return 2000;
        }
    }

    /**
     * Falls back to the expected length when the total is unknown. Saved segments are rebuilt as
     * new Segment objects in pendingBlocks, and their gaps and the current byte count are then
     * repaired. With nothing saved, a single open-ended block starting at 0 is queued.
     */
    private void initBlocks(List<Segment> list) {
        totalLength = info.getTotalBytes();
        if (totalLength <= 0) {
            totalLength = info.getExpectFileLength();
            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + totalLength);
        }
        synchronized (this) {
            pendingBlocks.clear();
            if (list != null && !list.isEmpty()) {
                for (Segment segment : list) {
                    // Insert without assigning an index; pollBlock and downloadBlocks assign
                    // indexes when these move into blocks.
                    insertBlock(pendingBlocks, new Segment(segment), false);
                }
                fillGaps(pendingBlocks);
                adjustCurBytes(pendingBlocks);
            } else {
                insertBlock(pendingBlocks, new Segment(0, -1), false);
            }
            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + totalLength);
        }
    }


    /**
     * Blocks until checkResponse records a first response or notifyWaiters fires. Waking without
     * any response rethrows the last recorded error. Waking with no response and no error simply
     * returns.
     */
    private void waitForFirstResponse() throws BaseException, InterruptedException {
        synchronized (lock) {
            if (primaryResponse == null && fallbackResponse == null) {
                lock.wait();
            }
        }
        if (primaryResponse == null && fallbackResponse == null && lastError != null) {
            throw lastError;
        }
    }

    /**
     * Runs the executor until it finishes. Cancellation is swallowed. Any other error cancels all
     * connections through recordError and is rethrown.
     */
    private void downloadBlocks() throws BaseException {
        try {
            executor.execute(scheduler);
        } catch (CancelledException e) {
            // ignore
        } catch (BaseException e) {
            DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + e);
            recordError(e);
            throw e;
        }
        if (closed || stopped) {
            //取消下载
            return;
        }
        try {
            synchronized (this) {
                // Seeds never handed to a connection are still merged, so the block list and the
                // byte count reflect every saved range.
                while (!pendingBlocks.isEmpty()) {
                    Segment seg = pendingBlocks.poll();
                    if (seg == null) {
                        continue;
                    }
                    insertBlock(blocks, seg, true);
                }
                adjustCurBytes(blocks);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // failed is set only when all connections have given up; this turns their stored error
        // into the download's error.
        if (failed && lastError != null) {
            DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + lastError);
            throw lastError;
        }
        // Chunk layout is reported only when the download ended short of the full length.
        if (info.getCurBytes() != info.getTotalBytes()) {
            DownloadMonitor.reportChunkInfo(info, blocks);
        }

        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
    }

    /**
     * Target size is min(threadCount, totalLength / splitSize) once the length is known and DNS
     * has answered; otherwise it is 1. Example: 4 threads, 10 MB and a 4 MB split give min(4, 2) =
     * 2. A file smaller than one split gives 0, which is raised to 1.
     */
    private void fillConnections() {
        final int count = (totalLength > 0 && !waitingDns)
                ? Math.min(setting.getThreadCount(), (int) (totalLength / setting.getSplitSize())) : 1;
        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + totalLength + StringDecoder.jpegQuality("") + count);
        final int size = (count > 0) ? count : 1;
        synchronized (this) {
            while (connections.size() < size) {
                if (closed || stopped) {
                    return;
                }
                addConnection(nextHost());
                // With skip-check on, at most one connection is added per call; later calls from
                // onBlockComplete keep growing the pool.
                if (setting.isSkipCheck()) {
                    break;
                }
            }
        }
    }

    /**
     * Main URL first, then every non-empty backup URL. The thread count is then set to the number
     * of hosts, so initially there is one connection per host at most.
     */
    private void buildHostList() {
        hosts.add(new ChunkKey(info.getUrl(), true));
        final List<String> list = info.getBackUpUrls();
        if (list != null) {
            for (final String url : list) {
                if (!TextUtils.isEmpty(url)) {
                    hosts.add(new ChunkKey(url, false));
                }
            }
        }
        setting.setThreadCount(hosts.size());
    }

    /**
     * Copies the tuning values into fields and starts reconnectTask after one interval when that
     * interval is positive.
     */
    private void loadConfig() {
        final DownloadConfig config = setting;
        perConnBytes = config.getIntervalMs();
        delayMs = config.getProgressIntervalMs();
        speedRatio = config.getClampedRatio();
        long connectTimeout = perConnBytes;
        if (connectTimeout > 0) {
            delayer.schedule(reconnectTask, connectTimeout);
        }
    }

    /**
     * The order matters. Hosts must exist before fillConnections calls nextHost, and initBlocks
     * sets the totalLength that fillConnections uses. DNS starts last, so the first connection
     * uses the main URL. Returns true both after success and after cancellation; failures surface
     * as exceptions.
     */
    public boolean startDownload(List<Segment> list)
            throws BaseException, InterruptedException {
        try {
            buildHostList();
            initBlocks(list);
            fillConnections();
            loadConfig();
            startConnections();

            long startTime = System.currentTimeMillis();
            try {
                waitForFirstResponse();
            } finally {
                // Connect time is recorded even when the wait throws.
                long delta = System.currentTimeMillis() - startTime;
                info.increaseAllConnectTime(delta);
                info.setFirstSpeedTime(delta);
            }
            if (closed || stopped) {
                // 任务已被取消或关闭
                return true;
            }
            // The listener hears the total length only after a first response, when totalLength
            // may have been learned from it.
            listener.onTotalLengthKnown(totalLength);
            scheduleSpeedCheck();

            downloadBlocks();
        } finally {
            // Closes only if neither close nor cancel already ran. The delay runner is shut down
            // in every case, ending both periodic tasks.
            if (!closed && !stopped) {
                DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                close();
            }
            delayer.shutdown();
        }
        return true;
    }


    /**
     * Syncs the download's current byte count with the bytes committed in the given blocks, capped
     * at the known total. Example: total 1000, committed 1200 and current 800 set current to 1000.
     * A download whose current already equals its total is left alone.
     */
    private void adjustCurBytes(List<Segment> blocks) {
        long commitBytes = BlockUtils.getCommittedBytes(blocks);
        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + info.getCurBytes() + StringDecoder.jpegQuality("") + info.getTotalBytes() + StringDecoder.jpegQuality("") + commitBytes);
        if (commitBytes > info.getTotalBytes() && info.getTotalBytes() > 0) {
            commitBytes = info.getTotalBytes();
        }
        if (info.getCurBytes() != info.getTotalBytes() && info.getCurBytes() != commitBytes) {
            info.setCurBytes(commitBytes);
        }
    }

    /**
     * Validates and installs seg as owned by conn when a connection retries a block. It trims
     * neighbouring blocks so ranges do not overlap, and throws SegmentException codes 1 to 6 when
     * this cannot be done consistently.
     */
    private void assignBlock(ChunkDownloader conn, Segment seg) throws SegmentException {
        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + seg);
        if (seg.parent == conn) {
            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + conn + StringDecoder.jpegQuality("") + seg);
            return;
        }
        if (seg.parent != null) {
            DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + seg + StringDecoder.jpegQuality("") + seg.parent);
            throw new SegmentException(1, StringDecoder.jpegQuality(""));
        }
        // The connection must resume exactly at the segment's committed offset.
        if (conn.getRangeStart() != seg.getCommitted()) {
            throw new SegmentException(5, StringDecoder.jpegQuality(""));
        }
        final long start = seg.getStart();
        final int index = indexOfBlockAt(start);
        if (index != -1) {
            Segment block = blocks.get(index);
            if (block != null) {
                boolean matched = block == seg;
                // A different Segment object with the same start means conn is trying to take over
                // a block already in the list.
                if (!matched && block.getStart() == seg.getStart()) {
                    long remaining = blockRemaining(block);
                    if (remaining <= 0) {
                        matched = false;
                    } else {
                        ChunkDownloader other = block.parent;
                        // Takeover is allowed when the block is unowned. It is also allowed when
                        // fewer than 512 KiB remain, conn started reading over 1 s after the
                        // owner, and the owner is less than half the remainder ahead of seg.
                        // Example: 300000 remaining, owner at 1100000 and seg at 1000000 gives a
                        // lead of 100000 < 150000, so takeover.
                        if (other == null
                                || remaining < 524288
                                && conn.readStartTime - other.readStartTime > 1000
                                && block.getCommitted() - seg.getCommitted() < remaining / 2) {
                            if (other != null) {
                                Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + block);
                                other.stop(true);
                            } else {
                                Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + block);
                            }
                            //把旧block的结束位置和分配次数更新给新block
                            seg.setEnd(block.getEnd());
                            seg.setCount(block.getCount());
                            blocks.set(index, seg);
                            matched = true;
                        } else {
                            Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + block);
                        }
                    }
                }
                if (!matched) {
                    DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + seg + StringDecoder.jpegQuality("") + block);
                    throw new SegmentException(2, StringDecoder.jpegQuality(""));
                }
                final long downloaded = seg.getDownloaded();
                int i = index - 1;
                //修改前面的block，保证commit不越界
                while (i >= 0) {
                    Segment prev = blocks.get(i);
                    long end = prev.getEnd();
                    if (end <= 0 || end >= start) {
                        // An untouched seg that an earlier block has already committed past is
                        // useless, so it is removed from the list.
                        if (downloaded <= 0 && prev.getCommitted() > start) {
                            DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + prev + StringDecoder.jpegQuality("") + seg);
                            blocks.remove(seg);
                            throw new SegmentException(3, StringDecoder.jpegQuality(""));
                        }
                        if (prev.parent != null) {
                            // The owner connection must accept the new limit first; otherwise it
                            // has already written past start and the cut is impossible.
                            if (!prev.parent.setPendingLimit(start - 1)) {
                                //已经执行到下一个序列了
                                DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + prev);
                                throw new SegmentException(4, StringDecoder.jpegQuality(""));
                            }
                            prev.setEnd(start - 1);
                            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + prev);
                            break;
                        }
                        prev.setEnd(start - 1);
                        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + prev);
                        if (prev.getDownloaded() > 0) {
                            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                            break;
                        }
                    }
                    i--;
                }
                //修改后面的block
                for (int size = blocks.size(), j = index + 1; j < size; j++) {
                    Segment next = blocks.get(j);
                    if (next.getDownloaded() > 0 || next.parent != null) {
                        long end = seg.getEnd();
                        long start2 = next.getStart();
                        if (end <= 0 || end >= start2) {
                            long limit = start2 - 1;
                            seg.setEnd(limit);
                            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + limit + StringDecoder.jpegQuality("") + next);
                        }
                        Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                        break;
                    }
                }

                long end = seg.getEnd();
                // After trimming, the range must still be non-empty and must not be exceeded by
                // what seg has already committed.
                if (end > 0 && (start > end || seg.getCommitted() > end)) {
                    throw new SegmentException(6, StringDecoder.jpegQuality("") + seg);
                }
                // Ownership is set only after every check has passed, so a failed retry leaves seg
                // unowned.
                seg.parent = conn;
                DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + seg);
                return;
            }
        }
        DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + seg + StringDecoder.jpegQuality("") + index);
        throw new SegmentException(2, StringDecoder.jpegQuality(""));
    }

    /**
     * In modes 1 and 3, the resolved keys go right after the first host with the same name;
     * otherwise they are appended. Example: hosts [A, B] and A resolving to [a1, a2] give [A, a1,
     * a2, B], or [A, B, a1, a2] in the other modes.
     */
    private void addHosts(String name, List<ChunkKey> list) {
        if (logEnabled) {
            for (ChunkKey key : list) {
                Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + key);
            }
        }
        final int mode = setting.getRetryCount();
        if (mode == 1 || mode == 3) {
            int index = indexOfHost(name);
            if (index >= 0 && index < hosts.size()) {
                hosts.addAll(index + 1, list);
                return;
            }
        }
        hosts.addAll(list);
    }


    /**
     * Turns resolved addresses into keys grouped by each key's directory value, keeping the
     * first-seen group order. Returns null when nothing usable resolved.
     */
    private List<ChunkKey> resolveHosts(String name, List<InetAddress> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        Map<String, LinkedList<ChunkKey>> map = new LinkedHashMap<>();
        int count = 0;
        for (InetAddress inetAddress : list) {
            if (inetAddress == null) {
                continue;
            }
            final String address = inetAddress.getHostAddress();
            if (TextUtils.isEmpty(address)) {
                continue;
            }
            if (logEnabled) {
                Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + address);
            }
            ChunkKey key = new ChunkKey(name, address);
            LinkedList<ChunkKey> keys = map.get(key.directory);
            if (keys == null) {
                keys = new LinkedList<>();
                map.put(key.directory, keys);
            }
            keys.add(key);
            count++;
        }
        // Example: groups X:[x1, x2] and Y:[y1] come out as x1, y1, x2. The loop stops once every
        // key has been taken or a pass finds nothing.
        if (count > 0) {
            // 各分组轮流取出一个，使不同分组的地址交替排列
            List<ChunkKey> order = new ArrayList<>();
            boolean found;
            do {
                found = false;
                Iterator<Map.Entry<String, LinkedList<ChunkKey>>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, LinkedList<ChunkKey>> entry = iterator.next();
                    LinkedList<ChunkKey> value = entry.getValue();
                    if (value != null && !value.isEmpty()) {
                        ChunkKey key = value.pollFirst();
                        order.add(key);
                        found = true;
                        count--;
                    }
                }

            } while (count > 0 && found);
            return order;
        }
        return null;
    }


    /**
     * Makes the restored layout cover the whole file. It adds a block from 0 when the first one
     * starts later, and stretches each block to touch the next. The last block is reopened when
     * the total is unknown or the block ends short. Example: [100..199] and [300..399] with total
     * 1000 become [0..99], [100..299] and [300..-1]. The list must be non-empty.
     */
    private void fillGaps(List<Segment> list) {
        Segment first = list.get(0);
        long start = first.getStart();
        if (start > 0) {
            Segment segment = new Segment(0, start - 1);
            Log.w(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + first + StringDecoder.jpegQuality("") + segment);
            insertBlock(list, segment, true);
        }
        Iterator<Segment> iterator = list.iterator();
        if (iterator.hasNext()) {
            Segment prev = iterator.next();
            while (iterator.hasNext()) {
                Segment curr = iterator.next();
                if (prev.getEnd() < curr.getStart() - 1) {
                    DownloadLogger.warn(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + prev + StringDecoder.jpegQuality("") + (curr.getStart() - 1));
                    prev.setEnd(curr.getStart() - 1);
                }
                prev = curr;
            }
        }
        Segment last = list.get(list.size() - 1);
        long total = info.getTotalBytes();
        // An end of -1 marks the block as open-ended, running to the end of the file.
        if (total <= 0 || last.getEnd() != -1 && last.getEnd() < total - 1) {
            DownloadLogger.warn(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + last + StringDecoder.jpegQuality(""));
            last.setEnd(-1);
        }
    }

    /**
     * Accepts a connection's response for seg or throws. On the first accepted response it wakes
     * startDownload and records the length information.
     */
    private void checkResponse(ChunkDownloader conn, Segment seg, ChunkKey key, ResponseInfo response)
            throws BaseException, DownloadException {
        ChunkDownloader tasker = seg.parent;
        if (tasker != null && tasker != conn) {
            //有别的线程抢过去了
            throw new SegmentException(1, StringDecoder.jpegQuality(""));
        }
        if (conn.getRangeStart() != seg.getCommitted()) {
            throw new SegmentException(5, StringDecoder.jpegQuality(""));
        }
        // Without range support, only a successful response for a block starting at offset 0 is
        // usable, since data cannot resume mid-file.
        if (!response.supportsRanges()) {
            if (seg.getCommitted() > 0) {
                throw new DownloadHttpException(1004, response.statusCode, StringDecoder.jpegQuality("") + response.statusCode + StringDecoder.jpegQuality("") + seg);
            }
            DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + seg.getCommitted());
            if (!response.isSuccessful()) {
                throw new DownloadHttpException(1004, response.statusCode, StringDecoder.jpegQuality("") + response.statusCode + StringDecoder.jpegQuality("") + seg);
            }
        }
        // The first temporary-key response becomes primary. The listener is told, and every block
        // end is clamped to the reported length. Example: remaining 5000 turns open-ended or
        // longer blocks into blocks ending at 4999.
        if (key.temporary) {
            if (primaryResponse == null) {
                primaryResponse = response;
                synchronized (lock) {
                    lock.notify();
                }
                TaskCallback callback = listener;
                if (callback != null) {
                    callback.onFirstResponse(key.name, response.response, seg.getCommitted());
                }
                //根据响应头修改最大偏移量
                long remaining = response.getRemainingLength();
                if (remaining > 0) {
                    for (Segment block : blocks) {
                        if (block.getEnd() <= 0 || block.getEnd() > remaining - 1) {
                            block.setEnd(remaining - 1);
                        }
                    }
                }
            }
        } else {
            //校验响应头
            checkConsistency(response);
            // Other keys are compared against the first response before being trusted. The first
            // of them becomes the fallback and supplies the total when it is still unknown.
            if (fallbackResponse == null) {
                fallbackResponse = response;
                if (info.getTotalBytes() <= 0) {
                    long remaining = response.getRemainingLength();
                    DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + remaining + StringDecoder.jpegQuality("") + key.name);
                    info.setTotalBytes(remaining);
                }
                synchronized (lock) {
                    lock.notify();
                }
            }
        }
    }

    /**
     * Compares a response with the first recorded one. Different lengths throw 1074 only when both
     * are positive. Different ETags throw 1074 only when both are non-empty and differ ignoring
     * case, so "ABC" and "abc" are logged but accepted.
     */
    private void checkConsistency(ResponseInfo response) throws BaseException {
        ResponseInfo info = primaryResponse;
        if (info == null) {
            info = fallbackResponse;
            if (info == null) {
                return;
            }
        }
        long remaining = response.getRemainingLength();
        long remaining2 = info.getRemainingLength();
        if (remaining != remaining2) {
            String message = StringDecoder.jpegQuality("") + remaining + StringDecoder.jpegQuality("") + remaining2 +
                    StringDecoder.jpegQuality("") + response.statusCode + StringDecoder.jpegQuality("") + info.statusCode +
                    StringDecoder.jpegQuality("") + response.getFileName() + StringDecoder.jpegQuality("") + info.getFileName() +
                    StringDecoder.jpegQuality("") + response.url + StringDecoder.jpegQuality("") + info.url;
            DownloadLogger.error(StringDecoder.jpegQuality(""), message);
            if (remaining > 0 && remaining2 > 0) {
                throw new BaseException(1074, message);
            }
        }
        String e1 = response.getEtag();
        String e2 = info.getEtag();
        if (!TextUtils.equals(e1, e2)) {
            String message = StringDecoder.jpegQuality("") + e1 + StringDecoder.jpegQuality("") + e2;
            DownloadLogger.error(StringDecoder.jpegQuality(""), message);
            if (!TextUtils.isEmpty(e1) && !TextUtils.isEmpty(e2) && !e1.equalsIgnoreCase(e2)) {
                throw new BaseException(1074, message);
            }
        }
    }

    /**
     * Runs once per lookup. Resolution errors are only printed. DNS counts as answered even with
     * no addresses, and the pool is resized to the new host count.
     */
    @Override
    public void onHostsResolved(String name, List<InetAddress> list) {
        if (closed || stopped) {
            return;
        }
        List<ChunkKey> keys = null;
        try {
            keys = resolveHosts(name, list);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        synchronized (this) {
            if (keys != null) {
                addHosts(name, keys);
            }
            waitingDns = false;
            setting.setThreadCount(hosts.size());
            Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            fillConnections();
        }
    }

    /**
     * Throttles and removes the finished connection and prunes redundant blocks. The waiters are
     * woken once no connection remains, or once the blocks already hold the full length, in which
     * case the remaining connections are cancelled.
     */
    @Override
    public void onConnectionDone(ChunkDownloader conn) {
        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + conn.taskId);
        synchronized (this) {
            conn.setThrottled(true);
            connections.remove(conn);

            dropSlowBlocks();

            if (connections.isEmpty()) {
                //线程全部结束
                notifyWaiters();
            } else {
                //检测block是否都下载完
                if (checkDownloadedEnough()) { //已经全部下载完了
                    Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                    //取消其他下载
                    for (ChunkDownloader tasker : connections) {
                        tasker.cancel();
                    }
                    notifyWaiters();
                }
            }
        }
    }

    /**
     * Only the current owner may commit. The block's committed offset becomes the connection's
     * written position, and ownership is dropped so the block can be reassigned or overtaken.
     */
    @Override
    public void onBlockFinished(ChunkDownloader downloader, Segment block) {
        synchronized (this) {
            if (block.parent == downloader) {
                DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + block);
                block.setCommitted(downloader.getWrittenPosition());
                block.parent = null;
                downloader.flushSessionBytes();
            }
        }
    }


    /**
     * Each request gets its own SegmentWriter, registered with the executor, and the connection
     * gets back that writer's handler.
     */
    @Override
    public IStatusQuery onBlockRequest(ChunkDownloader conn, Segment seg) throws BaseException {
        synchronized (this) {
            SegmentWriter writer = new SegmentWriter(info, scheduler, seg);
            executor.addWriter(writer);
            return writer.getHandler();
        }
    }

    @Override
    public void onConnectionStart(ChunkDownloader conn) {
        if (logEnabled) {
            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + conn.taskId);
        }
    }

    /**
     * Every hand-out increments the block's assignment count. From the second assignment on, the
     * connection receives a new Segment built from the block rather than the listed object, so two
     * connections never share one instance.
     */
    @Override
    public Segment nextBlock(ChunkDownloader downloader, ChunkKey key) {
        if (stopped || closed) {
            return null;
        }
        synchronized (this) {
            Segment segment = pollBlock(downloader, key);
            if (segment != null) {
                segment.incrementCount();
                if (segment.getCount() > 1) {
                    return new Segment(segment);
                }
            }
            return segment;
        }
    }

    /**
     * Undoes the increment made by nextBlock when a connection gives a block back.
     */
    @Override
    public void onBlockRelease(ChunkDownloader downloader, Segment seg) {
        synchronized (this) {
            seg.decrementCount();
        }
    }

    /**
     * Throws CancelledException once stopped or closed. It then validates the response through
     * checkResponse and marks the connection as not completed. The first time, it fills in the
     * unknown length and grows the pool; with skip-check on, it grows the pool every time.
     */
    @Override
    public void onBlockComplete(ChunkDownloader downloader, Segment block, ChunkKey ck, ResponseInfo rsp)
            throws BaseException, DownloadException {
        synchronized (this) {
            if (stopped || closed) {
                throw new CancelledException(StringDecoder.jpegQuality(""));
            }
            checkResponse(downloader, block, ck, rsp);
            downloader.setCompleted(false);

            if (totalLength <= 0) {
                //第一次
                totalLength = info.getTotalBytes();
                if (totalLength <= 0) {
                    totalLength = rsp.getRemainingLength();
                }
                fillConnections();
            } else if (setting.isSkipCheck()) {
                fillConnections();
            }
        }
    }

    /**
     * Any SegmentException from assignBlock propagates back to the retrying connection.
     */
    @Override
    public void onBlockRetry(ChunkDownloader downloader, Segment block) throws BaseException {
        synchronized (this) {
            assignBlock(downloader, block);
        }
    }


    /**
     * The connection is moved to another host on length or ETag mismatch (1074), on codes 1047 and
     * 1055, on range or precondition errors, or once its retries are used up. Whether a host was
     * found is ignored.
     */
    @Override
    public void onBlockError(ChunkDownloader downloader, ChunkKey ck, Segment seg, BaseException e, int count, int maxCount) {
        boolean keepRange = DownloadUtils.isRangeOrPreconditionError(e);
        final int code = e.getErrorCode();
        if (code == 1047
                || code == 1074 //两种etag或长度不一致
                || code == 1055
                || keepRange
                || count >= maxCount) {
            //需要切host
            assignHost(downloader);
        }
    }

    public void close() {
        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        // The flag is set before cancelling, so callbacks racing with close already see it and
        // stop handing out work.
        closed = true;
        synchronized (this) {
            for (ChunkDownloader downloader : connections) {
                downloader.cancel();
            }
        }
        // Closing differs from cancel in calling executor.close rather than executor.cancel; both
        // release the scheduler afterwards.
        executor.close();
        scheduler.release();
    }


    /**
     * Marks the connection as completed. Once every connection has completed, the download is
     * marked failed and recordError cancels everything and releases the scheduler, so
     * downloadBlocks can throw.
     */
    @Override
    public void onBlockFailed(ChunkDownloader downloader, ChunkKey ck, Segment block, BaseException e) {
        synchronized (this) {
            DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + block + StringDecoder.jpegQuality("") + e);
            downloader.setCompleted(true);
            if (downloader.taskId == 0) {
                lastError = e;
            }
            if (allConnectionsDone()) {
                if (lastError == null) {
                    lastError = e;
                }
                failed = true;
                recordError(lastError);
            }
        }
    }

    /**
     * Feeds the same timestamp to the overall meter and to each connection, so speeds compared
     * later cover matching windows.
     */
    private void updateSpeed(long now) {
        speedCalculator.update(info.getCurBytes(), now);
        for (ChunkDownloader connection : connections) {
            connection.updateSpeed(now);
        }
    }

    /**
     * Stores the error, releases the scheduler and cancels every connection. The scheduler is
     * released first, so a blocked executor wakes even while connections are being cancelled.
     */
    private void recordError(BaseException e) {
        DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + e);
        lastError = e;
        scheduler.release();
        synchronized (this) {
            for (ChunkDownloader conn : connections) {
                conn.cancel();
            }
        }
    }

    /**
     * Sets stopped rather than closed and cancels the executor instead of closing it.
     */
    public void cancel() {
        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        stopped = true;
        synchronized (this) {
            for (ChunkDownloader conn : connections) {
                conn.cancel();
            }
        }
        executor.cancel();
        scheduler.release();
    }

    /**
     * Linear scan that stops at the first block starting past the target, relying on blocks being
     * sorted by start.
     */
    private int indexOfBlockAt(long start) {
        List<Segment> blocks = this.blocks;
        int size = blocks.size();
        Segment seg;
        for (int i = 0; i < size; i++) {
            seg = blocks.get(i);
            if (seg.getStart() == start) {
                return i;
            }
            // 这是有序的
            if (seg.getStart() > start) {
                break;
            }
        }
        return -1;
    }


    /**
     * 用于略过后续block已被占用的情况
     *
     * @param index 当前block的索引
     * @param size  block的总个数
     * @return 当前block剩余空间
     */
    private long calcBlockSpare(int index, int size) {
        // Example: the remaining size is unknown (-1), the next block starts at 8000 and this one
        // has committed 5000, so the spare is 3000. A next block that starts before this commit
        // point gives a negative spare, which chooseBlock never selects.
        Segment cur = blocks.get(index);
        long spare = blockRemaining(cur);
        //找到后续可能有block开始处于自己的末端
        Segment next = (index + 1 < size) ? blocks.get(index + 1) : null;
        if (next != null) {
            long pos = next.getStart() - cur.getCommitted();
            if (spare == -1) {
                spare = pos;
            } else {
                spare = Math.min(spare, pos);
            }
        }
        return spare;
    }

    /**
     * @param block block
     * @return 该block还没被下载的空间
     */
    private long blockRemaining(Segment block) {
        // An unknown end is resolved against the file length, e.g. length 10000 and committed 4000
        // give 6000. It stays -1 when both the end and the length are unknown.
        long remaining = block.getRemaining();
        if (remaining == -1 && totalLength > 0) {
            remaining = totalLength - block.getCommitted();
        }
        return remaining;
    }

    /**
     * @param includeActive  是否包含第一个连接
     * @param now            当前时间
     * @param minHangingTime 最低挂起时间
     * @return 最久未工作的线程，或者已经长久阻塞的
     */
    private ChunkDownloader findIdleConnection(boolean includeActive, long now, long minHangingTime) {
        // Candidates must have started, must not have ended, and must have been running longer
        // than minHangingTime. Connection 0 is skipped unless includeActive is true.
        ChunkDownloader conn = null;
        for (ChunkDownloader connection : connections) {
            if (connection.taskId == 0 && !includeActive) {
                continue;
            }
            if (connection.startTime <= 0) {
                continue;
            }
            if (connection.endTime > 0) {
                continue;
            }
            if (now - connection.startTime <= minHangingTime) {
                continue;
            }
            if (conn == null || connection.startTime < conn.startTime) {
                conn = connection;
            }
        }
        return conn;
    }

    /**
     * Only connections that have begun reading are judged. The average divides the overall speed
     * by the live connection count. waitForBlock passes 500 B/s and ratio 1, so anything slower
     * than the average counts as slow.
     */
    private boolean isSlowConnection(ChunkDownloader conn, long from, long to, long minSpeed, double minRatio) {
        if (conn.readStartTime > 0) {
            long totalSpeed = speedCalculator.querySpeed(from, to);
            int count = connections.size();
            long averageSpeed = count > 0 ? totalSpeed / count : totalSpeed;
            long connSpeed = conn.querySpeed(from, to);
            if (connSpeed < minSpeed || connSpeed < averageSpeed * minRatio) {
                Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + totalSpeed + StringDecoder.jpegQuality("") + averageSpeed + StringDecoder.jpegQuality("") + minSpeed + StringDecoder.jpegQuality("") + connSpeed + StringDecoder.jpegQuality("") + conn.taskId);
                return true;
            }
        }
        return false;
    }

    /**
     * The threshold is the per-connection average over the window times speedRatio, but at least
     * 10. Example: 8000 B/s across 4 connections with ratio 0.5 gives 1000. The slowest measured
     * connection is switched first; otherwise the oldest hanging connection (connection 0
     * included) is switched.
     */
    private boolean rebalance(long now, long duration) {
        long start = now - duration;
        long averageSpeed = speedCalculator.querySpeed(start, now);
        int count = connections.size();
        long minSpeed;
        if (count > 0) {
            averageSpeed /= count;
        }
        minSpeed = Math.max(10, (long) (averageSpeed * speedRatio));
        ChunkDownloader conn = findFastestConnection(start, now, minSpeed, count / 2);
        if (conn != null) {
            assignHost(conn);
            DownloadLogger.warn(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + conn.taskId);
            conn.pause();
            return true;
        }
        conn = findIdleConnection(true, now, duration);
        if (conn != null) {
            assignHost(conn);
            DownloadLogger.warn(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + conn.taskId);
            conn.pause();
            return true;
        }
        return false;
    }

    /**
     * Returns the lowest-speed connection that began reading before the window. It does so only if
     * at least minActive connections are reading and that speed is below minSpeed. Connections
     * that started inside the window count as active but are not measured, and negative speeds are
     * ignored.
     */
    private ChunkDownloader findFastestConnection(long from, long to, long minSpeed, int minActive) {
        ChunkDownloader conn = null;
        int active = 0;
        long slowest = Long.MAX_VALUE;
        for (ChunkDownloader connection : connections) {
            if (connection.readStartTime <= 0) {
                continue;
            }
            active++;
            if (connection.readStartTime >= from) {
                continue;
            }
            long speed = connection.querySpeed(from, to);
            if (logEnabled) {
                Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + speed + StringDecoder.jpegQuality("") + connection.taskId);
            }
            if (speed >= 0 && speed < slowest) {
                slowest = speed;
                conn = connection;
            }
        }
        if (conn != null && active >= minActive && slowest < minSpeed) {
            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + slowest + StringDecoder.jpegQuality("") + conn.taskId);
            return conn;
        }
        return null;
    }

    /**
     * Restored seeds come first, in their order. Seeds with no bytes left are only merged, unless
     * the length is unknown, in which case any seed is returned. Next a redundant-block prune,
     * then a split of the block with the largest spare, and finally waitForBlock.
     */
    private Segment pollBlock(ChunkDownloader conn, ChunkKey ck) {
        while (!pendingBlocks.isEmpty()) {
            Segment seg = pendingBlocks.poll();
            if (seg == null) {
                continue;
            }
            insertBlock(blocks, seg, true);
            if (blockRemaining(seg) > 0 || totalLength <= 0) {
                return seg;
            }
        }
        dropSlowBlocks();
        Segment seg = chooseBlock(conn, ck);
        if (seg != null && blockRemaining(seg) > 0) {
            insertBlock(blocks, seg, true);
            return seg;
        }
        seg = waitForBlock();
        if (seg != null) {
            return seg;
        }
        return null;
    }

    /**
     * Returns the first host whose name matches, or -1.
     */
    private int indexOfHost(String name) {
        List<ChunkKey> list = hosts;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ChunkKey key = list.get(i);
            if (TextUtils.equals(key.name, name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns false when no other host is available; otherwise it returns whatever the
     * connection's switchSource reports.
     */
    private boolean assignHost(ChunkDownloader conn) {
        synchronized (this) {
            ChunkKey key = pickHost(conn);
            if (key == null) {
                return false;
            }
            return conn.switchSource(key);
        }
    }

    /**
     * Skips the connection's own source and keys other connections are using. first is the first
     * remaining key, and pick the first with no callbacks.
     */
    private ChunkKey pickHost(ChunkDownloader conn) {
        List<ChunkKey> list = hosts;
        ChunkKey first = null;
        ChunkKey pick = null;
        for (ChunkKey key : list) {
            if (key == conn.source || key.isActive()) {
                //包含自己和其他线程正在用的
                continue;
            }
            //获取第一个未使用的
            if (first == null) {
                first = key;
            }
            if (key.getCallbackCount() <= 0) {
                pick = key;
                break;
            }
        }
        // With rotation enabled, an unused key is preferred, and single mode gives up instead of
        // reusing one. With rotation disabled, the first candidate is always returned.
        if (setting.isEnabled()) {
            if (pick != null) {
                return pick;
            }
            if (setting.isSingleMode()) {
                return null;
            }
        }
        return first;
    }

    /**
     * Inserts after every block whose start is equal or smaller, so equal starts keep arrival
     * order. Example: starts [0, 100, 200] with a new 100 insert at position 2. The index assigned
     * is the list size before insertion, not the position.
     */
    private void insertBlock(List<Segment> blocks, Segment seg, boolean assignIndex) {
        long start = seg.getStart();
        int index = 0;
        int size = blocks.size();
        Segment splice;
        for (int i = 0; i < size; i++) {
            splice = blocks.get(i);
            if (start < splice.getStart()) {
                index = i;
                break;
            }
            index = i + 1;
        }
        blocks.add(index, seg);
        if (assignIndex) {
            seg.setIndex(size);
        }
    }

    /**
     * Picks the block with the largest spare, the first one on ties, and splits off the tail of
     * that spare for conn. Nothing is split unless the spare exceeds the chunk size.
     */
    private Segment chooseBlock(ChunkDownloader conn, ChunkKey key) {
        final int size = blocks.size();
        int index = -1;
        long toSpare = -1;
        for (int i = 0; i < size; i++) {
            long left = calcBlockSpare(i, size);
            if (left > toSpare) {
                index = i;
                toSpare = left;
            }
        }
        final long chunkSize = setting.getChunkSize();
        final long position = setting.getSizeThreshold();

        if (index >= 0 && toSpare > chunkSize) {
            //大于最小的间隔才行
            long pending, max, min;
            float ratio;
            Segment segment = blocks.get(index), next;
            // Having fewer blocks than connections forces mode 2, sizing by share of the whole
            // remaining file. Otherwise the configured priority decides.
            int mode = blocks.size() < connections.size() ? 2 : setting.getPriority();
            switch (mode) {
                case 2:
                    // Example for mode 2: 10 MB total, 2 MB done and share 0.25 give a 2 MB piece.
                    // With a 1 MB chunk and a 6 MB spare, the clamp range is [0.5 MB, 5.5 MB], so
                    // the new block starts 4 MB past the commit point.
                    long completed = totalLength - info.getCurBytes();
                    ratio = calcShare(conn, key);
                    pending = (long) (completed * ratio);
                    if (pending < chunkSize) {
                        pending = chunkSize;
                    }
                    if (position > 0 && pending > position) {
                        pending = position;
                    }
                    // The piece is kept at least half a chunk and leaves at least half a chunk to
                    // the current owner; this range is non-empty because the spare exceeds a
                    // chunk.
                    max = chunkSize / 2;
                    min = toSpare - max;
                    if (pending > min) {
                        pending = min;
                    } else if (pending < max) {
                        pending = max;
                    }
                    next = new Segment(segment.getCommitted() + toSpare - pending, segment.getEnd());
                    DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + segment + StringDecoder.jpegQuality("") + next + StringDecoder.jpegQuality("") + toSpare + StringDecoder.jpegQuality("") + pending + StringDecoder.jpegQuality("") + ratio + StringDecoder.jpegQuality("") + conn.taskId);
                    return next;
                case 1:
                    ChunkDownloader tasker = segment.parent;
                    if (tasker != null) {
                        long now = System.currentTimeMillis();
                        long boardTime = now - 4000;
                        long speed1 = tasker.querySpeed(boardTime, now);
                        long speed2 = conn.querySpeed(boardTime, now);
                        // The share is conn's part of the combined speed of both connections over
                        // the last 4 s. If either speed is zero, total bytes are used instead, and
                        // the result is scaled by 0.9 so the new connection takes slightly less.
                        if (speed1 > 0 && speed2 > 0) {
                            ratio = (float) speed2 / (speed1 + speed2);
                        } else {
                            ratio = -1;
                        }
                        if (ratio == -1) {
                            speed1 = tasker.getTotalBytes();
                            speed2 = conn.getTotalBytes();
                            if (speed1 > 0 && speed2 > 0) {
                                ratio = (float) speed2 / (speed1 + speed2);
                            }
                        }
                        if (ratio > 0) {
                            ratio = ratio * 0.9f;
                            pending = (long) (toSpare * ratio);
                            if (pending < chunkSize) {
                                pending = chunkSize;
                            }
                            if (position > 0 && pending > position) {
                                pending = position;
                            }
                            max = chunkSize / 2;
                            min = toSpare - max;
                            if (pending > min) {
                                pending = min;
                            } else if (pending < max) {
                                pending = max;
                            }
                            //新连接接手剩余空间的末尾部分
                            Segment splice = new Segment(segment.getCommitted() + toSpare - pending, segment.getEnd());
                            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + segment + StringDecoder.jpegQuality("") + splice + StringDecoder.jpegQuality("") + toSpare + StringDecoder.jpegQuality("") + pending + StringDecoder.jpegQuality("") + ratio + StringDecoder.jpegQuality("") + conn.taskId);
                            return splice;
                        }
                    }
                    break;
            }
            // Used when mode 1 has no owner or no usable ratio, and for any other priority value:
            // the spare is simply halved.
            Segment target = new Segment(segment.getCommitted() + toSpare / 2, segment.getEnd());
            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + segment + StringDecoder.jpegQuality("") + target);
            return target;
        }
        return null;
    }

    /**
     * Fraction of the remaining file conn should take. A connection with no bytes uses the
     * configured delay ratio when it lies in (0, 1), else 1/count. Connection 0 gets that ratio;
     * the others share the rest. Example: 4 connections and ratio 0.4 give 0.4 for connection 0
     * and 0.6/3 = 0.2 for each other.
     */
    private float calcShare(ChunkDownloader conn, ChunkKey ck) {
        long commitedBytes = conn.getTotalBytes();
        int count = connections.size();
        // With one connection or none, the configured thread count stands in for the pool size.
        if (count <= 1) {
            count = setting.getThreadCount();
        }
        float weight = 1f;
        if (commitedBytes <= 0) {
            float delayRatio = setting.getDelayRatio();
            if (delayRatio <= 0 || delayRatio >= 1) {
                delayRatio = 1f / count;
            }
            if (conn.taskId == 0) {
                //第一个
                return delayRatio;
            }
            if (count > 1) {
                weight = 1f - delayRatio;
                count--;
            }
        } else {
            long totalBytes = sumConnectionBytes();
            // A connection with bytes gets its part of all connections' bytes, and falls back to
            // an even split when it holds all of them.
            if (totalBytes > commitedBytes) {
                return (float) commitedBytes / totalBytes;
            }
        }
        return weight / count;
    }

    /**
     * The connection is listed before being submitted, so callbacks from its worker thread find it
     * in connections.
     */
    private void addConnection(ChunkKey key) {
        final ChunkDownloader tasker = new ChunkDownloader(info, this, scheduler, key, connections.size());
        connections.add(tasker);
        tasker.setFuture(Downloader.getChunkExecutor().submit(tasker));
    }

}
