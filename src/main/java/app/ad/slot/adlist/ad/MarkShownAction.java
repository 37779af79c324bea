package app.ad.slot.adlist.ad;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import AdsCoreKt.VoidResult;
import AdsCoreKt.base.callbacks.Callback2;
import AdsCoreKt.base.support.BooleanHolder;
import AdsCoreKt.base.support.LambdaBase;
import app.DownloadResult.slot.text.StringDecoder;
import base.runtime.slot.ContextHolder;

public final class MarkShownAction extends LambdaBase implements Callback2 {
    public final BooleanHolder first;
    public final ListUtils second;

    @Override
    public Object invoke() {
        this.invoke_2();
        return VoidResult.INSTANCE;
    }

    public final void invoke_2() {
        this.first.shown = true;
        String msg = StringDecoder.jpegQuality("");
        Context context = ContextHolder.getContext();
        String key = this.second.getKey();
        CommonSharedPrefs.putBoolean(msg, context, key, true);
        ListUtils.markShown(this.second);
    }

    public MarkShownAction(BooleanHolder first, ListUtils second) {
        super(0);
        this.first = first;
        this.second = second;
    }
}
