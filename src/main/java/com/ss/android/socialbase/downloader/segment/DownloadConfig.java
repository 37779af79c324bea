/*
 * Reads segmented-download settings straight from the wrapped JSONObject on every call, applying
 * defaults, floors and ceilings to each value. Only threadCount is stored, and it is set through
 * clampThreadCount, whose result depends on the mode setting. With no mode setting the mode is 2,
 * so segmented download counts as enabled and not single-mode.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * 分段下载配置 (分段下载调度系统)
 *
 * <p>包装 {@link JSONObject} 形式的分段下载配置，提供类型安全的配置访问。
 */
public class DownloadConfig {
    /** 原始 JSONObject 配置 */
    public final JSONObject json;

    /** 当前生效的线程数 */
    public int threadCount;

    public DownloadConfig(JSONObject obj) {
        this.json = obj;
    }

    private int getMode() {
        // The default of 2 makes isEnabled true and isSingleMode false when the setting is absent.
        return json.optInt(StringDecoder.jpegQuality(""), 2);
    }

    /** 设置线程数 (内部调用 {@link #clampThreadCount(int)} 进行合法化) */
    public void setThreadCount(int n) {
        // Until this is called, getThreadCount returns 0.
        this.threadCount = clampThreadCount(n);
    }

    /** 是否启用分段下载 (模式 > 0) */
    public boolean isEnabled() {
        return getMode() > 0;
    }

    /** 是否使用单线程分段模式 (模式 == 1) */
    public boolean isSingleMode() {
        return getMode() == 1;
    }

    /** 获取写入缓冲区大小 (默认 512) */
    public int getBufferSize() {
        return json.optInt(StringDecoder.jpegQuality(""), 512);
    }

    /** 获取最大缓冲区大小 (默认 8192) */
    public int getMaxBufferSize() {
        return json.optInt(StringDecoder.jpegQuality(""), 8192);
    }

    /** 是否跳过块校验 (配置值为 0 时返回 true，默认 1) */
    public boolean isSkipCheck() {
        return json.optInt(StringDecoder.jpegQuality(""), 1) == 0;
    }

    /** 获取块大小 (字节，配置值 × 1024，最小 64 KB) */
    public long getChunkSize() {
        // The cast to long comes before multiplying, so large values cannot overflow int. The
        // default 512 gives 524288 bytes, while a configured 32 gives 32768 and is raised to
        // 65536.
        long size = (long) json.optInt(StringDecoder.jpegQuality(""), 512) * 1024L;
        if (size < 64 * 1024L) size = 64 * 1024L;
        return size;
    }

    /** 获取分段大小 (字节，配置值 MB × 1048576，最小 5 MB) */
    public long getSplitSize() {
        // The default 10 gives 10485760 bytes, and a configured 3 is raised to the 5 MB floor.
        long size = (long) json.optInt(StringDecoder.jpegQuality(""), 10) * 1024L * 1024L;
        if (size < 5 * 1024L * 1024L) size = 5 * 1024L * 1024L;
        return size;
    }

    /**
     * 获取块大小阈值 (字节)
     *
     * <p>配置值 MB × 1048576；若小于块大小则返回 -1。
     */
    public long getSizeThreshold() {
        long size = (long) json.optInt(StringDecoder.jpegQuality(""), 0) * 1024L * 1024L;
        // The default 0 always yields -1. A configured 1 gives 1048576, which passes against the
        // default 512 KB chunk size.
        if (size < getChunkSize()) size = -1;
        return size;
    }

    /** 获取区间配置间隔 (毫秒，≥2000 有效，否则返回 -1) */
    public long getIntervalMs() {
        long ms = json.optInt(StringDecoder.jpegQuality(""), -1);
        // Both a missing value and a value of 1500 give -1.
        return ms >= 2000 ? ms : -1;
    }

    /** 获取进度回调间隔 (毫秒，≥4000 有效，否则返回 -1) */
    public long getProgressIntervalMs() {
        long ms = json.optInt(StringDecoder.jpegQuality(""), -1);
        return ms >= 4000 ? ms : -1;
    }

    /** 获取重试次数 (默认 0) */
    public int getRetryCount() {
        return json.optInt(StringDecoder.jpegQuality(""), 0);
    }

    /** 获取延迟因子 */
    public float getDelayRatio() {
        return (float) json.optDouble(StringDecoder.jpegQuality(""), 0.0);
    }

    /** 获取优先级 */
    public int getPriority() {
        return json.optInt(StringDecoder.jpegQuality(""), 0);
    }

    /** 获取钳位到 [0, 1] 的比例 */
    public float getClampedRatio() {
        // Out-of-range values are clamped: 1.5 becomes 1 and -0.2 becomes 0.
        float r = (float) json.optDouble(StringDecoder.jpegQuality(""), 0.0);
        return Math.min(Math.max(0f, r), 1f);
    }

    /**
     * 将线程数钳制到合法范围
     *
     * <p>规则：配置值最大 16；配置值 ≤ 0 时，启用分段则取请求值，否则为 1；
     * 模式为单线程分段时不超过请求值；其他模式直接使用配置值。
     */
    private int clampThreadCount(int requested) {
        int max = json.optInt(StringDecoder.jpegQuality(""), 4);
        // A configured 20 becomes 16. With mode 1 and 8 requested, the result is 8.
        if (max > 16) max = 16;
        // With a configured 0, mode 2 returns the request unchanged and mode 0 returns 1.
        if (max <= 0) return getMode() > 0 ? requested : 1;
        if (getMode() == 1) return Math.min(max, requested);
        // Here the mode is neither single nor disabled-with-zero, so the request is ignored and
        // the configured count is used.
        return max;
    }

    /** 获取当前生效的线程数 */
    public int getThreadCount() {
        return threadCount;
    }

    @NonNull
    public static DownloadConfig from(@NonNull JSONObject object) {
        return new DownloadConfig(object);
    }
}
