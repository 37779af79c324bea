/*
 * Sets up startup wiring for the app process. It registers an export callback, a listener that
 * forwards events to stats, and the router. It feeds a config entry into the watermark layer and
 * the provider registry, and prepares the WebView data directory. init runs the callback, listener
 * and router steps in that order, and the router's enabled state comes from isMainProcess, which
 * caches its answer in flag. setWebViewDataDirectory gives other processes their own WebView
 * suffix, then checks a lock file under the app data directory and deletes and recreates it when
 * it is locked elsewhere or cannot be opened.
 */
package app.ad.slot.adlist;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import weltera.RegisteredComponent;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import app.base.slot.common.ConfigEntry;
import app.adapter.list.bind.StringDecoder;
import app.base.slot.common.config.support.AdLoadCallback;
import app.base.slot.common.config.support.SupportComponent;
import app.base.slot.common.service.ServiceComponent;
import app.base.slot.common.stats.StatsSettings;
import app.startup.ImageLoader;

import core.adlist.provider.ProviderRegistry;
import core.device.slot.AppContextHolder;
import core.device.slot.info.ProcessInfo;
import core.events.slot.EventDispatcher;
import core.frame.adlist.slot.Callback2;
import core.frame.slot.BaseRouter;
import core.frame.slot.FrameConfig;
import core.init.slot.WatermarkLayer;
import core.provider.slot.ComponentRegistry;
import core.util.ServiceLauncher;
import util.core.support.ProcessUtils;

public final class MediaItem2 {
    /**
     * Set lazily by isMainProcess, where null means not yet computed. Because the field is public
     * and not volatile, other code can preset or reset it.
     */
    public Boolean flag;

    /**
     * Builds a renderer bean that is enabled only when isMainProcess holds, then passes just that
     * enabled state, not the bean, to BaseRouter along with the application.
     */
    public final void initRouter(Application application) {
        FrameConfig.RendererBean rendererBean = new FrameConfig.RendererBean();
        rendererBean.setEnabled(isMainProcess());
        rendererBean.setAppContext(FrameConfig.RendererBean.app);
        BaseRouter.setCallback(application, rendererBean.isEnabled());
    }

    /**
     * The callback and the stats listener are registered before the router. initRouter is the step
     * that first triggers isMainProcess and fills flag.
     */
    public final void init(Application application) {
        registerCallbacks();
        registerListener();
        initRouter(application);
    }

    public final void registerCallbacks() {
        Callback2.addListener(new MediaItem2$1());
    }

    public final boolean isMainProcess() {
        // Cached: true when the reported status is 0 or 1
        if (flag == null) {
            long status = AppContextHolder.getStatus();
            flag = (status == 0L || status == 1L);
        }
        // The false fallback is reached only if other code resets flag to null between the
        // assignment above and this read.
        return flag != null ? flag : false;
    }

    /**
     * Sets thirteen decoded values on the watermark listener. It then registers the entry, uses
     * the same entry for the renderer, and installs a MediaItem2$3 channel callback.
     */
    public final void loadConfig(ConfigEntry configEntry) {
        WatermarkLayer.listener.setName(StringDecoder.getEmpty(""),
                StringDecoder.getEmpty(""), StringDecoder.getEmpty(""),
                StringDecoder.getEmpty(""), StringDecoder.getEmpty(""),
                StringDecoder.getEmpty(""), StringDecoder.getEmpty(""),
                StringDecoder.getEmpty(""), StringDecoder.getEmpty(""),
                StringDecoder.getEmpty(""), StringDecoder.getEmpty(""),
                StringDecoder.getEmpty(""), StringDecoder.getEmpty(""));
        WatermarkLayer.listener.addEntry(configEntry);
        WatermarkLayer.listener.setRenderer(configEntry);
        WatermarkLayer.listener.setCallback(new MediaItem2$3());
    }

    /**
     * Registers the entry with ProviderRegistry before installing a MediaItem2$2 provider
     * callback.
     */
    public final void addEntry(ConfigEntry configEntry) {
        ProviderRegistry.addEntry(configEntry);
        ProviderRegistry.setCallback(new MediaItem2$2());
    }

    /**
     * Does nothing below API 28, since Application.getProcessName and
     * WebView.setDataDirectorySuffix are only available from API 28.
     */
    public final void setWebViewDataDirectory(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            String processSuffix;
            // Only a process other than the package's default one gets a WebView suffix. name
            // falls back to the package name when the process name is empty and feeds the
            // lock-file suffix.
            if (!ProcessUtils.isSameProcess(context.getPackageName(), processName)) {
                String name = TextUtils.isEmpty(processName) ? context.getPackageName() : processName;
                WebView.setDataDirectorySuffix(processName);
                processSuffix = ProcessUtils.getProcessSuffix(StringDecoder.getEmpty(""), name);
            } else {
                // The default process uses no suffix, so its lock file sits directly under the
                // data directory plus the decoded prefix.
                processSuffix = "";
            }
            // Runs on both branches once the suffix is known.
            cleanLockFile(context, processSuffix);
        }
    }

    public final void registerListener() {
        EventDispatcher.setListener(new MediaItem2$4());
    }

    // Deletes the lock file when it cannot be locked, then recreates it
    @TargetApi(28)
    public final void cleanLockFile(Context context, String str) {
        // The lock file's parent path is the data directory, a separator, the decoded prefix and
        // the process suffix, and its child name is decoded separately.
        String empty = StringDecoder.getEmpty("");
        String separator = File.separator;
        File file = new File(
                (context.getDataDir().getAbsolutePath() + separator) + empty + str,
                StringDecoder.getEmpty(""));
        // A missing file is left alone, and only an existing file is tested.
        if (file.exists()) {
            FileLock fileLock = null;
            try {
                // tryLock does not block. It returns null when another process holds an
                // overlapping lock on the file.
                fileLock = new RandomAccessFile(file,
                        StringDecoder.getEmpty("")).getChannel().tryLock();
                if (fileLock != null) {
                    // Getting the lock means no one else holds it, so the lock is released at once
                    // and the file is kept.
                    fileLock.close();
                } else {
                    // The lock is held elsewhere, so the file is deleted, and it is recreated only
                    // if that deletion succeeded.
                    createFileIfMissing(file, file.delete());
                }
            } catch (Exception e) {
                // Any failure while opening or locking leads to the same delete-and-recreate step,
                // but only while the file still exists.
                createFileIfMissing(file, file.exists() ? file.delete() : false);
            }
        }
    }

    /**
     * Compares the ProcessInfo.flag value with a decoded name using ProcessUtils.isSameProcess.
     */
    public final boolean isCurrentProcessMain() {
        return ProcessUtils.isSameProcess(
                ProcessInfo.flag(), StringDecoder.getEmpty(""));
    }

    /**
     * z carries the result of a delete. False means the old file may still be present, so nothing
     * is created.
     */
    public final void createFileIfMissing(File file, boolean z) {
        try {
            if (!z) {
                return;
            }
            boolean exists = file.exists();
            if (!exists) {
                // Any exception from createNewFile is swallowed, which leaves the file absent.
                file.createNewFile();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    public final void initAds(Application application) {
        ImageLoader.init(application, new AdLoadCallback());
    }

    public final void initWithCallback(Application application) {
        ServiceLauncher.init(application, ServiceComponent.class);
    }

    /**
     * Registers SupportComponent with the application first, then the default stats settings as a
     * listener, then RegisteredComponent as an entry.
     */
    public final void initAll(Application application) {
        ComponentRegistry.init(application, SupportComponent.class);
        ComponentRegistry.registerListener(StatsSettings.DEFAULT);
        ComponentRegistry.addEntry(RegisteredComponent.class);
    }
}
