package app.adapter.list.bind.download.Layer.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// Unpacks a downloaded zip archive into the folder named like it (without its extension).
public final class FileStore {
    public static final FileStore INSTANCE = new FileStore();

    public File getFile(String archivePath) {
        String path = archivePath == null ? "" : archivePath;
        int dot = path.lastIndexOf('.');
        return new File(dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path + ".d");
    }

    public boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public void process(String archivePath) {
        File target = getFile(archivePath);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archivePath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(target.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream stream = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buffer)) != -1; ) {
                        stream.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }
}
