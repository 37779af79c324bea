/*
 * Marks a one-time notice as shown when it is run as a no-argument Kotlin function. Running it
 * first sets the shared flag, then stores true in common preferences under the notice's key, and
 * only then calls OnceNotice.markShown.
 */
package app.ad.slot.adlist.ad;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import app.adapter.list.bind.StringDecoder;
import app.AppContextHolder;

public final class MarkShownAction extends Lambda implements Function0 {
    /**
     * Shared with the code that built this lambda, so that code can read element afterwards to
     * tell that the action ran.
     */
    public final Ref.BooleanRef first;
    public final OnceNotice second;

    @Override
    public Object invoke() {
        this.invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        this.first.element = true;
        String msg = StringDecoder.jpegQuality("");
        Context context = AppContextHolder.getContext();
        String key = this.second.getKey();
        CommonSharedPrefs.putBoolean(msg, context, key, true);
        OnceNotice.markShown(this.second);
    }

    public MarkShownAction(Ref.BooleanRef first, OnceNotice second) {
        super(0);
        this.first = first;
        this.second = second;
    }
}
