/*
 * Pre-caches one media URL into an ExoPlayer cache and reports a cache hit, completion or error
 * through a Listener. When an attempt ends, the object is handed back to a shared pool. Callers
 * set the URL and the retry limit, then call start. start first asks Layer whether the URL is
 * already handled; if not, it builds an HTTP-backed CacheDataSource and runs a VideoCacheWriter.
 * When maxRetries is -1, a failure may restart start recursively up to three times, depending on
 * the exception message; any other limit reports the error at once. The nested pool hands out
 * instances under a lock and keeps up to six released ones.
 */
package app.adapter.list.bind.download.layer;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import app.adapter.list.bind.download.cache.Layer;
import app.AppContextHolder;

public class BaseCallback {


    static {
        app.adapter.list.bind.StringDecoder.load("");
    }

    public final Context context;
    /**
     * retryCount counts recursive restarts in the -1 branch of start, and cancel resets it to 0.
     */
    public int retryCount = 0, maxRetries;
    public String url;
    public VideoCacheWriter downloader;


    public BaseCallback() {
        this.context = AppContextHolder.getContext();
    }


    public void setMaxRetries(int value) {
        this.maxRetries = (value);
    }

    /**
     * Cancel clears the writer reference so a later cancel does nothing, but it does not return
     * the instance to the pool.
     */
    public void cancel() {
        if (downloader != null) {
            downloader.cancel();
            downloader = null;
        }
        retryCount = 0;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public void start(final Listener listener) {
        final Context ctx = context;
        try {
            Cache cache = Layer.getCache(ctx);
            // Layer.handler runs before the null check on cache, so it may receive a null cache.
            // When it returns true, only onCacheHit fires and no writer is built.
            if (Layer.handler(cache, url, maxRetries)) {
                if (listener != null) {
                    listener.onCacheHit();
                }
                BaseCallbackPool.get().release(this);
                return;
            }
            // A null cache ends the attempt without calling any listener method.
            if (cache == null) {
                BaseCallbackPool.get().release(this);
                return;
            }
            // 创建MediaItem
            Uri uri = Uri.parse(url);
            // 创建HTTP数据源
            DefaultHttpDataSource.Factory factory1 = new DefaultHttpDataSource.Factory();
            String userAgent = app.adapter.list.bind.StringDecoder.load("");
            factory1.setUserAgent(userAgent);
            // 创建缓存数据源
            CacheDataSource.Factory factory = new CacheDataSource.Factory();
            factory.setCache(cache);
            factory.setUpstreamDataSourceFactory(factory1);
            // 构建MediaItem
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(uri);
            String cacheManagerCACHE_DIR_NAME = Layer.CACHE_DIR_NAME();
            // The custom cache key comes from Layer.CACHE_DIR_NAME(), not from the URI.
            builder.setCustomCacheKey(cacheManagerCACHE_DIR_NAME);
            MediaItem mediaItem = builder.build();

            // 创建下载器
            VideoCacheWriter downloader = new VideoCacheWriter(mediaItem, factory, maxRetries);


            // 下载进度监听
            Downloader.ProgressListener progressListener = (contentLength, bytesDownloaded, percentDownloaded) -> {
                // 下载完成判断
                if (percentDownloaded >= 100f) {
                    // onComplete and the pool release happen only once progress reports 100
                    // percent or more; lower progress values are ignored.
                    if (listener != null) listener.onComplete();
                    BaseCallbackPool.get().release(BaseCallback.this);
                }
            };

            // The writer is stored before download starts so that cancel can reach it while it
            // runs.
            this.downloader = downloader;
            downloader.download(progressListener);
        } catch (InterruptedException e) {
            // 处理下载中断异常，不重试
            if (listener != null) {
                listener.onError();
            }
            // An interruption is reported as an error and never retried, whatever maxRetries is.
            BaseCallbackPool.get().release(BaseCallback.this);
        } catch (Exception e) {
            // 最大重试次数为 -1 时，按异常信息决定是否重试
            if (maxRetries == -1) {
                // A null message counts as not matching the text, so that failure is retried.
                if (e.getMessage() == null || !e.getMessage().contains(app.adapter.list.bind.StringDecoder.load(""))) {
                    // 异常信息不含指定文本时，最多重试3次
                    if (retryCount < 3) {
                        retryCount++;
                        // Example: four failures in a row with non-matching messages retry at
                        // counts 1, 2 and 3, then call onError on the fourth.
                        start(listener); // 重试下载
                    } else {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
                BaseCallbackPool.get().release(BaseCallback.this);
            } else {
                // 如果 maxRetries 不是 -1，直接调用 onError
                if (listener != null) {
                    listener.onError();
                }
                BaseCallbackPool.get().release(BaseCallback.this);
            }
        }
    }

    public interface Listener {
        void onComplete();

        void onError();

        void onCacheHit();
    }

    /**
     * BaseCallbackPool 是一个针对BaseCallback对象的对象池实现。
     * 它通过Holder类提供共享实例，并以线程安全的方式获取和释放BaseCallback实例。
     */
    public static class BaseCallbackPool extends Pools.SimplePool<BaseCallback> {


        static {
            app.adapter.list.bind.StringDecoder.load("");
        }

        public static BaseCallbackPool get() {
            // All callers share the single pool created in Holder.
            return Holder.getInstance();
        }

        // 锁对象
        public final Object lock = new Object();

        @Override
        public boolean release(@NonNull BaseCallback baseCallback) {
            // The same lock guards both release and acquire, so pool access from different threads
            // is serialized.
            synchronized (lock) {
                return super.release(baseCallback);
            }
        }

        /**
         * 从池中获取一个BaseCallback实例。如果池中没有可用实例，则创建一个新的实例。
         *
         * @return BaseCallback.此方法是线程安全的。
         */
        @Override
        public BaseCallback acquire() {
            synchronized (lock) {
                BaseCallback instance = super.acquire();
                if (instance == null) {
                    // An empty pool yields a fresh instance. Reused instances keep the url,
                    // maxRetries and downloader fields from their last use.
                    instance = new BaseCallback();
                }
                return instance;
            }
        }

        public BaseCallbackPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        public static final class Holder {
            /**
             * The pool keeps at most six released instances; SimplePool.release returns false
             * beyond that and throws if the instance is already pooled.
             */
            public static final BaseCallbackPool INSTANCE = new BaseCallbackPool(6);

            public static BaseCallbackPool getInstance() {
                return INSTANCE;
            }
        }
    }


}
