package app.ads.image.dialog.download;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import app.adapter.image.bind.adapter.AbstractCacheBase;
import app.adapter.image.bind.model.ResourceIds;

// Asks whether to download an offered app; yes opens its download link.
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static void showDownloadDialog(Context context, String packageName, String link, ResourceIds app, Object icon, int a, int b, int source, int flags, Object extra) {
        new AlertDialog.Builder(context)
                .setTitle(app != null ? app.name : packageName)
                .setPositiveButton(android.R.string.ok, (d, which) -> AbstractCacheBase.context(context, Uri.parse(link)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
