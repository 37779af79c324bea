package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.setting.ConfigManager;

// Stand-in for the ByteDance app downloader's intent builder base (its core is not served
// here): the intent that opens an installed package, built per system.
public abstract class IntentBuilder {
    protected final Context context;
    protected final ConfigManager info;
    protected final String packageName;

    public IntentBuilder(Context context, ConfigManager info, String packageName) {
        this.context = context;
        this.info = info;
        this.packageName = packageName;
    }

    public abstract Intent buildIntent();
}
