/*
 * Sets up the SDK once from an Application and a config. init checks its arguments, then enables
 * logging and stores the app id and an optional privacy controller. Next it applies the config,
 * loads location, starts materials, crash handling and reporting, and resets ad loading. Last, it
 * registers a network-change receiver and reports how long startup took. The stored app id and
 * controller are static, so JadNative and other callers read them through getAppId and
 * getController.
 */
package com.jd.ad.sdk;

import android.app.Application;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.AdLoader;
import com.jd.ad.sdk.config.ConfigInitializer;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.database.ReportManager;
import com.jd.ad.sdk.device.AppContext;
import com.jd.ad.sdk.device.CrashHandler;
import com.jd.ad.sdk.device.DeviceInfo;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.NetworkChangeReceiver;
import com.jd.ad.sdk.device.SdkLog;
import com.jd.ad.sdk.material.MaterialManager;
import com.jd.ad.sdk.storage.KeyValueStore;
import com.jd.ad.sdk.widget.JadCustomController;

import app.adapter.list.bind.StringDecoder;

public class JadYunSdk {
    /**
     * Empty until init sets it from the config, so getAppId falls back to the key-value store.
     */
    public static String KEY_APP_ID = "";
    /**
     * Created when the class loads and shared by every register call.
     */
    public static NetworkChangeReceiver mNetworkChangeReceiver = new NetworkChangeReceiver();

    public static void crashInit() {
        // 初始化crash日志
        CrashHandler.getInstance().init();
        CrashHandler.getInstance().setup();
    }

    /**
     * An empty in-memory id leads to a decrypted value read from KeyValueStore, so an id stored
     * there can still be returned before init runs.
     */
    public static String getAppId() {
        if(!TextUtils.isEmpty(KEY_APP_ID)) {
            return KEY_APP_ID;
        }
        return KeyValueStore.getInstance()
                .getDecryptedString(StringDecoder.decode(""));
    }

    @NonNull
    public static JadCustomController getController() {
        return mCustomController;
    }

    public static String getSDKVersion() {
        return com.jd.ad.sdk.app.Constants.VERSION;
    }

    public static void init(@NonNull Application application, @NonNull JadYunSdkConfig config) {
        // The @NonNull annotations are not enforced at run time, so nulls are still checked.
        // Logging is forced on here because the config that would set it is unavailable.
        if(application == null || config == null) {
            Logger.setEnabled(true);
            Logger.error(StringDecoder.decode(""));
            return;
        }

        // Startup time is measured from here to the report call. For example, t0 = 1000 and an end
        // time of 1250 reports 250 ms.
        long t0 = System.currentTimeMillis();

        AppContext.init(application);
        Logger.setEnabled(config.isEnableLog());
        SdkLog.setEnabled(config.isEnableLog());

        KEY_APP_ID = config.getAppId();
        // 初始化自定义控制器
        if (config.getCustomController() != null) {
            // A config without a controller keeps any controller set earlier through
            // setCustomController.
            mCustomController = config.getCustomController();
        }
        // 配置初始化
        ConfigInitializer.apply(config);

        DeviceInfo.loadLocation();

        MaterialManager.init(application);
        crashInit();
        ReportManager.getInstance().init(application);

        // This passes the config's app id directly, not the getAppId() fallback.
        AdLoader.loadAdWithReset(config.getAppId());

        // 初始化后开始监听网络
        register(application);
        // reportStartup
        EventReporter.reportStartup(System.currentTimeMillis() - t0);
    }

    // 自定义隐私控制器
    public static volatile JadCustomController mCustomController;

    /**
     * Any exception from registration is caught and logged, so a failed registration does not
     * abort init.
     */
    public static void register(Application mContext) {
        try {
            Logger.debug(StringDecoder.decode(""));
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(""));
            mContext.registerReceiver(mNetworkChangeReceiver, intentFilter);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 已作废<br/>
     * 用于自定义隐私保护API
     */
    @Deprecated
    public static void setCustomController(JadCustomController controller) {
        // Writes the same volatile field that init replaces whenever the config carries a
        // controller.
        mCustomController = controller;
    }
}
