package com.hzy.lib7z;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

// Stand-in for the 7z library (not served): unpacks with commons-compress, which does the work.
public final class Z7Extractor {
    public static final int ERROR_EXTRACT = 1;

    private Z7Extractor() {
    }

    // Unpacks archive into outDir; overwrite replaces files that are there; callbackOnCaller is
    // kept for the callers' signature (the callback always runs on the calling thread).
    public static void extract7z(String archive, String outDir, IExtractCallback callback, boolean overwrite,
            boolean callbackOnCaller) {
        File out = new File(outDir);
        try (SevenZFile sevenZ = new SevenZFile(new File(archive))) {
            byte[] buffer = new byte[8192];
            for (SevenZArchiveEntry entry; (entry = sevenZ.getNextEntry()) != null; ) {
                File target = new File(out, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                if (target.exists() && !overwrite) {
                    continue;
                }
                try (InputStream in = sevenZ.getInputStream(entry); OutputStream os = new FileOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            callback.onError(ERROR_EXTRACT, e.getMessage());
            return;
        }
        callback.onSucceed();
    }
}
