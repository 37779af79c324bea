/*
 * Writes one segment's bytes into the download's temporary file. The constructor opens that file
 * through DownloadUtils.createDownloadFile, using the temp path, temp name and a per-download
 * setting, and seeks to the segment's committed position. Each write then appends a block and
 * advances the segment's current position by the same amount. A SegmentBuffer that wraps this
 * writer is created last and exposed through getHandler. flush, close (which only syncs) and
 * closeQuietly act on the same file.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTarget;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.Closeable;
import java.io.IOException;

import app.adapter.list.bind.StringDecoder;

/**
 * 分段写入器
 *
 * <p>管理单个分段的文件写入。创建时打开输出文件并定位到分段的已确认位置，
 * 同时创建一个 {@link SegmentBuffer} 包装自身。
 *
 * @see SegmentBuffer
 * @see Segment
 */
public class SegmentWriter implements IStatusQuery {
    /** 数据缓冲包装器 */
    public final IStatusQuery handler;
    /** 输出文件流 */
    public final DownloadTarget outputStream;
    /** 关联的分段对象 */
    public final Segment segment;

    /**
     * 构造分段写入器：以分段的已确认位置打开输出文件。
     *
     * @param info    下载信息
     * @param source  调度器
     * @param segment 分段对象
     */
    public SegmentWriter(DownloadInfo info, SegmentScheduler source, Segment segment) throws BaseException {
        this.segment = segment;
        // The file is opened before the SegmentBuffer is built, so the buffer never receives a
        // writer without an output stream.
        this.outputStream = openOutputFile(info, segment);
        this.handler = new SegmentBuffer(source, this);
    }

    /**
     * 获取数据缓冲包装器
     */
    public IStatusQuery getHandler() {
        return handler;
    }

    /**
     * 写入数据块到输出文件
     *
     * @param block 数据块
     */
    @Override
    public void write(@NonNull DataBlock block) throws IOException {
        // Bytes go to the current file position, and advance keeps segment.current in step with
        // it.
        outputStream.write(block.data, 0, block.size);
        segment.advance(block.size);
    }

    /**
     * 对输出文件执行 sync
     */
    public void close() throws IOException {
        // Only a sync is done here; the stream itself stays open.
        outputStream.sync();
    }

    /**
     * 静默关闭输出文件（不抛异常）
     */
    public void closeQuietly() {
        DownloadUtils.closeQuietly(new Closeable[]{outputStream});
    }

    /**
     * 获取关联的分段对象
     */
    public Segment getSegment() {
        return segment;
    }

    /**
     * 打开输出文件并定位到分段的已确认位置
     */
    private DownloadTarget openOutputFile(DownloadInfo info, Segment s) throws BaseException {
        DownloadTarget os = DownloadUtils.createDownloadFile(info, info.getTempPath(), info.getTempName(),
                ConfigManager.obtain(info.getId()).optInt(StringDecoder.jpegQuality(""), -1));
        try {
            os.seek(s.getCommitted());
            return os;
        } catch (IOException e) {
            // An IOException from the seek is rethrown as BaseException code 1054.
            throw new BaseException(1054, e);
        }
    }

    /**
     * 刷新输出文件缓冲区
     */
    public void flush() throws IOException {
        outputStream.flush();
    }

}
