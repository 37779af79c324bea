/*
 * Shows a non-cancelable dialog that only inflates a fixed layout, with no arguments, listeners or
 * view setup of its own.
 */
package app.adapter.list.bind.dialog;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.base.BaseDialog;

public final class Continuation extends BaseDialog {
    static {
        StringDecoder.INSTANCE("");
    }

    public static final Continuation.Companion Companion = new Continuation.Companion();
    public static final class Companion {

        /**
         * Each call returns a new dialog.
         */
        public final Continuation newInstance() {
            return new Continuation();
        }
        public Companion() {
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rq;
    }
}
