/*
 * Puts the same rationale toast as ShowRationaleAction into a no-argument Kotlin function, so it
 * can be passed wherever a Function0 is expected. invoke runs invoke_2 and returns Unit, which is
 * how Kotlin represents a function with no result.
 */
package app.ad.slot.adlist.ad;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;
import app.core.common.toast.Toaster;

public final class ShowRationaleTask extends Lambda implements Function0 {
    public final FragmentActivity activity;

    @Override
    public Object invoke() {
        this.invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        Activity target = this.activity;
        StringCompanionObject holder = StringCompanionObject.INSTANCE;
        // Same message as ShowRationaleAction: the ajv text is formatted with the au_ text as its
        // single argument.
        String msg = String.format(this.activity.getString(R.string.ajv), Arrays.copyOf(new Object[]{this.activity.getString(R.string.au_)}, 1));
        Intrinsics.stringPlus(msg, StringDecoder.jpegQuality(""));
        Toaster.show(target, msg);
    }

    public ShowRationaleTask(FragmentActivity activity) {
        // The arity is 0 because invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
