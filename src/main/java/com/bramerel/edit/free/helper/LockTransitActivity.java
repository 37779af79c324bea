/*
 * Routes an incoming intent by the string extra under EXTRA_KEY, falling back to DEFAULT_VALUE,
 * and compares it with DEFAULT_VALUE and EXTRA_MODE. In the default mode it opens ResultActivity
 * and finishes unless helper.showIfReady returns true, in which case it shows a toast and stays
 * open. In EXTRA_MODE a true result from showIfAllowed shows the same toast; otherwise the
 * activity finishes. Any other value finishes at once. onActivityResult reads the mode stored in
 * currentValue by onCreate, so that field must be set before a result arrives.
 */
package com.bramerel.edit.free.helper;

import android.content.Intent;
import android.os.Bundle;

import weltera.PageNavigator;
import weltera.ResultActivity;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import base.common.Callback2.util.action.MenuActionListener;
import weltera.BaseActivity;

public final class LockTransitActivity extends BaseActivity {

    public String currentValue;
    public MenuActionListener helper;

    public LockTransitActivity() {
        super();
        this.currentValue = StringDecoder.jpegQuality("");
    }

    static {
        StringDecoder.jpegQuality("");
        EXTRA_KEY = StringDecoder.jpegQuality("");
        DEFAULT_VALUE = StringDecoder.jpegQuality("");
        EXTRA_MODE = StringDecoder.jpegQuality("");
    }

    public static final String EXTRA_KEY;
    public static final String DEFAULT_VALUE;
    public static final String EXTRA_MODE;

    @Override
    public int getLayoutId() {
        return 0x0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // helper starts out null because the constructor does not set it.
        if (helper == null) {
            helper = new MenuActionListener();
        }
        Intent intentData = getIntent();
        String parsedValue;
        if (!(intentData != null)) parsedValue = null;
        else {
            parsedValue = intentData.getStringExtra(EXTRA_KEY);
        }
        // A missing intent or a missing extra both fall back to DEFAULT_VALUE, so either case
        // takes the first branch below.
        currentValue = parsedValue != null ? parsedValue : DEFAULT_VALUE;
        if ((kotlin.jvm.internal.Intrinsics.areEqual(currentValue, DEFAULT_VALUE))) {
            boolean canJump;
            if (helper == null) {
                canJump = true;
            } else canJump = (!helper.showIfReady(this, StringDecoder.jpegQuality("")));
            if (canJump) {
                ResultActivity.start(this, StringDecoder.jpegQuality(""), true, false);
                finish();
            } else app.core.common.toast.Toaster.show(this, R.string.a8t);
        } else if ((kotlin.jvm.internal.Intrinsics.areEqual(currentValue, EXTRA_MODE))) {
            boolean skipTransition;
            if (helper == null) {
                skipTransition = false;
            } else skipTransition = helper.showIfAllowed(this, StringDecoder.jpegQuality(""), true);
            if (skipTransition) {
                app.core.common.toast.Toaster.show(this, R.string.a8t);
            } else {
                dismissSilently();
                finish();
            }
        } else finish();
    }

    @Override
    public void onActivityResult(int i, int resultCode, Intent intent) {
        super.onActivityResult(i, resultCode, intent);
        // -1 is Activity.RESULT_OK; the mode kept in currentValue by onCreate picks the follow-up
        // step before the activity closes.
        if ((resultCode == -1)) {
            if ((kotlin.jvm.internal.Intrinsics.areEqual(currentValue, DEFAULT_VALUE))) {
                PageNavigator.Companion.navigate(PageNavigator.Companion, this, StringDecoder.jpegQuality(""), 0x0, 4, null);
            } else if ((kotlin.jvm.internal.Intrinsics.areEqual(currentValue, EXTRA_MODE))) {
                dismissSilently();
            }
            finish();
        } else if ((resultCode == 9001)) {
            finish();
        }
    }

    public final void dismissSilently() {
    }
}
