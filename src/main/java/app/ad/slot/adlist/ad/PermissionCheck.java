/*
 * Gates an action on a permission state for one activity. check returns true only when the
 * looked-up status is the expected one; otherwise it shows a prompt and returns false.
 */
package app.ad.slot.adlist.ad;

import androidx.fragment.app.FragmentActivity;

import weltera.Prompts;

import app.adapter.list.bind.StringDecoder;
import app.ad.slot.support.Checker;
import base.state.slot.Status;
import base.state.slot.PermissionStates;

public final class PermissionCheck implements Checker {
    public final FragmentActivity activity;

    public PermissionCheck(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean check() {
        Status status = PermissionStates.of(this.activity).statusOf(StringDecoder.jpegQuality(""));
        // This is an identity comparison with the constant on the left, so a null status goes to
        // the prompt branch instead of throwing.
        if (Status.EXPECTED == status) {
            return true;
        } else {
            // status is not the expected one: show the prompt and report failure
            Prompts.show(this.activity, 1, "", true);
            return false;
        }
    }
}
