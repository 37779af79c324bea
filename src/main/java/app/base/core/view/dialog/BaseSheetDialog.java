package app.base.core.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.nornevio.llmbzly.R;

// The base of the app's sheets: a dialog without title or frame over the screen that opens it.
public class BaseSheetDialog extends Dialog {
    public BaseSheetDialog(Activity activity) {
        super(activity, R.style.dialog);
    }
}
