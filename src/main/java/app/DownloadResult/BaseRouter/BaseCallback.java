package app.DownloadResult.BaseRouter;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

// The base of the app's plain dialogs: no title bar.
public class BaseCallback extends Dialog {
    public BaseCallback(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
