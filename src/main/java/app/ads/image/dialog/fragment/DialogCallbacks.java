/*
 * Declares the host-supplied operations the dialog code relies on: bitmap checks, saving and
 * formatting, text binding, messages, showing dialogs and images, and preload count, cancelable
 * and style settings. Implementations supply the platform-specific work behind each call.
 */
package app.ads.image.dialog.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.core.image.data.model.ResourceIds;

public interface DialogCallbacks {
    boolean isBlank(Bitmap bitmap);

    void bindText(Context context, TextView textView);

    void saveFile(Context context, File file, int width, int height, int quality);

    void setPreloadCount(int count);

    void showMessage(Context context, String message);

    boolean showDialog(Activity activity, FragmentManager fragmentManager, boolean cancelable, boolean showClose, Runnable runnable, View.OnClickListener onClickListener);

    void showImage(Context context, String url, String title, ResourceIds resourceIds, String tag);

    String formatUrl(Context context, Bitmap bitmap, boolean compress);

    void setCancelable(boolean cancelable);

    int getStyle();
}
