/*
 * Shows a rationale message as a toast through the RationalePrompt interface, using the activity
 * both to load the string resources and to host the toast. show and showAgain build the same text,
 * so a first and a repeated rationale look the same.
 */
package app.ad.slot.adlist.ad;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;

import java.util.Arrays;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;
import app.core.common.toast.Toaster;
import app.ad.adlist.RationalePrompt;

public final class ShowRationaleAction implements RationalePrompt {
    public final FragmentActivity activity;

    public ShowRationaleAction(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
        Activity target = this.activity;
        StringCompanionObject holder = StringCompanionObject.INSTANCE;
        // The ajv resource text is formatted with the au_ resource text as its only argument;
        // Arrays.copyOf passes that argument as a one-element varargs array.
        String msg = String.format(this.activity.getString(R.string.ajv), Arrays.copyOf(new Object[]{this.activity.getString(R.string.au_)}, 1));
        Intrinsics.stringPlus(msg, StringDecoder.jpegQuality(""));
        Toaster.show(target, msg);
    }

    /**
     * Repeats the steps of show exactly, so asking again gives an identical toast.
     */
    @Override
    public void showAgain() {
        Activity target = this.activity;
        StringCompanionObject holder = StringCompanionObject.INSTANCE;
        String msg = String.format(this.activity.getString(R.string.ajv), Arrays.copyOf(new Object[]{this.activity.getString(R.string.au_)}, 1));
        Intrinsics.stringPlus(msg, StringDecoder.jpegQuality(""));
        Toaster.show(target, msg);
    }
}
