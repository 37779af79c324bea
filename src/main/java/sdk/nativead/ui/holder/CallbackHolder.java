/*
 * Keeps one shared NativeAdCallback slot: getInstance returns the single holder built in
 * RendererBean, callers assign the public field, and INSTANCE() reads it back as an Optional.
 */
package sdk.nativead.ui.holder;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

public class CallbackHolder {
    public NativeAdCallback INSTANCE;

    public static class RendererBean {
        public static final CallbackHolder app = new CallbackHolder();

        public static CallbackHolder INSTANCE() {
            return app;
        }
    }

    public static CallbackHolder getInstance() {
        return RendererBean.INSTANCE();
    }

    public CallbackHolder() {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    @CheckResult
    public Optional<NativeAdCallback> INSTANCE() {
        // Gives an absent Optional while no callback has been assigned, because the field starts
        // null.
        return Optional.fromNullable(INSTANCE);
    }

}
