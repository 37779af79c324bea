package core.ui.lib.widget.popup;

import android.app.Dialog;
import android.content.Context;

// The base of the app's popup dialogs.
public class BasePopupDialog extends Dialog {
    public BasePopupDialog(Context context) {
        super(context);
    }
}
