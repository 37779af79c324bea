/*
 * Adjusts a WebView at construction for particular platform levels. The constructor runs
 * initialize, which first invokes a hidden WebView method by reflection on levels 11 to 16. It
 * then passes the settings to WebSettingsHelper, and on level 17 calls an accessibility manager
 * method by reflection. Each reflective and helper step catches its own exceptions, so a missing
 * method leaves the view usable instead of failing construction.
 */
package app.browser.callback.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import java.lang.reflect.Method;

import app.adapter.list.bind.StringDecoder;

import app.browser.callback.helper.WebSettingsHelper;

/**
 * Simple class with compatibility fixes based on API level for the webview.
 */
public class CompatWebView extends WebView {

    public CompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Returns false on API 15 while the settings are not available.
     */
    @Override
    public boolean isPrivateBrowsingEnabled() {
        // On level 15, when getSettings returns null, this reports false rather than deferring to
        // the superclass.
        if (Build.VERSION.SDK_INT == 15 && getSettings() == null) {
            return false;
        }
        return super.isPrivateBrowsingEnabled();
    }

    public final boolean applyHiddenSetter() {
        try {
            // Covers levels 11 through 16 only. It returns true once the call is attempted, even
            // if no method was found, because invokeHidden swallows its own failures.
            if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 17) {
                invokeHidden(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public final void initialize() {
        applyHiddenSetter();

        // Catching Throwable rather than only Exception keeps errors from the helper from aborting
        // construction.
        try {
            WebSettingsHelper.applySettings(getSettings());
        } catch (Throwable e) {}

        resetAccessibilityState();
    }

    /**
     * On API 17 with accessibility enabled, calls a method of the accessibility manager
     * by reflection with the argument 0.
     */
    public final void resetAccessibilityState() {
        // Only JELLY_BEAN_MR1, API 17, takes this path.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }

        final Context context = getContext();
        if (context == null) {
            return;
        }

        try {
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(StringDecoder.jpegQuality(""));

            // When accessibility is off there is nothing to call. A failed cast or a null service
            // lands in the catch.
            if (!accessibilityManager.isEnabled()) {
                return;
            }

            Method method = accessibilityManager.getClass().getDeclaredMethod(StringDecoder.jpegQuality(""), int.class);

            method.setAccessible(true);
            method.invoke(accessibilityManager, 0);
        } catch (Exception e) {
        }
    }

    public final void invokeHidden(String method, String param) {
        try {
            // Looks up a method declared on WebView itself that takes one String.
            // getDeclaredMethod throws when the method is absent instead of returning null, so a
            // missing method ends in the catch.
            Method invoke = WebView.class.getDeclaredMethod(method, String.class);

            if (invoke != null) {
                invoke.setAccessible(true);
                invoke.invoke(this, param);
            }
        } catch (Exception ignore) {

        }
    }
}
