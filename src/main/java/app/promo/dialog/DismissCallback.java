/*
 * Serves as one of the callbacks that VideoPromoDialog.showOptionsDialog passes to
 * SourceAdapter.launch. It picks its action from a flag it shares with that method's OnAgree
 * callback. When the flag is true it stores a true preference, dismisses the dialog and navigates
 * through Router. Otherwise it shows a toast and resets SourceAdapter.
 */
package app.promo.dialog;

import android.util.Log;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.AppContextHolder;

import core.billing.lib.client.api.flow.SourceAdapter;
import app.adapter.list.bind.StringDecoder;
import core.common.lib.support.router.Router;
import app.core.common.toast.Toaster;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DismissCallback extends Lambda implements Function0 {
    /**
     * Shared mutable flag that only OnAgree in showOptionsDialog sets to true; this callback only
     * reads it, so the branch taken depends on whether OnAgree has already run.
     */
    public final Ref.BooleanRef listUtils;
    public final VideoPromoDialog  dialog;

    public DismissCallback(final Ref.BooleanRef listUtils, final VideoPromoDialog  dialog) {
        super(0);
        this.listUtils = listUtils;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        this.handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        if (listUtils.element) {
            if (VideoPromoDialog.isLoggingEnabled()) {
                Log.e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }

            CommonSharedPrefs.putBoolean(
                    StringDecoder.decode(""),
                    AppContextHolder.getContext(),
                    StringDecoder.decode(""),
                    true
            );

            // VideoPromoDialog overrides dismiss, so this also cancels its coroutine scope and
            // hides its loading dialog; the dialog's context is still read for navigation
            // afterwards.
            this.dialog.dismiss();
            String appId = StringDecoder.decode("");

            Router.INSTANCE.navigate(appId, dialog.getContext(), appId);

        } else {

            if (VideoPromoDialog.isLoggingEnabled()) {
                Log.e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }

            Toaster.show(AppContextHolder.getContext(), StringDecoder.decode(""));
            // Without agreement recorded, no preference is written and no navigation happens;
            // SourceAdapter is reset instead.
            SourceAdapter.INSTANCE.reset();
        }
    }
}
