/*
 * Turns a Key into a hex digest string for use as a cache key. getSafeKey first checks a shared
 * LRU cache. On a miss it hashes the key with a MessageDigest borrowed from a thread-safe pool,
 * then stores the result in the cache.
 */
package com.jd.ad.sdk.cache;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.adapter.list.bind.StringDecoder;

/**
 * 接受 {@link Key} 并返回其 String 表示形式。
 *
 * <p>计算结果会被缓存，每次调用对该缓存加锁两次：一次读取已缓存的结果，一次写入结果；
 * 计算时使用的 MessageDigest 从对象池中获取。</p>
 */
public class SafeKeyGenerator {

    /**
     * Holds up to 1000 keys at the default per-entry size of 1, keeping the most recently used.
     * Access is guarded by synchronizing on this object.
     */
    public final LruCache<Key, String> safeKeyCache = new LruCache<>(1000L);

    /**
     * Keeps at most 10 idle digests for reuse; when the pool is empty, the factory creates a new
     * one.
     */
    public final Pools.Pool<PoolableDigest> digestPool =
            FactoryPools.threadSafe(10, new FactoryPools.Factory<PoolableDigest>() {
                @Override
                public PoolableDigest create() {
                    try {
                        // The algorithm name comes from StringDecoder. If the platform lacks that
                        // algorithm, the checked exception is rethrown unchecked and the acquire
                        // fails.
                        MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.jpegQuality(""));
                        return new PoolableDigest(messageDigest);
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                }
            });

    /**
     * 可放入对象池的 MessageDigest 包装。
     */
    public static final class PoolableDigest
            implements FactoryPools.Poolable {
        public final MessageDigest digest;
        /**
         * The pool uses this verifier to track the object's recycled state.
         */
        public final StateVerifier stateVerifier = StateVerifier.newInstance();

        public PoolableDigest(MessageDigest digest) {
            this.digest = digest;
        }

        @NonNull
        @Override
        public StateVerifier getVerifier() {
            return stateVerifier;
        }
    }

    /**
     * 返回给定 key 的摘要字符串表示。
     */
    private String calculateSafeKey(Key key) {
        PoolableDigest poolableDigest = Preconditions.checkNotNull(digestPool.acquire());
        try {
            // The key writes its identifying bytes into the digest. digest() then returns the hash
            // and resets the digest, so the pooled instance starts clean on its next use.
            key.updateDiskCacheKey(poolableDigest.digest);
            return Util.sha256BytesToHex(poolableDigest.digest.digest());
        } finally {
            // Released in finally so that a key which throws still returns the digest to the pool.
            digestPool.release(poolableDigest);
        }
    }

    /**
     * 返回基于给定 {@link Key} 的字符串 key ，结果会被缓存。
     */
    public String getSafeKey(Key key) {
        String safeKey;
        // The lock is released while hashing so other callers are not blocked. Two threads that
        // miss on the same key may both hash it and store equal results.
        synchronized (safeKeyCache) {
            safeKey = safeKeyCache.get(key);
        }
        if (safeKey == null) {
            safeKey = calculateSafeKey(key);
        }
        synchronized (safeKeyCache) {
            safeKeyCache.put(key, safeKey);
        }
        return safeKey;
    }
}
