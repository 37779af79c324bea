/*
 * Models one byte range of a download, loaded from a database cursor, a Parcel or a Builder, and
 * written back through ContentValues, a bound SQLiteStatement or a Parcel. A segment whose status
 * is -1 counts as initial and may be split by splitIntoSegments into children that point back to
 * it as parent. Once those children exist, the parent's completed bytes come from them rather than
 * from its own counter. Progress, remaining-length, stall and tail checks all run through
 * getCompletedBytes, so their results shift after a split. The byte counter, status and cancel
 * flag are atomic wrappers, while offsets, length and the parent/child links are plain fields.
 */
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.runner.ChunkRunnable;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.adapter.list.bind.StringDecoder;

public class DownloadSegment implements Parcelable {

    public static final String TAG = DownloadSegment.class.getSimpleName();

    /**
     * Running position used by bindToStatement; it is reset to 0 and pre-incremented, so the seven
     * values land at SQLite bind positions 1 through 7.
     */
    public int bindIndex;

    /**
     * A null cursor leaves every field at its default, including null atomics, which the
     * null-tolerant accessors cover. The downloaded-bytes, status and length columns are optional:
     * when getColumnIndex returns -1 they fall back to 0, -1 (initial) and the field default 0.
     */
    public DownloadSegment(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        // The index, threadId, start and end columns are read without a -1 check, so the cursor
        // must contain them.
        this.index = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        this.threadId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        this.startOffset = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
        if (columnIndex != -1) {
            this.downloadedBytes = new AtomicLong(cursor.getLong(columnIndex));
        } else {
            this.downloadedBytes = new AtomicLong(0);
        }
        this.endOffset = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode(""));
        if (columnIndex2 != -1) {
            this.status = new AtomicInteger(cursor.getInt(columnIndex2));
        } else {
            this.status = new AtomicInteger(-1);
        }
        int columnIndex3 = cursor.getColumnIndex(StringDecoder.decode(""));
        if (columnIndex3 != -1) {
            this.length = cursor.getLong(columnIndex3);
        }
        this.cancelled = new AtomicBoolean(false);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: index, start, downloaded bytes,
     * end, length, threadId, status; changing one side alone misaligns every later field. The
     * cancel flag stays null here, which isCancelled reads as false.
     */
    public DownloadSegment(Parcel parcel) {
        this.index = parcel.readInt();
        this.startOffset = parcel.readLong();
        this.downloadedBytes = new AtomicLong(parcel.readLong());
        this.endOffset = parcel.readLong();
        this.length = parcel.readLong();
        this.threadId = parcel.readInt();
        this.status = new AtomicInteger(parcel.readInt());
    }

    /**
     * Status starts at -1, but setParent then overwrites it with the parent's threadId, so a child
     * built with a parent is initial only when that parent's threadId is -1.
     */
    private DownloadSegment(Builder builder) {
        if (builder == null) {
            return;
        }
        this.index = Builder.getIndex(builder);
        this.startOffset = Builder.getStartOffset(builder);
        this.downloadedBytes = new AtomicLong(Builder.getDownloadedBytes(builder));
        this.endOffset = Builder.getEndOffset(builder);
        this.length = Builder.getLength(builder);
        this.threadId = Builder.getThreadId(builder);
        this.snapshotBytes = Builder.getSnapshotBytes(builder);
        this.status = new AtomicInteger(-1);
        setParent(Builder.getParent(builder));
        this.cancelled = new AtomicBoolean(false);
    }

    /**
     * Returns -1 when the atomic was never created, which matches the initial state.
     */
    public int getStatus() {
        AtomicInteger status = this.status;
        if (status == null) {
            return -1;
        }
        return status.get();
    }

    /**
     * Creates the atomic lazily when a constructor left it null.
     */
    public void setStatus(int newStatus) {
        AtomicInteger status = this.status;
        if (status == null) {
            this.status = new AtomicInteger(newStatus);
        } else {
            status.set(newStatus);
        }
    }

    public boolean isCancelled() {
        AtomicBoolean cancelled = this.cancelled;
        if (cancelled == null) {
            return false;
        }
        return cancelled.get();
    }

    /**
     * Also drops the listener reference whichever value is passed, so the segment no longer refers
     * to its ChunkRunnable.
     */
    public void setCancelled(boolean isCancelled) {
        AtomicBoolean cancelled = this.cancelled;
        if (cancelled == null) {
            this.cancelled = new AtomicBoolean(isCancelled);
        } else {
            cancelled.set(isCancelled);
        }
        this.listener = null;
    }

    /**
     * Only an initial segment can be split, and only it derives completed bytes from its children.
     */
    public boolean isInitial() {
        return getStatus() == -1;
    }

    /**
     * An initial segment looks at its own children, any other segment at its parent's. Returns
     * null when that segment is absent or has no children.
     */
    public DownloadSegment getFirstSegment() {
        DownloadSegment downloadSegment = null;
        DownloadSegment downloadSegment2 = isInitial() ? this : this.parent;
        if (downloadSegment2 != null && downloadSegment2.hasChildren()) {
            downloadSegment = downloadSegment2.getChildren().get(0);
        }
        return downloadSegment;
    }

    public boolean hasChildren() {
        List<DownloadSegment> children = this.children;
        return children != null && children.size() > 0;
    }

    public List<DownloadSegment> getChildren() {
        return this.children;
    }

    public void setChildren(List<DownloadSegment> list) {
        this.children = list;
    }

    /**
     * Segment this one was split from; null for a root.
     */
    public DownloadSegment parent;

    /**
     * Besides linking, copies the parent's threadId into this segment's status.
     */
    public void setParent(DownloadSegment parent) {
        this.parent = parent;
        if (parent != null) {
            setStatus(parent.getThreadId());
        }
    }

    /**
     * A root counts as tail. For a child, walks the parent's non-null children in order. Reaching
     * this segment's own position returns true, but an earlier sibling that is not stalled returns
     * false first. So with children [A, B, C] and A stalled, B is tail; with A still running, B is
     * not. A segment missing from the list never matches and gets false.
     */
    public boolean isTailSegment() {
        if (this.parent == null) {
            return true;
        }
        if (!this.parent.hasChildren()) {
            return false;
        }
        for (int i = 0; i < this.parent.getChildren().size(); i++) {
            DownloadSegment downloadSegment = this.parent.getChildren().get(i);
            if (downloadSegment != null) {
                int indexOf = this.parent.getChildren().indexOf(this);
                if (indexOf <= i || downloadSegment.isStalled()) {
                    if (indexOf == i) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Bytes are counted from startOffset, or from snapshotBytes when the segment is initial and
     * its snapshot lies past the start. Example: start 0, snapshot 100, completed 600, length 500
     * gives 600 - 100 = 500 >= 500, so stalled.
     */
    public boolean isStalled() {
        long startOffset = this.startOffset;
        if (isInitial() && this.snapshotBytes > this.startOffset) {
            startOffset = this.snapshotBytes;
        }
        return getCompletedBytes() - startOffset >= this.length;
    }

    /**
     * Returns -1 when there is no parent, no later non-null sibling, or this segment is not among
     * the children (indexOf -1 never matches).
     */
    public long getNextSegmentProgress() {
        if (this.parent != null && this.parent.getChildren() != null) {
            int indexOf = this.parent.getChildren().indexOf(this);
            boolean found = false;
            for (int i = 0; i < this.parent.getChildren().size(); i++) {
                DownloadSegment downloadSegment = this.parent.getChildren().get(i);
                if (downloadSegment != null) {
                    if (found) {
                        return downloadSegment.getCompletedBytes();
                    }
                    if (indexOf == i) {
                        found = true;
                    }
                }
            }
        }
        return -1L;
    }

    /**
     * Filled by splitIntoSegments; null or empty means unsplit.
     */
    public List<DownloadSegment> children;
    public int index;
    public long startOffset;
    /**
     * Holds an absolute file position rather than a count from startOffset: split children after
     * the first start with it equal to their startOffset.
     */
    public AtomicLong downloadedBytes;
    public long endOffset;

    /**
     * Completed-bytes value captured by updateSnapshot or given at split; calculateRemaining and
     * isStalled measure from it.
     */
    public long snapshotBytes;

    /**
     * -1 means initial; a child holds its parent's threadId here after setParent.
     */
    public AtomicInteger status;

    /**
     * Split children get -2, -3 and so on, while the first child takes over the parent's value.
     */
    public int threadId;
    public long length;

    public long getStartOffset() {
        return this.startOffset;
    }

    /**
     * Subtracts the bytes done since the snapshot from length. When fromSnapshot is false and
     * nothing has moved since the snapshot, it counts from startOffset instead. Negative results
     * clamp to 0. Example: length 1000, completed 400, snapshot 400, start 0 gives 1000 with true
     * and 600 with false.
     */
    public long calculateRemaining(boolean fromSnapshot) {
        long completedBytes = getCompletedBytes();
        long remaining = this.length - (completedBytes - this.snapshotBytes);
        if (!fromSnapshot && completedBytes == this.snapshotBytes) {
            remaining = this.length - (completedBytes - this.startOffset);
        }
        DownloadLogger.log(StringDecoder.decode(""),
                StringDecoder.decode("") + this.length
                        + StringDecoder.decode("") + getCompletedBytes()
                        + StringDecoder.decode("") + this.snapshotBytes
                        + StringDecoder.decode("") + remaining);
        if (remaining < 0) {
            return 0L;
        }
        return remaining;
    }

    public AtomicBoolean cancelled;

    /**
     * Runner told about the new length when this segment is split; cleared by setCancelled.
     */
    public ChunkRunnable listener;

    /**
     * Also records the current completed bytes as the snapshot, so later remaining and stall
     * checks measure from the moment the runner was attached.
     */
    public void setListener(ChunkRunnable chunkRunnable) {
        this.listener = chunkRunnable;
        updateSnapshot();
    }

    public long getDownloadedBytes() {
        AtomicLong downloadedBytes = this.downloadedBytes;
        if (downloadedBytes != null) {
            return downloadedBytes.get();
        }
        return 0;
    }

    /**
     * Creates the atomic lazily when a constructor left it null.
     */
    public void setDownloadedBytes(long bytes) {
        AtomicLong downloadedBytes = this.downloadedBytes;
        if (downloadedBytes == null) {
            this.downloadedBytes = new AtomicLong(bytes);
        } else {
            downloadedBytes.set(bytes);
        }
    }

    /**
     * For an initial segment with children, walks them in order. The first non-null child that is
     * not stalled gives the result at once; if every child is stalled, the largest child position
     * wins. Otherwise returns the own counter. Example: children at 500 (stalled) and 700
     * (running) give 700, while both stalled at 500 and 1000 give 1000.
     */
    public long getCompletedBytes() {
        if (isInitial() && hasChildren()) {
            long maxBytes = 0;
            for (int i = 0; i < this.children.size(); i++) {
                DownloadSegment downloadSegment = this.children.get(i);
                if (downloadSegment != null) {
                    if (downloadSegment.isStalled()) {
                        if (maxBytes < downloadSegment.getDownloadedBytes()) {
                            maxBytes = downloadSegment.getDownloadedBytes();
                        }
                    } else {
                        return downloadSegment.getDownloadedBytes();
                    }
                }
            }
            return maxBytes;
        }
        return getDownloadedBytes();
    }

    /**
     * With children, sums each child's completed bytes minus its own start offset instead of using
     * the parent's position. Example: children starting at 0 and 500 that reached 200 and 650 give
     * 200 + 150 = 350.
     */
    public long getProgressBytes() {
        long completedBytes = getCompletedBytes() - this.startOffset;
        if (hasChildren()) {
            completedBytes = 0;
            for (int i = 0; i < this.children.size(); i++) {
                DownloadSegment downloadSegment = this.children.get(i);
                if (downloadSegment != null) {
                    completedBytes += downloadSegment.getCompletedBytes() - downloadSegment.getStartOffset();
                }
            }
        }
        return completedBytes;
    }

    public long getEndOffset() {
        return this.endOffset;
    }

    public long getLength() {
        return this.length;
    }

    /**
     * Stores derived completed bytes and status rather than the raw fields, so a split parent
     * stores the position taken from its children.
     */
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(this.index));
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(this.threadId));
        contentValues.put(StringDecoder.decode(""), Long.valueOf(this.startOffset));
        contentValues.put(StringDecoder.decode(""), Long.valueOf(getCompletedBytes()));
        contentValues.put(StringDecoder.decode(""), Long.valueOf(this.endOffset));
        contentValues.put(StringDecoder.decode(""), Long.valueOf(this.length));
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(getStatus()));
        return contentValues;
    }

    public void updateSnapshot() {
        this.snapshotBytes = getCompletedBytes();
    }

    public int getIndex() {
        return this.index;
    }

    public int getThreadId() {
        return this.threadId;
    }

    public void setIndex(int newIndex) {
        this.index = newIndex;
    }

    public void setThreadId(int newThreadId) {
        this.threadId = newThreadId;
    }

    public boolean paused;

    public void setPaused(boolean isPaused) {
        this.paused = isPaused;
    }

    /**
     * A null statement is ignored. Old bindings are cleared so none leak between rows, and the
     * statement's placeholders must follow the order index, threadId, start, completed bytes, end,
     * length, status.
     */
    public void bindToStatement(SQLiteStatement statement) {
        if (statement == null) {
            return;
        }
        this.bindIndex = 0;
        statement.clearBindings();
        statement.bindLong(++this.bindIndex, this.index);
        statement.bindLong(++this.bindIndex, this.threadId);
        statement.bindLong(++this.bindIndex, this.startOffset);
        statement.bindLong(++this.bindIndex, getCompletedBytes());
        statement.bindLong(++this.bindIndex, this.endOffset);
        statement.bindLong(++this.bindIndex, this.length);
        statement.bindLong(++this.bindIndex, getStatus());
    }

    /**
     * Mutable holder for the values the private constructor copies; index is fixed at creation and
     * every other field defaults to zero or null.
     */
    public static class Builder {
        public int index;
        public long startOffset;
        public long endOffset;

        public long downloadedBytes;
        public long length;
        public long snapshotBytes;
        public DownloadSegment parent;
        public int threadId;

        public Builder(int index) {
            this.index = index;
        }

        public static int getIndex(Builder builder) {
            return builder.index;
        }

        public static long getStartOffset(Builder builder) {
            return builder.startOffset;
        }

        public static long getDownloadedBytes(Builder builder) {
            return builder.downloadedBytes;
        }

        public static long getEndOffset(Builder builder) {
            return builder.endOffset;
        }

        public static long getLength(Builder builder) {
            return builder.length;
        }

        public static int getThreadId(Builder builder) {
            return builder.threadId;
        }

        public static long getSnapshotBytes(Builder builder) {
            return builder.snapshotBytes;
        }

        public static DownloadSegment getParent(Builder builder) {
            return builder.parent;
        }

        public Builder setStartOffset(long startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder setDownloadedBytes(long downloadedBytes) {
            this.downloadedBytes = downloadedBytes;
            return this;
        }

        public Builder setEndOffset(long endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        public Builder setLength(long length) {
            this.length = length;
            return this;
        }

        public Builder setSnapshotBytes(long snapshotBytes) {
            this.snapshotBytes = snapshotBytes;
            return this;
        }

        public Builder setThreadId(int threadId) {
            this.threadId = threadId;
            return this;
        }

        public Builder setParent(DownloadSegment downloadSegment) {
            this.parent = downloadSegment;
            return this;
        }

        public DownloadSegment build() {
            return new DownloadSegment(this);
        }
    }

    /**
     * Splits an unsplit root segment into {@code count} child segments; returns null otherwise.
     */
    public List<DownloadSegment> splitIntoSegments(int count, long totalLength) {
        DownloadSegment downloadSegment;
        // Once the first call has set children, any later call returns null.
        if (!isInitial() || hasChildren()) {
            return null;
        }
        List<DownloadSegment> arrayList = new ArrayList<>();
        long downloadedBytes = getDownloadedBytes();
        // The remaining bytes counted from the snapshot are shared evenly, and integer division
        // leaves the remainder to the last child. Example: 1000 remaining and count 3 give 333
        // each. A count of zero throws ArithmeticException on the division.
        long calculateRemaining = calculateRemaining(true);
        long segmentSize = calculateRemaining / ((long) count);
        DownloadLogger.log(TAG, StringDecoder.decode("") + calculateRemaining
                + StringDecoder.decode("") + segmentSize
                + StringDecoder.decode("") + this.threadId);
        for (int segmentIndex = 0; segmentIndex < count; segmentIndex++) {
            long startOffset;
            long segmentEnd;
            long segmentLength;
            // The first child keeps the parent's start offset, but its end is measured from the
            // current position, so it covers the finished prefix plus its share.
            if (segmentIndex == 0) {
                startOffset = getStartOffset();
                segmentEnd = (downloadedBytes + segmentSize) - 1;
                segmentLength = segmentSize;
            } else if (segmentIndex == count - 1) {
                startOffset = downloadedBytes;
                segmentEnd = getEndOffset();
                if (segmentEnd > downloadedBytes) {
                    segmentLength = (segmentEnd - downloadedBytes) + 1;
                } else {
                    segmentLength = calculateRemaining - (((long) (count - 1)) * segmentSize);
                }
            } else {
                startOffset = downloadedBytes;
                segmentEnd = (downloadedBytes + segmentSize) - 1;
                segmentLength = segmentSize;
            }
            // Each child starts with downloaded and snapshot bytes at the running position, and
            // threadId -1 - segmentIndex; the first child's id is replaced below.
            DownloadSegment build = new Builder(this.index).setThreadId(-segmentIndex - 1).setStartOffset(startOffset).setDownloadedBytes(downloadedBytes).setSnapshotBytes(downloadedBytes).
                    setEndOffset(segmentEnd).setLength(segmentLength).setParent(this).build();
            DownloadLogger.log(TAG, StringDecoder.decode("") + segmentIndex
                    + StringDecoder.decode("") + startOffset
                    + StringDecoder.decode("") + downloadedBytes
                    + StringDecoder.decode("") + segmentEnd
                    + StringDecoder.decode("") + segmentLength);
            arrayList.add(build);
            // Advances by one share, so child k starts at the original position plus k * share.
            downloadedBytes += segmentSize;
        }
        // Sums the lengths of every child except the first.
        long tailLength = 0;
        for (int size = arrayList.size() - 1; size > 0; size--) {
            downloadSegment = arrayList.get(size);
            if (downloadSegment != null) {
                tailLength += downloadSegment.getLength();
            }
        }
        DownloadLogger.log(TAG, StringDecoder.decode("") + tailLength);
        downloadSegment = arrayList.get(0);
        if (downloadSegment != null) {
            // Recomputes the first child's length as the parent's whole span minus the tail sum,
            // so the children cover the span exactly; an end offset of 0 makes the span run to
            // totalLength. Example: start 0, end 999, tail 600 gives 400.
            downloadSegment.setLength((getEndOffset() == 0 ? totalLength - getStartOffset() : (getEndOffset() - getStartOffset()) + 1) - tailLength);
            downloadSegment.setThreadId(this.threadId);
            ChunkRunnable listener = this.listener;
            if (listener != null) {
                // Tells the runner the first child's end and the parent's length minus the tail.
                listener.updateSegment(downloadSegment.getEndOffset(), getLength() - tailLength);
            }
        }
        // Children are set last because calculateRemaining above needed the unsplit counter.
        setChildren(arrayList);
        return arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null atomics are written as 0 bytes and status -1.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.index);
        parcel.writeLong(this.startOffset);
        AtomicLong downloadedBytes = this.downloadedBytes;
        parcel.writeLong(downloadedBytes != null ? downloadedBytes.get() : 0);
        parcel.writeLong(this.endOffset);
        parcel.writeLong(this.length);
        parcel.writeInt(this.threadId);
        AtomicInteger status = this.status;
        parcel.writeInt(status != null ? status.get() : -1);
    }

    public void setLength(long newLength) {
        this.length = newLength;
    }

    /**
     * Both Parcelable callbacks delegate to helpers that call the Parcel constructor or allocate
     * the array.
     */
    public static final Creator<DownloadSegment> CREATOR = new Creator<DownloadSegment>() {
        public DownloadSegment createSegment(Parcel parcel) {
            return new DownloadSegment(parcel);
        }

        public DownloadSegment[] newSegmentArray(int size) {
            return new DownloadSegment[size];
        }

        @Override
        public DownloadSegment createFromParcel(Parcel parcel) {
            return createSegment(parcel);
        }

        @Override
        public DownloadSegment[] newArray(int size) {
            return newSegmentArray(size);
        }
    };

    // The engine's runner and utilities come from another version of the downloader and name
    // these parts of a segment differently: the download id, the chunk index, the host chunk
    // (a split segment's parent), the write position, the length and the running flag.
    public int id;
    /**
     * Volatile, so a flag written on one thread is visible to readers on others without locking.
     */
    public volatile boolean running;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChunkIndex() {
        return this.threadId;
    }

    /**
     * Returns the parent's threadId for a child, else its own.
     */
    public int getHostChunkIndex() {
        return this.parent != null ? this.parent.threadId : this.threadId;
    }

    public boolean isHostChunk() {
        return this.parent == null;
    }

    /**
     * Only links the host as parent; unlike the ChunkRunnable overload it takes no snapshot.
     */
    public void setListener(DownloadSegment host) {
        setParent(host);
    }

    /**
     * For a split parent this is the position derived from its children.
     */
    public long getCurrentOffset() {
        return getCompletedBytes();
    }

    public long getContentLength() {
        return this.length;
    }

    public void setContentLength(long contentLength) {
        this.length = contentLength;
    }

    public long getRemainingLength(boolean fromSnapshot) {
        return calculateRemaining(fromSnapshot);
    }

    public boolean isFinished() {
        return isStalled();
    }

    /**
     * True for an initial segment that has not yet covered its length.
     */
    public boolean isReusable() {
        return isInitial() && !isFinished();
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setThreadIndex(int threadIndex) {
        this.threadId = threadIndex;
    }

    public List<DownloadSegment> split(int count, long totalLength) {
        return splitIntoSegments(count, totalLength);
    }
}
