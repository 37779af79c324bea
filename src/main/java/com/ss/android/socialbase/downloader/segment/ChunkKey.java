/*
 * Keeps the identity of one download source (a name, an optional path and a temporary flag)
 * together with run state for that source: registered ChunkDownloader callbacks, a bump counter,
 * an active flag and a running byte total. equals and hashCode both go through buildKey, so two
 * keys match exactly when their built strings match, and the string is built once and cached.
 * Callback list, attempts and active change only through methods synchronized on the instance,
 * while transferred is updated lock-free through its AtomicLong.
 */
package com.ss.android.socialbase.downloader.segment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.adapter.list.bind.StringDecoder;

/**
 * 下载源键 (分段下载调度系统)
 *
 * <p>由 name、path、temporary 组成的复合键。
 *
 * <h3>哈希与缓存</h3>
 * <p>{@code cachedHash} 和 {@code cachedKey} 在首次调用 {@link #hashCode()} 或
 * {@link #buildKey()} 时初始化，后续复用。
 */
public class ChunkKey {
    /** 文件名 (参与 buildKey) */
    public final String name;
    /** 本地文件路径 (参与 buildKey, null 时用空串代替) */
    public final String path;
    /** 父目录 */
    public final String directory;
    /** 是否为临时文件维度 */
    public final boolean temporary;
    /** 缓存的 key 字符串 (懒初始化) */
    public String cachedKey;
    /** 缓存的哈希值 (懒初始化，0 表示未初始化) */
    public int cachedHash;

    /** 调用 {@link #bump()} 的次数 */
    public int attempts;
    /** 是否处于活跃状态 */
    public boolean active;

    /** 关联的下载器列表 */
    public final List<ChunkDownloader> callbacks = new ArrayList<>();
    /** 累计已传输字节数 */
    public final AtomicLong transferred = new AtomicLong();


    /**
     * Keys built here have no path or directory, so buildKey puts nothing in the path slot and the
     * temporary flag alone separates two keys with the same name.
     */
    public ChunkKey(String name, boolean temporary) {
        this.name = name;
        this.temporary = temporary;
        this.path = null;
        this.directory = null;
    }

    /**
     * Path keys are never temporary, and the directory is derived once here from the path.
     */
    public ChunkKey(String name, String path) {
        this.name = name;
        this.temporary = false;
        this.path = path;
        this.directory = parentDirectory(path);
    }

    /**
     * 从文件路径中提取父目录
     *
     * <p>返回最后一次匹配位置之前的部分，找不到时返回 null。
     */
    private String parentDirectory(final String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                // The check s > 0 rejects a match at index 0, so such a path yields null rather
                // than an empty directory. A match at index 5 returns the first five characters.
                int s = path.lastIndexOf(StringDecoder.jpegQuality(""));
                if (s > 0 && s < path.length()) return path.substring(0, s);
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 构建唯一键字符串
     *
     * <p>由 name、path、temporary 拼接而成。
     */
    private String buildKey() {
        // Every part of the key is final, so the string cached on the first call stays valid for
        // the object's lifetime.
        if (cachedKey == null) {
            cachedKey = name + StringDecoder.jpegQuality("") + (path != null ? path : "")
                    + StringDecoder.jpegQuality("") + temporary;
        }
        return cachedKey;
    }

    public synchronized void indexCallback(ChunkDownloader callback) {
        callbacks.add(callback);
    }

    public synchronized void unindexCallback(ChunkDownloader callback) {
        try {
            // Only the first equal entry is removed, so a callback that indexCallback added twice
            // still stays listed once.
            callbacks.remove(callback);
        } catch (Throwable ignored) {
        }
    }

    public synchronized int getCallbackCount() {
        return callbacks.size();
    }

    /**
     * Each call counts one more attempt and marks the key active; lock clears the flag but never
     * resets attempts.
     */
    public synchronized void bump() {
        this.attempts++;
        this.active = true;
    }

    public synchronized void lock() {
        this.active = false;
    }

    public synchronized boolean isActive() {
        return active;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChunkKey)) return false;
        return buildKey().equals(((ChunkKey) obj).buildKey());
    }

    @Override
    public int hashCode() {
        // Zero marks "not computed yet". A key whose string hash is really zero is rebuilt from
        // the cached string on every call and gives the same result.
        if (cachedHash == 0) {
            cachedHash = buildKey().hashCode();
        }
        return cachedHash;
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + name + StringDecoder.jpegQuality("") + path +
                StringDecoder.jpegQuality("") + directory + StringDecoder.jpegQuality("") + temporary +
                StringDecoder.jpegQuality("") + attempts + StringDecoder.jpegQuality("") + active;
    }

    public void addTransferred(long bytes) {
        // AtomicLong lets several downloaders add bytes at once without taking the instance lock.
        transferred.addAndGet(bytes);
    }
}
