/*
 * Applies header events and bean choices to an EditorHost, reaching the host only through static
 * EditorHost helpers. onShow marks the host as loading, adds the pending key to the host's
 * callbacks and binds layers through the presenter. setBean decides whether and how a new
 * RendererBean is applied. URL_FORMAT holds the bean last applied or returned by getNext, and
 * CACHE_KEY_PREFIX holds a bean taken from cache. LAST_CLEAN_TIME_KEY is a single task object per
 * instance, handed to the host as its prefetch or pending key.
 */
package app.adapter.list.bind.ui.editor;

import app.common.DownloadResult.DownloadResult.DownloadResult.callback.BaseCallback;
import app.adapter.list.bind.ui.widget.AlbumListener;
import app.adapter.list.bind.ui.widget.HeaderFragment;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.report.Continuation;
import app.adapter.list.bind.model.render.BaseCallback.Node.RendererBean;

public class EditorHost$4 implements HeaderFragment {
    public RendererBean URL_FORMAT;
    public RendererBean CACHE_KEY_PREFIX;
    public BaseCallback.Node LAST_CLEAN_TIME_KEY;

    public EditorHost$4(EditorHost status) {
        this.host = status;
        URL_FORMAT = null;
        CACHE_KEY_PREFIX = null;
        // Built once, with a reference to this instance, and reused by onShow and both setBean
        // paths.
        LAST_CLEAN_TIME_KEY = new PrefetchCallbackTask(this);
    }

    @Override
    public void onShow() {
        EditorHost.setPrefetchKey(host, LAST_CLEAN_TIME_KEY);
        EditorHost.setLoading(host, true);
        EditorHost.setStatus(host, 6);
        // adView is copied only when both the holder and its adView are non-null; otherwise
        // URL_FORMAT keeps its earlier value.
        if (EditorHost.getAdHolder(host) != null && EditorHost.getAdHolder(host).adView != null) {
            URL_FORMAT = EditorHost.getAdHolder(host).adView;
        }
        EditorHost.getCallbacks(host).add(EditorHost.getPending(host).getKey());
        EditorHost.getPresenter(host).bindLayers(EditorHost.getLayoutHolder(host).getLayersList(), EditorHost.getCallbacks(host));
        // Each optional argument becomes null when its matching has* check returns null.
        Continuation.autoFlagB(StringDecoder.jpegQuality(""), EditorHost.hasCurrent(host) != null ? EditorHost.getCurrent(host).URL_FORMAT : null, EditorHost.hasCache(host) != null ? EditorHost.getCache(host).CACHE_KEY_PREFIX : null, StringDecoder.jpegQuality(""), null, null, EditorHost.hasLast(host) != null ? EditorHost.getLast(host).LAST_UPDATE_KEY : null, EditorHost.hasClean(host) != null ? EditorHost.getClean(host).LAST_CLEAN_TIME_KEY : null, 0L, 0L);
    }

    @Override
    public void onHide() {
        EditorHost.setFlag(host, true);
        EditorHost.reset(host);
        EditorHost.setTitle(host, StringDecoder.jpegQuality(""));
    }

    @Override
    public void onCleanup() {
        EditorHost.clear(host);
    }

    @Override
    public RendererBean getNext() {
        // Recording the bean here means a later setBean with the same key does nothing.
        RendererBean bean = EditorHost.getPresenter(host).getLastCleanKey();
        URL_FORMAT = bean;
        return bean;
    }

    @Override
    public void setBean(RendererBean bean) {
        // A bean with the same key as URL_FORMAT is ignored; while URL_FORMAT is null, any bean
        // goes on.
        if (URL_FORMAT == null || !URL_FORMAT.getKey().equals(bean.getKey())) {
            if (EditorHost.getListener(host) != null) {
                EditorHost.getListener(host).onUpdate(bean);
            }
            // There are three paths: a ready host loads and refreshes, a non-empty cached bean is
            // stored without loading, and any other bean loads without refresh.
            if (EditorHost.isReady(host)) {
                EditorHost.setPrefetchKey(host, LAST_CLEAN_TIME_KEY);
                // URL_FORMAT changes only on success, so after a failed load the same bean passes
                // the key check again and retries.
                EditorHost.loadAsync(host, bean, success -> {
                    if (success) {
                        URL_FORMAT = bean;
                        EditorHost.setHasAd(host, !bean.isEmpty());
                        if (EditorHost.getAdapter(host) != null) {
                            EditorHost.getAdapter(host).bind(URL_FORMAT);
                            if (!EditorHost.isRefreshing(host)) {
                                EditorHost.getAdapter(host).refresh();
                            }
                        }
                        EditorHost.getPresenter(host).setCurrent(bean);
                    }
                });
                // This runs as soon as the load starts, not when it finishes.
                EditorHost.notifyChanged(host);
                return;
            }
            // Checking isEmpty first keeps an empty bean off the cache path, even if its key is
            // cached.
            if (!bean.isEmpty() && BaseCallback.INSTANCE.isCached(bean.getKey())) {
                CACHE_KEY_PREFIX = bean;
                EditorHost.saveKey(host, CACHE_KEY_PREFIX.getKey());
                EditorHost.setStatusText(host, StringDecoder.jpegQuality(""));
                EditorHost.setMessage(host, StringDecoder.jpegQuality(""));
                EditorHost.setPendingKey(host, LAST_CLEAN_TIME_KEY);
                return;
            }
            // Unlike the ready path, this one never calls refresh on the adapter.
            EditorHost.loadAsync(host, bean, success -> {
                if (success) {
                    URL_FORMAT = bean;
                    EditorHost.setHasAd(host, !bean.isEmpty());
                    if (EditorHost.getAdapter(host) != null) {
                        EditorHost.getAdapter(host).bind(URL_FORMAT);
                    }
                    EditorHost.getPresenter(host).setCurrent(bean);
                }
            });
            EditorHost.notifyChanged(host);
        }
    }

    @Override
    public boolean isReady() {
        return EditorHost.isReady(host);
    }

    @Override
    public void close() {
        AlbumListener.unregister(this);
    }

    public final EditorHost host;

    /**
     * Returns the value just assigned, which is the same bean that was passed in.
     */
    public static RendererBean setPending(app.adapter.list.bind.ui.editor.EditorHost$4 callback, RendererBean bean) {
        return callback.URL_FORMAT = bean;
    }

    public static RendererBean getPending(app.adapter.list.bind.ui.editor.EditorHost$4 callback) {
        return callback.URL_FORMAT;
    }

    public static RendererBean getCacheKeyPrefix(app.adapter.list.bind.ui.editor.EditorHost$4 callback) {
        return callback.CACHE_KEY_PREFIX;
    }
}
