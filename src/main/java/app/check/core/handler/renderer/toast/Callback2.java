/*
 * Serves cached results through a lazily created singleton and starts a background refresh when a
 * cached result is read. getCache screens the caller's key with isFiltered, then reads the entry
 * for the configured key from CacheStore. On a hit it calls check, which runs update unless
 * shouldSkip rejects the key. update starts an UpdateTask only when the configured key is
 * non-empty, isReady reports a valid cache entry and no earlier task is still loading. dispatch
 * forwards results to CacheStore, and ResourceIds supplies the key, block list and enabled flag.
 */
package app.check.core.handler.renderer.toast;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.adapter.list.bind.StringDecoder;

import app.check.core.holder.ApplicationHolder;
import app.check.core.lib.ResourceIds;
import app.check.core.handler.renderer.RendererBean;
import sdk.nativead.ui.holder.UpdateTask;
import sdk.nativead.ui.holder.RequestBuilder2;
import app.check.core.cache.CacheStore;
import app.check.core.result.data.core.CachedResult;
import app.AppContextHolder;

public class Callback2 implements RendererBean {
    public static final String CHARSET_NAME = StringDecoder.decode("");
    public static volatile Callback2 URL_FORMAT;
    public static boolean KEY_TAG = false;
    public UpdateTask INSTANCE;

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the second null check stops two threads that both passed the first check from creating
     * two instances.
     */
    public static Callback2 getInstance() {
        if (URL_FORMAT == null) {
            synchronized (Callback2.class) {
                if (URL_FORMAT == null) {
                    URL_FORMAT = new Callback2();
                }
            }
        }
        return URL_FORMAT;
    }

    public void check(String resultKey) {
        if (!shouldSkip(resultKey)) {
            update(AppContextHolder.getContext());
        }
    }

    public final void update(Context context) {
        String resourceId = ResourceIds.thread(context).getKey();

        if (KEY_TAG) Log.e(CHARSET_NAME, StringDecoder.decode("") + resourceId);

        if (TextUtils.isEmpty(resourceId)) return;
        if (!isReady()) {
            if (KEY_TAG)
                Log.d(CHARSET_NAME, StringDecoder.decode(""));
            return;
        }
        // Prevents overlapping loads; INSTANCE is replaced only after this check, so it always
        // holds the most recent task.
        if (this.INSTANCE != null && this.INSTANCE.isLoading()) {
            Log.d(CHARSET_NAME, StringDecoder.decode(""));
            return;
        }
        // The request is built from ApplicationHolder.currentState with mode 1 and timeout 32.
        RequestBuilder2.Builder config = new RequestBuilder2.Builder(ApplicationHolder.currentState);
        config.setMode(1);
        config.setTimeout(32);

        RequestBuilder2 request = config.build();
        INSTANCE = new UpdateTask(context.getApplicationContext(),resourceId, request);
        INSTANCE.load();
    }

    /**
     * A key is filtered when it equals the current key or is missing from the configured list.
     */
    public final boolean isFiltered(String resultKey) {
        String blacklist = ResourceIds.thread(AppContextHolder.getContext()).getBlockList();
        // An empty block list filters nothing, and neither does an empty key. With list "a,b": key
        // "c" is filtered, and key "a" passes unless it equals the configured key. The check is a
        // substring match, so key "a" also passes against a list of "ab".
        if (TextUtils.isEmpty(blacklist)) return false;
        if (!TextUtils.isEmpty(resultKey)) {
            if (TextUtils.equals(resultKey, ResourceIds.thread(AppContextHolder.getContext()).getKey())) {
                return true;
            }

            if (!blacklist.contains(resultKey)) {
                return true;
            }
        }
        return false;
    }


    public boolean shouldSkip(String resultKey) {
        // The enabled flag is checked first, so a disabled setting skips the refresh whatever the
        // key.
        if (!ResourceIds.thread(AppContextHolder.getContext()).isEnabled()) {
            if (KEY_TAG)
                Log.d(CHARSET_NAME, StringDecoder.decode(""));
            return true;
        }

        if (isFiltered(resultKey)) {
            if (KEY_TAG)
                Log.d(CHARSET_NAME, StringDecoder.decode(""));
            return true;
        }

        return false;
    }


    @Override
    public void dispatch(@NonNull String sceneId, @NonNull String resultKey, @NonNull CachedResult response) {
        CacheStore.getInstance().notify(sceneId, resultKey, response);
    }

    @Override
    public CachedResult getCache(String resultKey) {
        // Filtered keys get null without the cache being read.
        if (isFiltered(resultKey)) {
            if (KEY_TAG)
                Log.d(CHARSET_NAME, StringDecoder.decode("") + resultKey);
            return null;
        }
        String currentId = ResourceIds.thread(AppContextHolder.getContext()).getKey();

        // The lookup uses the configured key, not resultKey; resultKey only decides filtering.
        CachedResult cachedResult = CacheStore.getInstance().getCache(currentId,0);
       // Only a cache hit triggers a refresh attempt, which runs after the entry has been read.
       if(cachedResult!=null) {
           check(resultKey);
       }
        return cachedResult ;
    }

    public boolean isReady() {
        String currentId = ResourceIds.thread(AppContextHolder.getContext()).getKey();
        return CacheStore.getInstance().isValid(currentId);
    }
}
