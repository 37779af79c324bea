package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;

import app.adapter.list.bind.StringDecoder;

/**
 * 分段异常 (分段下载调度系统)
 *
 * <p>携带分段索引信息的下载异常 (错误码 1072)，扩展自 {@link BaseException}。
 */
public class SegmentException extends BaseException {
    /** 触发异常的分段索引 */
    public int segmentIndex;

    /**
     * 构造分段异常
     *
     * @param segmentIndex 触发异常的分段索引
     * @param summary      异常摘要描述
     */
    public SegmentException(int segmentIndex, String summary) {
        super(1072, StringDecoder.jpegQuality("") + segmentIndex + StringDecoder.jpegQuality("") + summary);
        this.segmentIndex = segmentIndex;
    }
}
