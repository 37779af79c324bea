/*
 * Declares what an age dialog host offers: deriving age text from a Bitmap, binding a TextView,
 * showing a screen or dialog, and reporting an age count and the selected age. The behaviour is
 * left to implementations.
 */
package app.ads.image.dialog.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import app.common.image.loader.config.ResourceIds;

public interface AgeDialogHost {
    String formatAge(Context context, Bitmap bitmap, boolean showAllText);

    int ageCount();

    void bindAgeView(Context context, TextView textView);

    AgeLabel toLabel(String str);

    boolean hasContent(Bitmap bitmap);

    void show(Activity activity, int resId, boolean themed);

    void showDialog(Context ctx, String title, String subtitle, ResourceIds icons, String eventName);

    String describe(boolean detailed);

    int selectedAge();
}
