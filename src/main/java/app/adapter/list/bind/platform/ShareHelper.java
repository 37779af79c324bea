package app.adapter.list.bind.platform;

import android.app.Activity;
import android.net.Uri;

import java.util.List;

import app.adapter.list.bind.platform.model.ShareItem;
import app.adapter.list.bind.share.ResultHolder;
import app.adapter.list.bind.share.StringDecoder;

// Shares a link and pictures through the system: to the item's app, or through the chooser when there is none.
public final class ShareHelper {
    private ShareHelper() {
    }

    public static boolean share(Activity activity, ShareItem item, String text, Uri uri, List<String> paths, boolean textOnly) {
        ResultHolder.DownloadResult target = item == null ? null : new ResultHolder.DownloadResult(item.getPackageName(), item.getName());
        return activity != null && StringDecoder.surfaces(activity, target, text, uri, paths, textOnly);
    }
}
