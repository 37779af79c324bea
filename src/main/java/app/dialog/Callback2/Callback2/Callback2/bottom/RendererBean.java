/*
 * Base DialogFragment that stores click listeners, display values and a back-key callback, and
 * reads them through final getters. The listener and callback setters return this, so they chain
 * before show(). The int values and the string have no setter here and are assigned through their
 * public fields. show() skips fragments already added or managers already destroyed, then adds the
 * fragment with a state-loss-tolerant commit.
 */
package app.dialog.Callback2.Callback2.Callback2.bottom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class RendererBean extends DialogFragment implements View.OnClickListener {

    public View.OnClickListener CACHE_KEY_PREFIX;
    public int KEY_PREFIX;
    public View.OnClickListener LAST_CLEAN_TIME_KEY;
    public View.OnClickListener URL_FORMAT;
    public int PREF_RECORDS_KEY;
    public Callback2 LAST_UPDATE_KEY;
    public String CACHE_DIR_NAME;
    public boolean CHECK_KEY_FORMAT = false;

    /**
     * commitAllowingStateLoss lets this run after the host has saved its state without an
     * IllegalStateException, but the added dialog may then be missing after a restore.
     */
    public void showFragment(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //防止重复添加显示Fragment
        if (isAdded()) return;
        if (manager.isDestroyed()) return;
        // A null tag is stored as an empty string before the fragment is added.
        if (tag == null) tag = "";
        showFragment(manager, tag);
    }

    public RendererBean setCacheKeyPrefix(View.OnClickListener l) {
        CACHE_KEY_PREFIX = l;
        return this;
    }

    public RendererBean setLastUpdateCallback(Callback2 callback) {
        LAST_UPDATE_KEY = callback;
        return this;
    }

    public RendererBean setLastCleanTimeKey(View.OnClickListener l) {
        LAST_CLEAN_TIME_KEY = l;
        return this;
    }

    public RendererBean setUrlFormat(View.OnClickListener l) {
        URL_FORMAT = l;
        return this;
    }

    // Accepts a value but leaves the dialog unchanged.
    public RendererBean withValue(int value) {
        return this;
    }

    /**
     * Delegates to setCancelable but returns this so it can be chained.
     */
    public RendererBean cancelable(boolean b) {
        super.setCancelable(b);
        return this;
    }

    /**
     * Has no counterpart that clears the flag. Once set, BaseCallback dismisses after any click.
     */
    public RendererBean enableCheckKey() {
        CHECK_KEY_FORMAT = true;
        return this;
    }

    public final View.OnClickListener getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX;
    }

    public final int getKeyPrefix() {
        return KEY_PREFIX;
    }

    public final View.OnClickListener getUrlFormat() {
        return URL_FORMAT;
    }

    public final int getPrefRecordsKey() {
        return PREF_RECORDS_KEY;
    }

    public final View.OnClickListener getLastCleanTimeKey() {
        return LAST_CLEAN_TIME_KEY;
    }

    public final Callback2 getCallback() {
        return LAST_UPDATE_KEY;
    }

    public final String getCacheDirName() {
        return CACHE_DIR_NAME;
    }

    public final boolean isCheckKeyFormat() {
        return CHECK_KEY_FORMAT;
    }

    /**
     * No-argument hook run when the back key is intercepted.
     */
    public interface Callback2 {
        void call();
    }

    public void bindKeyListener(Context context) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((DialogInterface dialog1, int keyCode, KeyEvent event) -> {
                // Returning true consumes the back key, so the dialog's default cancel doesn't
                // run. The stored callback runs first, then dismiss. Other keys return false and
                // keep their normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 拦截
                    Callback2 callback = getCallback();
                    if (callback != null) callback.call();
                    dismiss();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Empty by default so subclasses decide what each click does.
     */
    @Override
    public void onClick(View v) {
    }
}
