package app.feature.common.ui.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

// Shares texts through the system's share sheet (to one app when its package is given).
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void share(Context context, String packageName, String title, String subject, List<String> texts, boolean newTask) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", texts));
        if (packageName != null) {
            send.setPackage(packageName);
        }
        Intent chooser = Intent.createChooser(send, title);
        context.startActivity(newTask ? chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : chooser);
    }
}
