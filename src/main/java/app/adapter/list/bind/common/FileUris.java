package app.adapter.list.bind.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;

// File URIs for apps that read the file itself.
public final class FileUris {
    private FileUris() {
    }

    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
