/*
 * Represents a range of file bytes from start to end inclusive, where end -1 means the size is
 * unknown. current moves forward through advance as data is written, and committed records a
 * confirmed position. getCurrent caps the position at end + 1, and getCommitted prefers the
 * attached downloader's written position when it is further along. A Segment can be built from
 * bounds, copied from another, or read back from the JSON that toJson writes.
 */
package com.ss.android.socialbase.downloader.segment;

import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * 下载区间 (分段下载调度系统)
 *
 * <p>表示文件中的一段连续字节范围。
 *
 * <ul>
 *   <li>{@code start}: 区间起始偏移，不变</li>
 *   <li>{@code current}: 当前下载到的位置</li>
 *   <li>{@code committed}: 已确认的位置</li>
 *   <li>{@code end}: 区间结束偏移 (-1 表示未知大小)</li>
 * </ul>
 */
public final class Segment {
    /** 区间起始偏移 (不变) */
    public final long start;
    /** 区间结束偏移 (-1 表示未知大小) */
    public long end;
    /** 当前下载进度 */
    public final AtomicLong current = new AtomicLong();
    /** 已确认进度 */
    public volatile long committed;
    /** 引用计数 */
    public int activeCount = 0;
    /** 区间索引 */
    public int index;
    /** 关联的下载器 */
    public volatile ChunkDownloader parent;

    /** 缓存的 JSON 对象 */
    public JSONObject json;

    public Segment(long start, long end) {
        this.start = start;
        current.set(start);
        committed = start;
        // An end before start is stored as -1, meaning unknown size.
        if (end >= start) this.end = end; else this.end = -1;
    }

    public Segment(Segment s) {
        this.start = s.start;
        this.end = s.end;
        this.current.set(s.current.get());
        // The copy takes its committed value from the source's current position, not the source's
        // committed value; parent and activeCount are not copied.
        committed = current.get();
        index = s.index;
    }

    public Segment(JSONObject json) {
        // start is assigned first because setEnd and setCurrent both compare against it. committed
        // then equals current, so setCommitted's check passes.
        this.start = json.optLong(StringDecoder.jpegQuality(""));
        setEnd(json.optLong(StringDecoder.jpegQuality("")));
        setCurrent(json.optLong(StringDecoder.jpegQuality("")));
        setCommitted(getCurrent());
    }

    public long getDownloaded() {
        return current.get() - start;
    }

    /**
     * 获取剩余字节数 (基于已确认进度计算)
     */
    public long getRemaining() {
        // The end is inclusive: with start 0, end 99 and 40 committed, 60 bytes remain.
        if (end >= start) return end - getCommitted() + 1;
        return -1;
    }

    public long getStart() {
        return start;
    }

    public long getCurrent() {
        long c = current.get();
        // advance can push current past the end, so reads are capped: with end 99 and current 120
        // this returns 100. The check end > 0 leaves unknown ends (-1) and an end of 0 uncapped.
        if (end > 0 && c > (end + 1)) return end + 1;
        return c;
    }

    /**
     * 获取已确认进度
     * <p>若存在关联的下载器，取其 {@code getWrittenPosition()} 与 {@code committed} 中的较大值。
     */
    public long getCommitted() {
        // The volatile field is read once into a local, so the null check and the call use the
        // same downloader.
        ChunkDownloader df = parent;
        if (df != null) {
            long pv = df.getWrittenPosition();
            if (pv > committed) return pv;
        }
        return committed;
    }

    public long getEnd() {
        return end;
    }

    public int getIndex() {
        return index;
    }

    public void incrementCount() {
        activeCount++;
    }

    public void decrementCount() {
        activeCount--;
    }

    public int getCount() {
        return activeCount;
    }

    /**
     * 序列化为 JSON
     */
    public JSONObject toJson() throws JSONException {
        // The same JSONObject is reused and overwritten, so anyone holding an earlier result sees
        // the new values. committed is not stored; current is written through getCurrent's cap.
        JSONObject j = this.json;
        if (j == null) {
            j = new JSONObject();
            this.json = j;
        }
        j.put(StringDecoder.jpegQuality(""), getStart());
        j.put(StringDecoder.jpegQuality(""), getCurrent());
        j.put(StringDecoder.jpegQuality(""), getEnd());
        return j;
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + start
                + StringDecoder.jpegQuality("") + current
                + StringDecoder.jpegQuality("") + getCommitted()
                + StringDecoder.jpegQuality("") + end + "";
    }


    public void setCurrent(long pos) {
        long s = this.start;
        // The position is limited to the range from start to end + 1: with start 100, a request of
        // 50 becomes 100.
        if (pos < s) pos = s;
        if (end > 0 && pos > end + 1) pos = end + 1;
        current.set(pos);
    }

    /**
     * 设置区间结束偏移
     * <p>若 {@code end < start}，则记录警告，仅当 {@code end == -1} 时才更新。
     */
    public void setEnd(long end) {
        if (end >= start) this.end = end;
        else {
            Log.w(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("")
                    + end + StringDecoder.jpegQuality("") + this);
            // With start 100, an end of 50 is logged and ignored, while -1 is logged and accepted
            // as unknown size.
            if (end == -1) this.end = end;
        }
    }

    /**
     * 推进下载进度
     *
     * @param n 增加的字节数
     */
    public void advance(long n) {
        // No cap is applied here; getCurrent and setCurrent apply it instead.
        current.addAndGet(n);
    }

    /**
     * 设置已确认进度
     * <p>仅当新值不小于当前下载进度时才更新。
     */
    public void setCommitted(long committed) {
        // committed never drops below current: with current at 500, a value of 400 is ignored.
        if (committed >= current.get()) this.committed = committed;
    }

    public void setCount(int count) {
        activeCount = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 按起始偏移排序后将区间列表格式化为可读字符串 (用于日志)
     */
    public static String dump(List<Segment> list) {
        if (list != null && !list.isEmpty()) {
            // The caller's list itself is reordered by start offset.
            Collections.sort(list, new Comparator() {
                public int compareStarts(Segment s1, Segment s2) {
                    return Long.compare(s1.start, s2.start);
                }

                @Override
                public int compare(Object o1, Object o2) {
                    return this.compareStarts((Segment) o1, (Segment) o2);
                }
            });
            StringBuilder sb = new StringBuilder();
            for (Segment s : list) {
                sb.append(s).append("\r\n");
            }
            return sb.toString();
        } else {
            // null is returned for a null or empty list.
            return null;
        }
    }
}
