/*
 * Declares a listener for activity results and for success, failure and error outcomes, each
 * outcome taking a LoginCallback, plus a factory that picks an implementation by integer type. The
 * Context-based factory wraps the context first and then defers to the provider-based one. That
 * one validates the type through AdConfig and switches to a per-type listener. Each listener
 * receives the same provider and type.
 */
package app.report.core.sdk.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.adapter.list.bind.StringDecoder;

import app.report.core.sdk.callback.handler.Type11Listener;
import app.report.core.sdk.callback.handler.Type12Listener;
import app.report.core.sdk.callback.handler.Type14Listener;
import app.report.core.sdk.callback.handler.Type15Listener;
import app.report.core.sdk.callback.handler.Type3Listener;
import app.report.core.sdk.callback.handler.Type7Listener;
import app.report.core.sdk.callback.handler.Type8Listener;
import app.report.core.sdk.callback.handler.Type9Listener;
import app.report.core.sdk.config.AdConfig;
import app.report.core.sdk.exception.UnsupportedTypeException;

public interface MenuActionListener {
    class Callback2 {
        public static MenuActionListener create(Context context, int i) throws UnsupportedTypeException {
            // Type 11 is wrapped in MediaItem2 and every other type in BaseCallback, so the
            // provider object differs before the type-based switch runs.
            return create(i == 11 ? new MediaItem2(context) : new BaseCallback(context), i);
        }

        // Returns the listener for the given type, or null for a supported type without one
        public static MenuActionListener create(ContextProvider callback, int i) throws UnsupportedTypeException {
            // Validation runs before the switch, so a rejected type throws instead of falling
            // through to the null default.
            if (!AdConfig.stringFormat(i)) {
                throw new UnsupportedTypeException(i, StringDecoder.pngQuality(""));
            }
            switch (i) {
                case 3:
                    return new Type3Listener(callback, i);
                case 7:
                    return new Type7Listener(callback, i);
                case 8:
                    return new Type8Listener(callback, i);
                case 9:
                    return new Type9Listener(callback, i);
                case 11:
                    return new Type11Listener(callback, i);
                case 12:
                    return new Type12Listener(callback, i);
                case 14:
                    return new Type14Listener(callback, i);
                case 15:
                    return new Type15Listener(callback, i);
                // A type that passes validation but is not 3, 7, 8, 9, 11, 12, 14 or 15 ends here,
                // so callers must check for null.
                default:
                    return null;
            }
        }
    }

    /**
     * Takes the same three arguments in the same order as Android's activity-result callback.
     */
    void onActivityResult(int i, int i2, Intent intent);

    void onError(LoginCallback loginCallback);

    void onFailure(String str, LoginCallback loginCallback);

    void onSuccess(Bundle bundle, LoginCallback loginCallback);
}
