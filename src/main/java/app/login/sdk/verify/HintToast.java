package app.login.sdk.verify;

import android.content.Context;
import android.widget.Toast;

// The hint that the sign-in page shows when the terms are not ticked.
public final class HintToast extends Toast {
    public HintToast(Context context) {
        super(context);
    }
}
