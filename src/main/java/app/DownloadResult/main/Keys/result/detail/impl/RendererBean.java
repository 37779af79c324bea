/*
 * Presenter for a detail screen. It keeps a list of DownloadResult rows, pushes that list to a
 * DetailView and reacts to the view's actions. bind stores a text, a file path and a ResourceIds
 * config, and derives PAGE_URL_PATH from the config's type. When the network is available, bind
 * also starts a coroutine that copies the file at the stored path. openPage shows an AdConfig
 * dialog and starts the same copy on reward, while onAction dispatches on the config type to a
 * single view method. Nearly every method reaches the view through getContextHolder() and quietly
 * returns when it is null or of another type.
 */
package app.DownloadResult.main.Keys.result.detail.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.common.model.DownloadResult;
import app.ui.DownloadResult.Keys.helper.AdConfig;
import app.DownloadResult.main.Keys.flow.source.listener.Listener;
import app.DownloadResult.main.Keys.flow.source.listener.ListenerType;
import app.DownloadResult.main.Keys.model.response.list.entry.LinkItem;
import app.DownloadResult.main.Keys.result.ClickGuard;
import app.DownloadResult.main.Keys.result.detail.RendererContract;
import app.DownloadResult.main.Keys.result.view.DetailView;
import app.DownloadResult.main.Keys.result.view.MessageView;
import app.download.DownloadResult.Keys.routing.Callback2;
import app.ui.DownloadResult.Keys.manager.EventBusHelper;
import app.ui.DownloadResult.Keys.manager.FileSaver;
import app.ui.DownloadResult.base.mvp.BaseView;
import app.ui.DownloadResult.base.mvp.Keys.ScopedPresenter;
import lib.utils.common.util.NetworkUtils;
import app.AppContextHolder;
import common.ad.core.load.error.AdError;
import core.common.lib.support.router.Router;
import app.data.remote.entity.config.ResourceIds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class RendererBean extends ScopedPresenter implements RendererContract {
    /**
     * Read and written here only through getLastUpdate and setLastUpdate.
     */
    public long lastUpdate;
    /**
     * Sent as a string in the analytics event from initList and set from outside through
     * setKeyBuilder.
     */
    public int KEY_BUILDER;
    /**
     * Shared row list that is handed to the view as the same object. Nothing in this class removes
     * rows, so every initList or refreshList call appends to what is already there.
     */
    public final ArrayList<DownloadResult> LIST;
    public ResourceIds TEMPLATE_KEY;
    public String KEY_PREFIX;
    public Listener LAST_CLEAN_TIME_KEY;
    public String PREF_RECORDS_KEY;
    public String PAGE_URL_PATH;
    public AdConfig handler;
    public ClickGuard CACHE_DIR_NAME;

    public RendererBean() {
        // Because this listener is always non-null after construction, setLoaded posts its UI task
        // unless the field is later set to null.
        Listener listener = new Listener(ListenerType.URL_FORMAT);
        LIST = new ArrayList<>();

        // Both strings start non-null and stay that way until bind replaces them with its
        // arguments.
        PREF_RECORDS_KEY = "";
        KEY_PREFIX = "";
        PAGE_URL_PATH = StringDecoder.jpegQuality("");
        LAST_CLEAN_TIME_KEY = listener;
    }

    @Override
    public void onStart() {
        // Reports the loaded state through setLoaded, which hands TRUE to a UI-thread task.
        setLoaded(Boolean.TRUE);
    }

    @Override
    public void bind(String text, String path, ResourceIds config) {
        PREF_RECORDS_KEY = text;
        KEY_PREFIX = path;
        TEMPLATE_KEY = config;
        // Must run after TEMPLATE_KEY is assigned, because resolveTemplate reads that field.
        // Swapping these lines would derive the path from the previous config.
        PAGE_URL_PATH = resolveTemplate();
        // The copy is started before the context check below. The coroutine looks up the view
        // context itself and ends with Unit if there is none.
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            startDownload();
        }
        BaseView callback = getContextHolder();
        Context context;
        context = callback == null?null:callback.getContext();
        if(context == null){
            return;
        }
        // ClickGuard exists only if a view context was available at bind time. Without it,
        // showToast falls back to dismissing the view.
        CACHE_DIR_NAME = new ClickGuard(context);
    }

    @Override
    public void onItemSelected(String path) {
        // Linear search for the first row whose value is a LinkItem with a matching cache dir.
        // areEqual treats null as a value, so a null path matches the first non-LinkItem row, and
        // the LinkItem check below then returns.
        int index = -1;
        for(int i = 0; i<LIST.size(); ++i) {
            Object value = LIST.get(i).getValue();
            if(Intrinsics.areEqual((value instanceof LinkItem ? ((LinkItem)value).getCacheDir() : null), path)) {
                index = i;
                break;
            }
        }
        if(index == -1){
            return;
        }
        // Reading the row again by the found index gives the same row. The null and type checks
        // only repeat the filter from the loop.
        DownloadResult item = CollectionsKt.getOrNull(LIST, index);
        Object value = (item == null ? null : item.getValue());
        LinkItem linkItem = value instanceof LinkItem ? (LinkItem) value : null;
        if(linkItem == null){
            return;
        }
        // Builds a link from Callback2's base Uri with four query parameters: the code as a
        // decimal string, the name, the cache dir and the extra. appendQueryParameter
        // percent-encodes each value.
        String url = Callback2.INSTANCE.buildUri(StringDecoder.jpegQuality(""))
                .buildUpon()
                .appendQueryParameter(StringDecoder.jpegQuality(""), String.valueOf(linkItem.getCode()))
                .appendQueryParameter(StringDecoder.jpegQuality(""), linkItem.getName())
                .appendQueryParameter(StringDecoder.jpegQuality(""), linkItem.getCacheDir())
                .appendQueryParameter(StringDecoder.jpegQuality(""), linkItem.getExtra())
                .build()
                .toString();
        BaseView callback = getContextHolder();
        Context context = callback == null?null:callback.getContext();
        if (context == null) {
            return;
        }
        Router.INSTANCE.navigate(url, context, null);
    }

    /**
     * Chooses between two strings. The second is used only when the config exists and its type is
     * exactly 1. A null config, a null type or a type of 2 all take the first branch.
     */
    public final String resolveTemplate() {
        ResourceIds resourceIds = TEMPLATE_KEY;
        Integer type = resourceIds == null?null:resourceIds.type;
        return type == null || type.intValue() != 1?StringDecoder.jpegQuality(""):StringDecoder.jpegQuality("");
    }

    /**
     * Logs an analytics event with KEY_BUILDER as text, then appends one row of kind 1795 followed
     * by four rows of kind 1794.
     */
    public final void initList() {
        String event = StringDecoder.jpegQuality("");
        String keyBuilder = String.valueOf(this.KEY_BUILDER);
        app.core.common.feature.analytics.BaseCallback.trackEvent$default(event, null, null, null, null, null, null, null, keyBuilder, null, null, null,
                null, null, null, null, 65278, null);
        int loop = 1;
        DownloadResult primary = new DownloadResult(1795, null);
        this.LIST.add(primary);
        // The loop adds a row before testing the counter. With loop at 1, 2, 3 and 4 it adds four
        // rows in total and breaks when loop reaches 4.
        while (true) {
            this.LIST.add(new DownloadResult(1794, null));
            if (loop >= 4) {
                break;
            }
            ++loop;
        }

        BaseView callback = this.getContextHolder();
        DetailView extraData = callback instanceof DetailView ? (DetailView) callback : null;
        if (extraData == null) {
            return;
        }
        // The list goes to the view only if the view is a DetailView. The rows are added either
        // way.
        extraData.extraData(this.LIST, false);
    }

    // Static accessors for code outside this class body.
    public static final void callInitList(RendererBean presenter) {
        presenter.initList();
    }

    public static final long getLastUpdate(RendererBean presenter) {
        return presenter.lastUpdate;
    }

    public static final void setKeyBuilder(RendererBean presenter, int value) {
        presenter.KEY_BUILDER = value;
    }

    public static final int getKeyBuilder(RendererBean presenter) {
        return presenter.KEY_BUILDER;
    }

    public static final ArrayList getList(RendererBean presenter) {
        return presenter.LIST;
    }

    public static final void setLastUpdate(RendererBean presenter, long value) {
        presenter.lastUpdate = value;
    }

    public static final String getPath(RendererBean presenter) {
        return presenter.KEY_PREFIX;
    }

    @Override
    public void openPage() {
        // Nothing happens without a view context. Otherwise any open DetailView panels are closed
        // before the ad dialog appears.
        BaseView ctx = getContextHolder();
        Context context = ctx == null ? null : ctx.getContext();
        if (context == null) {
            return;
        }
        BaseView rendererBean = getContextHolder();
        DetailView _rendererBean = (rendererBean instanceof DetailView) ? (DetailView) rendererBean : null;
        if(_rendererBean == null){
            // do nothing
        } else {
            _rendererBean.closeAll();
        }
        AdConfig adConfig = this.handler;
        // An AdConfig is created on the first call and reused on later calls.
        this.handler = adConfig != null ? adConfig : new AdConfig();
        this.handler.showDialog(context, new AdConfig.Listener() {
            @Override
            public void onReward() {
                // After a reward, the view is refreshed and finished, and then the copy starts.
                // The copy is launched even when the view is gone, but the coroutine then finds no
                // context and ends.
                BaseView rendererBean = getContextHolder();
                DetailView _rendererBean = (rendererBean instanceof DetailView) ? (DetailView) rendererBean : null;
                if (_rendererBean != null) {
                    _rendererBean.refreshAll();
                    _rendererBean.finish();
                }
                startDownload();
            }

            @Override
            public void onClose() {
                // Closing the dialog only refreshes the view and starts no copy.
                BaseView rendererBean = getContextHolder();
                DetailView _rendererBean = (rendererBean instanceof DetailView) ? (DetailView) rendererBean : null;
                if (_rendererBean != null) {
                    _rendererBean.refreshAll();
                }
            }

            @Override
            public void onError(AdError error) {
                // The view is refreshed first. A message from string resource ab9 is shown only
                // when a context exists and the view is also a MessageView.
                BaseView rendererBean = getContextHolder();
                DetailView _rendererBean = (rendererBean instanceof DetailView) ? (DetailView) rendererBean : null;
                if (_rendererBean != null) {
                    _rendererBean.refreshAll();
                }
                BaseView ctx = getContextHolder();
                Context context2 = ctx == null ? null : ctx.getContext();
                if (context2 == null) {
                    return;
                }
                ctx = getContextHolder();
                MessageView messageView = ctx instanceof MessageView ? (MessageView) ctx : null;
                if (messageView == null) {
                    return;
                }
                messageView.showMessage(context2.getString(com.nornevio.llmbzly.R.string.ab9), true);
            }
        });
        // The ad loads after the listener is registered, using PAGE_URL_PATH. Before bind runs,
        // that field still holds the value set in the constructor.
        this.handler.loadAd(StringDecoder.jpegQuality(""), PAGE_URL_PATH);
    }

    @Override
    public void onAction() {
        // Dispatch on the config type. Type 1 opens the config title, or a fallback string when
        // the title is null. Types 2, 3 and 4 call navigateToPage, reloadList and applyTemplate.
        // Type 5 calls showHint. Any other value, or a null type, does nothing.
        BaseView callback = getContextHolder();
        DetailView extraData = callback instanceof DetailView ? (DetailView) callback : null;
        if (extraData == null) {
            return;
        }
        ResourceIds resourceIds = this.TEMPLATE_KEY;
        Integer v = resourceIds == null?null:resourceIds.type;
        if(v != null && v.intValue() == 1){
            resourceIds = this.TEMPLATE_KEY;
            String url;
            if (resourceIds == null || (url = resourceIds.title) == null) {
                url = StringDecoder.jpegQuality("");
            }
            extraData.openUrl(url);
        } else if(v != null && v.intValue() == 2){
            extraData.navigateToPage();
        } else if(v != null && v.intValue() == 3){
            extraData.reloadList();
        } else if(v != null && v.intValue() == 4){
            extraData.applyTemplate();
        } else if(v != null && v.intValue() == 5){
            resourceIds = this.TEMPLATE_KEY;
            // showHint receives true only when the config exists and its flag is true. A missing
            // config gives false.
            Boolean l = resourceIds == null?null:Boolean.valueOf(resourceIds.flag);
            extraData.showHint(Intrinsics.areEqual(l, Boolean.TRUE));
        } else if(v != null){
            v.intValue();
        }
    }

    @Override
    public void startDownload() {
        // Copies the file at KEY_PREFIX to a new path and broadcasts the copy's Uri.
        final class SaveFileTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Coroutine state. Only state 0 is handled, so resuming the same instance a second
             * time throws IllegalStateException.
             */
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.jpegQuality(""));
                }
                // Rethrows if the value the coroutine was resumed with is a failure.
                ResultKt.throwOnFailure(result);
                BaseView rendererBean = RendererBean.this.getContextHolder();
                Context ctx = rendererBean == null ? null : rendererBean.getContext();
                if (ctx == null) {
                    return Unit.INSTANCE;
                }
                // The target path comes from FileSaver.buildPath. Its second argument is one of
                // two strings, chosen by a case-sensitive contains test on the source path.
                String name = FileSaver.buildPath(ctx,
                        StringsKt.contains(getPath(RendererBean.this), StringDecoder.jpegQuality(""), false)
                                ? StringDecoder.jpegQuality("")
                                : StringDecoder.jpegQuality(""));
                try {
                    // The broadcast and the event with code 4, which carries the source and target
                    // paths, are sent only when copy returns true. Any exception along the way
                    // ends the task without a message.
                    if (FileSaver.copy(ctx, getPath(RendererBean.this), name)) {
                        ctx.sendBroadcast(new Intent(StringDecoder.jpegQuality(""), Uri.fromFile(new File(name))));
                        EventBusHelper.post(new EventBusHelper.Event<>(4, new String[]{getPath(RendererBean.this), name}));
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }

            public SaveFileTask(Continuation<? super SaveFileTask> completion) {
                // The 2 matches the two parameters of Function2: the scope and the continuation.
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Every create call returns a new instance whose label is 0, so each launch runs
                // the body once.
                return (Continuation<Unit>) (Continuation) new SaveFileTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // Creates a fresh instance and runs its body at once with Unit as the resume
                // value.
                return ((SaveFileTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // No completion is passed here. Scheduling is left to the launch inherited from
        // ScopedPresenter.
        launch(new SaveFileTask(null));
    }

    /**
     * Posts a RendererBean$2 task through runOnUi carrying the load value, this presenter and the
     * listener. refreshList passes null as the load value.
     */
    public final void setLoaded(Boolean load) {
        Listener listener = this.LAST_CLEAN_TIME_KEY;
        if (listener != null) {
            this.runOnUi(new RendererBean$2(load, this, listener, null));
        }

    }

    @Override
    public void refreshList() {
        // Each call appends one row of kind 1792 holding the text given to bind. If the view is
        // not a DetailView, the method returns early and setLoaded is skipped.
        DownloadResult item = new DownloadResult(1792, this.PREF_RECORDS_KEY);
        this.LIST.add(item);
        BaseView rendererBean = getContextHolder();
        DetailView extraData = rendererBean instanceof DetailView ? (DetailView) rendererBean : null;
        if (extraData == null) {
            return;
        }
        extraData.extraData(this.LIST, false);
        setLoaded(null);
    }

    @Override
    public void showToast() {
        BaseView rendererBean = getContextHolder();
        Context context = rendererBean == null ? null : rendererBean.getContext();
        FragmentActivity step = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        // The ClickGuard is shown only when it exists, its load is complete and the context is a
        // FragmentActivity. For example, a completed guard with a context that is not an activity
        // still leads to dismiss.
        if (Intrinsics.areEqual(this.CACHE_DIR_NAME == null ? null : Boolean.valueOf(this.CACHE_DIR_NAME.getLoadComplete()), Boolean.TRUE) && step != null) {
            ClickGuard clickGuard = this.CACHE_DIR_NAME;
            if (clickGuard != null) {
                clickGuard.show(step, StringDecoder.jpegQuality(""));
            }
        } else {
            rendererBean = getContextHolder();
            DetailView extraData = rendererBean instanceof DetailView ? (DetailView) rendererBean : null;
            if (extraData == null) {
                return;
            }
            extraData.dismiss();
        }

    }

}
