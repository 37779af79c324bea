package app.adapter.list.bind.net.file;

import android.content.Context;

import java.io.File;

// The folder that downloads of one kind go to, under the app's files.
public final class DownloadDirs {
    private DownloadDirs() {
    }

    public static String getDownloadDir(Context context, int kind) {
        File dir = new File(context.getFilesDir(), "download" + File.separator + kind);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
