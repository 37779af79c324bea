package app.ui.DownloadResult.Keys.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.DownloadResult.Keys.data.helper.MenuItem;

/**
 * Hands the previewed pictures on with the chosen menu action: the system's share sheet, titled
 * with the action, with the saved copy when there is one, else the pictures.
 */
public final class PreviewLauncher {
    private PreviewLauncher() {
    }

    public static void launch(Context context, MenuItem item, String cache, String title, List<String> paths, boolean single) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (cache != null && !cache.isEmpty()) {
            uris.add(Uri.fromFile(new File(cache)));
        } else {
            for (String path : paths) {
                uris.add(Uri.fromFile(new File(path)));
            }
        }
        Intent send = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE).setType("image/*");
        if (uris.size() == 1) {
            send.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        Intent chooser = Intent.createChooser(send, item == null ? title : item.title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
