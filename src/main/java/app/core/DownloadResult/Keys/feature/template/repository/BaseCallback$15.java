package app.core.DownloadResult.Keys.feature.template.repository;

import android.content.SharedPreferences;

import app.AppContextHolder;
import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$15 extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final BaseCallback$15 INSTANCE = new BaseCallback$15();

    public BaseCallback$15() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return AppContextHolder.getContext().getSharedPreferences(StringDecoder.key(""), 0);
    }
}
