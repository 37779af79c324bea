/*
 * Connects a save-and-preview screen's view (used as a PreviewView when it is one) with menu
 * actions, ad flows and a file copy. It keeps report info, source paths and a native-ad loader.
 * Menu clicks either start a TaskRunner download of the path from getPath or open a preview
 * through PreviewLauncher. setKeyBuilder sends VIP users straight to clearCache, and sends others
 * with a successful result through an AdConfig dialog whose reward callback sets LAST_UPDATE_KEY
 * and then calls clearCache. clearCache copies CACHE_DIR_NAME to a new file and records it in
 * TEMPLATE_KEY, which getPath returns from then on. setCacheResult must run before clearCache or
 * getPath to supply their paths, and refreshCache must run before the loader-based methods do
 * anything.
 */
package app.ui.DownloadResult.Keys.items.holder.BaseCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.slot.adlist.ad.AbstractCacheBase;

import com.nornevio.llmbzly.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.common.DownloadResult.base.mvp.PreviewReportInfo;
import app.core.base.vip.VipManager;
import app.adapter.list.bind.StringDecoder;
import app.ui.DownloadResult.Keys.adapter.entity.ListEntry;
import app.ui.DownloadResult.Keys.data.PreviewLauncher;
import app.ui.DownloadResult.Keys.data.helper.MenuItem;
import app.ui.DownloadResult.Keys.data.menu.MenuPanel;
import app.ui.DownloadResult.Keys.helper.AdConfig;
import app.ui.DownloadResult.Keys.helper.AdTrigger;
import app.ui.DownloadResult.Keys.helper.NativeAdLoader;
import app.ui.DownloadResult.Keys.helper.OnceFlags;
import app.ui.DownloadResult.Keys.helper.ad.AdStyles;
import app.ui.DownloadResult.Keys.helper.holder.NativeAdItem;
import app.ui.DownloadResult.Keys.holder.remote.setting.SettingRepository;
import app.ui.DownloadResult.Keys.items.TabType;
import app.ui.DownloadResult.Keys.items.holder.HolderCallback;
import app.ui.DownloadResult.Keys.items.items.TaskRunner;
import app.ui.DownloadResult.Keys.items.view.PreviewView;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.ui.DownloadResult.Keys.manager.EventBusHelper;
import app.ui.DownloadResult.Keys.manager.FileSaver;
import app.ui.DownloadResult.Keys.manager.MenuConfig;
import app.ui.DownloadResult.Keys.media.ResourceManager;
import app.ui.DownloadResult.Keys.model.config.PreviewConfig;
import app.ui.DownloadResult.Keys.prefs.TabPrefs;
import app.ui.DownloadResult.Keys.stat.StatReporter;
import app.ads.image.common.util.ScreenUtils;
import app.ui.DownloadResult.base.mvp.BaseView;
import app.ui.DownloadResult.base.mvp.Keys.ScopedPresenter;

import org.greenrobot.eventbus.Subscribe;
import sdk.helper.DownloadResult.AdDefaults;
import sdk.nativead.DownloadResult.params.AdSlotConfig;
import common.ad.core.load.error.AdError;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * getContextHolder and launch come from the supertypes; the implemented interfaces let the holder,
 * the menu panel and the event bus call back into this presenter.
 */
public final class SavePresenter extends ScopedPresenter
        implements HolderCallback, MenuPanel.Listener, EventBusHelper.Subscriber {

    /**
     * Report info set by setAdConfig; its pageName, fromPage, imageId and other fields feed the
     * stat calls, and each read first checks it for null.
     */
    public PreviewReportInfo PREF_RECORDS_KEY;
    /**
     * Native-ad loader built by refreshCache; it stays null until then, so every use is
     * null-checked and does nothing before the loader exists.
     */
    public NativeAdLoader PAGE_URL_PATH;
    /**
     * AdConfig created lazily by showError and then reused; setPages only reaches it after that
     * first creation.
     */
    public AdConfig LIST_PATH;
    /**
     * elapsedRealtime stamp taken in onResume; reportStayTime subtracts it from the current time,
     * so a resume at 10,000 ms and a report at 25,000 ms gives 15,000 ms.
     */
    public long KEY_BUILDER;
    /**
     * Destination of the last successful copy in clearCache; getPath returns it once
     * LAST_UPDATE_KEY is true.
     */
    public String TEMPLATE_KEY;
    /**
     * Set by setCacheResult; getPath falls back to it when the view has no URL, and clearCache
     * posts it as the first element of its event array.
     */
    public String KEY_PREFIX;
    /**
     * Source passed to FileSaver.copy in clearCache; null is treated as "".
     */
    public String CACHE_DIR_NAME;

    /**
     * Initialised from the config's freeMode, changed by setEnabledState, and read through
     * isChecked and isEnabled.
     */
    public boolean CHECK_KEY_FORMAT;

    /**
     * Set to true right before clearCache, either for VIP users or after an ad reward. It switches
     * getPath to TEMPLATE_KEY and makes isEnabled true.
     */
    public boolean LAST_UPDATE_KEY;

    /**
     * Download runner; release cancels it and sets it to null, after which isLoading returns false
     * and download clicks start nothing.
     */
    public TaskRunner cancelButton;


    /**
     * Written with the current elapsedRealtime by setLastUpdate(true) through setHandler, and read
     * through getHandler.
     */
    public long handler;

    public SavePresenter() {
        // A null config leaves CHECK_KEY_FORMAT at its default of false.
        PreviewConfig config = SettingRepository.INSTANCE.getConfig();
        if (config != null) {
            CHECK_KEY_FORMAT = config.freeMode;
        }
        cancelButton = new TaskRunner();
        // Pairs with the unregister call in release; the onEventMainThread subscription lives from
        // here until release runs.
        EventBusHelper.register(this);
    }

    /**
     * Height computed by getTabHeight during updateTab and returned by getLastCleanTime; it is 0
     * before updateTab runs or when no context was available.
     */
    public float LAST_CLEAN_TIME_KEY;

    // accessors used by the load coroutine and the ad callbacks
    public static final long getHandler(SavePresenter callback) {
        return callback.handler;
    }

    /**
     * Bit 0 of mask replaces refresh with false: mask 1 gives setLastUpdate(false) whatever
     * refresh is, and mask 0 passes refresh through. marker is not read.
     */
    public static void setLastUpdateDefault(SavePresenter callback, boolean refresh, int mask,
            Object marker) {
        callback.setLastUpdate((mask & 1) != 0 ? false : refresh);
    }

    public static final void setHandler(SavePresenter callback, long value) {
        callback.handler = value;
    }

    /**
     * Bit 0 of mask nulls item and bit 1 nulls cache; onBindData passes 3 (binary 11), so both
     * arrive at openItem as null.
     */
    public static void openItemDefault(SavePresenter callback, MenuItem item, String cache, int mask,
            Object marker) {
        callback.openItem((mask & 1) != 0 ? null : item, (mask & 2) != 0 ? null : cache);
    }

    public static final void callClearCache(SavePresenter callback) {
        callback.clearCache();
    }

    /**
     * setItems inserts into the list in place, so returning the argument gives the caller the same
     * list with any ad entry added.
     */
    public static final List callSetItems(SavePresenter callback, List list) {
        callback.setItems(list);
        return list;
    }

    public static final void setLastUpdateKey(SavePresenter callback, boolean value) {
        callback.LAST_UPDATE_KEY = value;
    }

    public static final NativeAdLoader getPageUrlPath(SavePresenter callback) {
        return callback.PAGE_URL_PATH;
    }

    public void onResume() {
        // The stamp is taken on every resume, so the stay time reported later counts only from the
        // most recent resume.
        KEY_BUILDER = SystemClock.elapsedRealtime();
        if (PAGE_URL_PATH != null) {
            PAGE_URL_PATH.onResume();
        }
    }

    public void onPause() {
        if (PAGE_URL_PATH != null) {
            PAGE_URL_PATH.onPause();
        }
    }

    @Override
    public void release() {
        // Order of teardown: the superclass first, then the ad loader, then the runner is
        // cancelled and dropped, the event bus registration is removed, and the shared
        // ResourceManager is cleared.
        super.release();
        if (PAGE_URL_PATH != null) {
            PAGE_URL_PATH.release();
        }
        if (cancelButton != null) {
            cancelButton.cancel();
        }
        cancelButton = null;
        EventBusHelper.unregister(this);
        ResourceManager.getInstance().clear();
    }


    public boolean isLoading() {
        // Returns false once release has nulled the runner; otherwise it asks the runner whether a
        // task for the default path is still running.
        return cancelButton != null
                ? cancelButton.isRunning(HolderCallback.Defaults.getPathDefault(this, false, 1, null))
                : false;
    }

    public final void setLastUpdate(final boolean refresh) {
        // loads the page in a coroutine
        launch((scope, continuation) -> {
            // With refresh false the launched block does nothing beyond returning null;
            // onRefreshRequest passes true and updateTab passes false.
            if (refresh) {
                setHandler(this, SystemClock.elapsedRealtime());
            }
            return null;
        });
    }


    public boolean isChecked() {
        return CHECK_KEY_FORMAT;
    }

    public float getLastCleanTime() {
        return LAST_CLEAN_TIME_KEY;
    }

    public void setAdConfig(PreviewReportInfo config) {
        this.PREF_RECORDS_KEY = config;
    }

    // inserts the native ad entry at the position reported by the ad loader
    public final List<ListEntry> setItems(List<ListEntry> items) {
        // VIP users get the list back unchanged, and no ad refresh takes place.
        if (VipManager.INSTANCE.isVip()) {
            return items;
        }
        // The loader is refreshed and scrolled back to position 0 before its ad position is read.
        if (PAGE_URL_PATH != null) {
            PAGE_URL_PATH.refresh();
        }

        if (PAGE_URL_PATH != null) {
            PAGE_URL_PATH.scrollTo(0);
        }

        final Integer adIndex = PAGE_URL_PATH == null ? null : PAGE_URL_PATH.getAdPosition();
        // A missing loader or a null position leaves the list unchanged.
        if (adIndex == null) {
            return items;
        }
        // Comparing with Boolean.TRUE treats a missing loader as disabled. The index must be
        // strictly inside the list: position 3 inserts into a 5-item list (the old item 3 moves to
        // 4), but a 3-item list gets nothing.
        if (Intrinsics.areEqual(PAGE_URL_PATH == null ? null : Boolean.valueOf(PAGE_URL_PATH.isAdEnabled()),
                Boolean.TRUE) && items.size() > adIndex) {
            AdSlotConfig nativeAdHelper = PAGE_URL_PATH == null ? null : PAGE_URL_PATH.getAdConfig();
            if (nativeAdHelper == null) {
                // When the loader supplies no slot config, the default placement with no second
                // argument is used instead.
                nativeAdHelper = new AdSlotConfig(AdDefaults.placement(), null);
            }
            NativeAdItem nativeItem = new NativeAdItem(60, nativeAdHelper);
            // This is an in-place insert, so the caller's list must be mutable.
            items.add(adIndex, new ListEntry(768, nativeItem));

        }

        return items;
    }

    public void setPages(String url) {
        AdConfig item = this.LIST_PATH;
        // Does nothing until showError has created LIST_PATH.
        if (item != null) {
            item.setPath(url);
        }
    }

    @Override
    public void onItemAction(MenuItem item) {
        BaseView holder = getContextHolder();
        Context context = holder == null ? null : holder.getContext();
        // Without an attached view's context, or when ClickGuard rejects the click, nothing
        // happens at all.
        if (context == null) {
            return;
        }
        if (!ClickGuard.isClick()) {
            return;
        }
        // Only a non-null download item takes this branch. It reports the event and starts the
        // runner on getPath(true), then returns without the interstitial. A null item falls
        // through to the preview path.
        if (Intrinsics.areEqual(item == null ? null : Boolean.valueOf(item.isDownload()), Boolean.TRUE)) {
            HolderCallback.Defaults.reportEventDefault(this, StringDecoder.decode(""), null, 2, null);
            if (cancelButton != null) {
                cancelButton.start(context, getPath(true));
            }
            return;
        }
        // Non-download items show the interstitial, open the preview for the current path, and
        // report the event and, when report info exists, a click stat carrying the item type.
        AdTrigger.showInterstitial(context, 78);
        System.currentTimeMillis();

        openItem(item, "");
        reportEvent(StringDecoder.decode(""), item == null ? null : item.getType());
        PreviewReportInfo config = this.PREF_RECORDS_KEY;
        if (config != null) {
            StatReporter.reportClick(StringDecoder.decode(""), config.imageId, config.imageType,
                    config.imageName, StringDecoder.decode(""), config.tagId, config.tagName,
                    StringDecoder.decode(""),
                    item == null ? null : item.getType(), config.position);
        }
    }

    public List<MenuItem> getItems() {
        MenuConfig instance = MenuConfig.getInstance();
        ArrayList<MenuItem> items = instance.getMenus();
        List<MenuItem> list = new ArrayList<>();
        // While a download runs, a progress entry comes first; its title stays null if no context
        // is attached.
        if (isLoading()) {
            MenuItem progressItem = new MenuItem();
            BaseView contextHolder = getContextHolder();
            Context context = contextHolder == null ? null : contextHolder.getContext();
            progressItem.setTitle(context == null ? null : context.getString(R.string.ao_));
            progressItem.setIconRes(R.drawable.am4);
            progressItem.setLoading(true);

            list.add(progressItem);
        }

        // Null or empty configured menus leave just the progress entry, or an empty list.
        if (items == null || items.isEmpty()) {
            return list;
        }
        list.addAll(items);

        return list;
    }

    public final void refreshCache() {
        BaseView callbackHolder = getContextHolder();
        Context context = callbackHolder == null ? null : callbackHolder.getContext();
        // Needs both a context and a PreviewView with a RecyclerView; otherwise PAGE_URL_PATH
        // keeps whatever it held before.
        if (context == null) {
            return;
        }
        BaseView holder = getContextHolder();

        PreviewView previewView = null;
        if (holder instanceof PreviewView) {
            previewView = (PreviewView) holder;
        }
        RecyclerView recyclerView = previewView == null ? null : previewView.getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // A null report info or pageName gives the loader "" as its page name.
        NativeAdLoader helper = new NativeAdLoader(context, 60, AdStyles.NATIVE, 61, AdStyles.BANNER,
                (this.PREF_RECORDS_KEY == null || this.PREF_RECORDS_KEY.pageName == null)
                        ? "" : this.PREF_RECORDS_KEY.pageName,
                new NativeAdLoader.Listener() {
            @Override
            public void onPageSelected(int pageIndex, NativeAdItem page, boolean isMax) {
                // Each callback looks the view up at call time, so a detached or non-PreviewView
                // holder makes it do nothing.
                BaseView holder = getContextHolder();
                PreviewView view = null;
                if (holder instanceof PreviewView) {
                    view = (PreviewView) holder;
                }
                if (view != null) {
                    view.addItem(new ListEntry(768, page), pageIndex, 1);
                }
            }

            @Override
            public void onPageRemoved(int pageIndex, NativeAdItem page) {
                BaseView holder = getContextHolder();
                PreviewView view = null;
                if (holder instanceof PreviewView) {
                    view = (PreviewView) holder;
                }
                if (view != null) {
                    // Same wrapping as onPageSelected, but with 2 instead of 1 as the last
                    // argument to addItem.
                    view.addItem(new ListEntry(768, page), pageIndex, 2);
                }
            }
        }, recyclerView);
        helper.setEnabled(true);
        this.PAGE_URL_PATH = helper;
    }

    public TabType getCurrentTab() {
        int index = TabPrefs.getSelectedIndex();
        // The stored index must lie within TabType's ordinals; otherwise the array access throws.
        return TabType.values()[index];
    }

    public void updateTab() {
        TabType item = getCurrentTab();
        String outId;
        switch (item) {
            // PAGES builds a fresh ad loader and launches setLastUpdate(false); PREVIEW marks two
            // once-flags; any other tab reports with a null id.
            case PAGES:
                outId = StringDecoder.decode("");
                refreshCache();
                setLastUpdate(false);
                break;
            case PREVIEW:
                outId = StringDecoder.decode("");
                OnceFlags.mark(StringDecoder.decode(""));
                OnceFlags.mark(StringDecoder.decode(""));
                break;
            default:
                outId = null;
                break;
        }

        StatReporter.reportShowDefault(StringDecoder.decode(""),
                PREF_RECORDS_KEY == null ? null : PREF_RECORDS_KEY.pageName,
                PREF_RECORDS_KEY == null ? null : PREF_RECORDS_KEY.fromPage, null,
                PREF_RECORDS_KEY == null ? null : PREF_RECORDS_KEY.imageId, outId, null, null,
                null, null, null, null, 4040, null);

        // For example, on a 2400 px screen with pt at 72 px and density 3, a non-COMPACT tab gives
        // 2400 - 72 - 612 - 218 = 1498.
        LAST_CLEAN_TIME_KEY = getTabHeight(item);
        BaseView callbackHolder = getContextHolder();
        PreviewView holder = null;
        if (callbackHolder instanceof PreviewView) {
            holder = (PreviewView) callbackHolder;
        }
        if (holder != null) {
            // Resets the view's tab list to a single entry with no payload.
            holder.setTab(CollectionsKt.listOf(new ListEntry(1792, null)), false);
        }
    }

    public final void clearCache() {
        BaseView holder = getContextHolder();
        Context context = holder == null ? null : holder.getContext();
        if (context == null) {
            return;
        }
        String key = this.CACHE_DIR_NAME;
        if (key == null) {
            key = "";
        }
        // The destination name is chosen by whether the source path contains a given substring,
        // and FileSaver builds the full path from it.
        String cacheFile = FileSaver.buildPath(context,
                StringDecoder.decode(!StringsKt.contains(key, StringDecoder.decode(""), false)
                        ? "" : ""));
        try {
            final boolean cacheResult = FileSaver.copy(context, key, cacheFile);
            // Only a successful copy updates TEMPLATE_KEY, broadcasts an Intent for the new file's
            // Uri and posts event 4. After a failed copy, getPath keeps returning the previous
            // TEMPLATE_KEY, or "" if there was none.
            if (cacheResult) {
                this.TEMPLATE_KEY = cacheFile;
                context.sendBroadcast(
                        new Intent(StringDecoder.decode(""), Uri.fromFile(new File(cacheFile))));
                EventBusHelper.post(new EventBusHelper.Event<>(4,
                        new String[]{KEY_PREFIX, cacheFile}));
            }
            BaseView holder11 = getContextHolder();
            PreviewView holder2 = null;
            if (holder11 instanceof PreviewView) {
                holder2 = (PreviewView) holder11;
            }
            if (holder2 != null) {
                // The view is told the outcome whether or not the copy succeeded.
                holder2.onSaveResult(cacheResult);
            }
        } catch (Exception ex) {
            BaseView holder12 = getContextHolder();
            PreviewView holder2 = null;
            if (holder12 instanceof PreviewView) {
                holder2 = (PreviewView) holder12;
            }
            if (holder2 != null) {
                // Any exception from the build, copy, broadcast or post is reported to the view as
                // a failed save.
                holder2.onSaveResult(false);
            }
        }
    }

    public void setKeyBuilder(boolean success, String error) {
        String event = success ? StringDecoder.decode("") : StringDecoder.decode("");
        HolderCallback.Defaults.reportEventDefault(this, event, null, 2, null);
        // VIP users skip the ad: the flag is set before clearCache, so the saved copy becomes the
        // path getPath returns.
        if (VipManager.INSTANCE.isVip()) {
            LAST_UPDATE_KEY = true;
            clearCache();
        } else {
            // A non-VIP success goes through the ad dialog in showError, with error forwarded to
            // loadAd. A failure hides the progress and reports the result.
            if (success) {

                showError(error);
            } else {
                BaseView holder = getContextHolder();
                PreviewView errorHolder = null;
                if (holder instanceof PreviewView) {
                    errorHolder = (PreviewView) holder;
                }
                if (errorHolder != null) {
                    errorHolder.hideProgress();
                }
                StatReporter.reportResultDefault(StringDecoder.decode(""), null, null,
                        StringDecoder.decode(""), 6, null);
            }
        }
    }

    @Override
    public void onBindData() {
        BaseView callbackHolder = getContextHolder();
        Context context = callbackHolder == null ? null : callbackHolder.getContext();
        if (context == null) {
            return;
        }
        if (!ClickGuard.isClick()) {
            return;
        }
        // Same flow as the non-download branch of onItemAction, but with no item: interstitial,
        // event, optional click stat, then openItem with both arguments null.
        AdTrigger.showInterstitial(context, 78);
        final String errorKey = StringDecoder.decode("");

        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        PreviewReportInfo config = this.PREF_RECORDS_KEY;
        if (config != null) {
            StatReporter.reportClick(errorKey, config.imageId, config.imageType,
                    config.imageName, StringDecoder.decode(""), config.tagId, config.tagName,
                    StringDecoder.decode(""), StringDecoder.decode(""), config.position);
        }
        openItemDefault(this, null, null, 3, null);
    }

    @Override
    public String getPath(boolean newPath) {
        BaseView holder = getContextHolder();
        PreviewView item2 =
                holder instanceof PreviewView ? (PreviewView) holder : null;
        String url = null;
        if (item2 != null) {
            url = item2.getUrl();
        }

        if (url == null) {
            url = this.KEY_PREFIX == null ? "" : this.KEY_PREFIX;
        }

        if (LAST_UPDATE_KEY) {
            url = TEMPLATE_KEY == null ? "" : TEMPLATE_KEY;
        }
        return url;
    }


    public final void openItem(final MenuItem item, final String cache) {
        try {
            BaseView holder = getContextHolder();
            Context context = holder == null ? null : holder.getContext();
            if (context == null) {
                return;
            }
            // Launches the preview with a one-element list holding the current path from getPath.
            PreviewLauncher.launch(context, item, cache, null,
                    CollectionsKt.listOf(getPath(true)), false);
        } catch (Exception ex) {
            // a failed launch is ignored
        }
    }


    public boolean isEnabled() {
        // Turns true either from the free-mode flag or after a save has been unlocked; reportEvent
        // uses it to pick its label.
        return isChecked() || LAST_UPDATE_KEY;
    }

    public void reportStayTime() {
        StatReporter.reportShowDefault(StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                SystemClock.elapsedRealtime() - KEY_BUILDER,
                null,
                null,
                null,
                null,
                null,
                4030,
                null);

    }


    public void showError(final String error) {
        BaseView holder = getContextHolder();
        if (holder != null) {
            // Loading is shown before the context check, and each of the three ad callbacks hides
            // it again.
            holder.showLoading();
        }

        BaseView context = getContextHolder();
        Context ctx = context == null ? null : context.getContext();
        if (ctx == null) {
            return;
        }
        // Reusing the same instance keeps setPages and later dialogs working on one AdConfig.
        AdConfig item = this.LIST_PATH != null ? this.LIST_PATH : new AdConfig();
        this.LIST_PATH = item;
        item.showDialog(ctx, new AdConfig.Listener() {
            @Override
            public void onReward() {
                BaseView holder = getContextHolder();
                if (holder != null) {
                    holder.hideLoading();
                }
                // The flag is set before the copy so that getPath returns the saved file
                // afterwards; the static accessors reach the outer fields from this anonymous
                // listener.
                SavePresenter.setLastUpdateKey(SavePresenter.this, true);
                SavePresenter.callClearCache(SavePresenter.this);
            }

            @Override
            public void onClose() {
                BaseView holder = getContextHolder();
                if (holder != null) {
                    holder.hideLoading();
                }
            }

            @Override
            public void onError(AdError adError) {
                BaseView holder = getContextHolder();
                if (holder != null) {
                    holder.hideLoading();
                }
                BaseView context = getContextHolder();
                Context ctx = context == null ? null : context.getContext();
                if (ctx == null) {
                    return;
                }
                BaseView holder2 = getContextHolder();
                PreviewView view = holder2 instanceof PreviewView ? (PreviewView) holder2 :
                        null;
                if (view != null) {
                    // A failed ad load shows a toast only when the holder is a PreviewView with a
                    // context.
                    view.showToast(ctx.getString(R.string.ab9), true);
                }
            }
        });
        item.loadAd(StringDecoder.decode(""), error);
    }

    @Override
    public void reportEvent(String newStatus, String error) {
        TabType item = getCurrentTab();
        String outId;
        // The current tab picks the id sent with the save stat; isEnabled picks the label passed
        // alongside it.
        switch (item) {
            case PAGES:
                outId = StringDecoder.decode("");
                break;
            case PREVIEW:
                outId = StringDecoder.decode("");
                break;
            default:
                outId = null;
                break;
        }

        StatReporter.reportSaveDefault(StringDecoder.decode(""),
                PREF_RECORDS_KEY == null ? null : PREF_RECORDS_KEY.pageName, newStatus,
                PREF_RECORDS_KEY == null ? null : PREF_RECORDS_KEY.fromPage, null, null,
                outId, PREF_RECORDS_KEY == null ? null : PREF_RECORDS_KEY.imageId, null,
                StringDecoder.decode(isEnabled() ? "" : ""), null, error, null, null, null, null,
                null, 128304, null);
    }


    public void setCacheResult(String keyPrefix, String cacheLocation) {
        // Must run before clearCache, which copies from CACHE_DIR_NAME, and before getPath falls
        // back to KEY_PREFIX.
        this.KEY_PREFIX = keyPrefix;
        this.CACHE_DIR_NAME = cacheLocation;
    }

    public List<MenuItem> getTabs() {
        MenuConfig instance = MenuConfig.getInstance();
        ArrayList<MenuItem> items = instance.getMenus();
        List<MenuItem> list = new ArrayList<>();
        if (items != null) {
            // Edits the list that getMenus returns as it walks it. Removing through the iterator
            // avoids a ConcurrentModificationException, and entries that match neither type are
            // kept as they are.
            Iterator<MenuItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                MenuItem value = iterator.next();
                if (Intrinsics.areEqual(StringDecoder.decode(""), value.getType())) {
                    if (Intrinsics.areEqual(StringDecoder.decode(""),
                            value.getSubType())) {
                        // Entries whose type and subtype match the first pair are dropped; the
                        // other subtypes of that type are retitled and given new icons.
                        iterator.remove();
                    } else if (Intrinsics.areEqual(StringDecoder.decode(""),
                            value.getSubType())) {
                        BaseView holder = getContextHolder();
                        Context context = holder == null ? null : holder.getContext();
                        value.setTitle(context == null ? null : context.getString(R.string.aub));
                        value.setIconRes(R.drawable.ao7);
                    } else {
                        BaseView holder = getContextHolder();
                        Context context = holder == null ? null : holder.getContext();
                        value.setTitle(context == null ? null : context.getString(R.string.au9));
                        value.setIconRes(R.drawable.am9);
                    }
                } else if (Intrinsics.areEqual(StringDecoder.decode(""), value.getType())) {
                    BaseView holder = getContextHolder();
                    Context context = holder == null ? null : holder.getContext();
                    value.setTitle(context == null ? null : context.getString(R.string.afb));
                    value.setIconRes(R.drawable.am8);
                }
            }
        }
        // A null or empty menu list gives an empty result.
        if (items != null && !items.isEmpty()) {
            list.addAll(items);
        }

        return list;
    }


    public final float getTabHeight(TabType currentTab) {
        BaseView holder = getContextHolder();
        Context context = holder == null ? null : holder.getContext();
        if (context == null) {
            // Returns 0 without a context, and updateTab stores that as LAST_CLEAN_TIME_KEY.
            return 0f;
        }
        float height = (context.getResources().getDisplayMetrics().heightPixels)
                - (context.getResources().getDimensionPixelSize(R.dimen.pt)) -
                ScreenUtils.dp2px(context, 204.0F)
                - (currentTab != TabType.COMPACT ? (ScreenUtils.dp2px(context, 109.0F) / 3 * 2)
                : ScreenUtils.dp2px(context, 20.0F));
        return height;
    }

    public void onRefreshRequest() {
        // Passing true makes the launched block record the current time in handler.
        setLastUpdate(true);
    }

    public void setTabIndex(int index) {
        if (PAGE_URL_PATH != null) {
            // Ignored until refreshCache has built the loader.
            PAGE_URL_PATH.setIndex(index);
        }
    }

    public void refreshTabs() {

        StatReporter.reportActionDefault(StringDecoder.decode(""), null, null,
                StringDecoder.decode(""), StringDecoder.decode(""), 6, null);
        BaseView contextHolder = getContextHolder();
        Context context = contextHolder == null ? null : contextHolder.getContext();

        // The purchase screen starts only when the context is an Activity, and request code 1021
        // comes back in that activity's result callback.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        AbstractCacheBase.startVipBuyForResult(activity, StringDecoder.decode(""), 1021);
    }


    public void setEnabledState(boolean isChecked) {
        CHECK_KEY_FORMAT = isChecked;
    }

    public void onDestroyView() {
    }


    /**
     * EventBus delivers to this method on the main thread, and only while the constructor's
     * registration is in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(
            EventBusHelper.Event<?> item) {
    }
}
