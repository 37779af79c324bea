/*
 * Shows a busy dialog over an activity and blocks every way for the user to close it. It inflates
 * layout dl, centres its window and sizes it to wrap its content. Touching outside, cancelling and
 * back press are all disabled, so it stays up until code dismisses it.
 */
package app.ad.slot.adlist.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.nornevio.llmbzly.R;

import app.ui.ImageLoader.Layer.dialog.BaseRenderer;

public final class BusyDialog extends BaseRenderer {

    public BusyDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl);
        Window window = this.getWindow();
        if (window != null) {
            // 17 is Gravity.CENTER.
            window.setGravity(17);
        }

        Window attributesWindow = this.getWindow();
        WindowManager.LayoutParams attributes;
        if (attributesWindow == null) {
            attributes = null;
        } else {
            attributes = attributesWindow.getAttributes();
        }

        WindowManager.LayoutParams params = attributes;
        if (attributes != null) {
            // -2 is WRAP_CONTENT. Both sizes are set on the window's attribute object, which is
            // then passed back through setAttributes.
            params.width = -2;
        }

        if (params != null) {
            params.height = -2;
        }

        Window targetWindow = this.getWindow();
        if (targetWindow != null) {
            targetWindow.setAttributes(params);
        }

        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    // Back press is ignored so the dialog cannot be dismissed.
    @Override
    public void onBackPressed() {
    }
}
