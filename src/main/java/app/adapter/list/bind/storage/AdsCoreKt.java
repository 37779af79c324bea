package app.adapter.list.bind.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Keeps a text under a name in the app's files.
public final class AdsCoreKt {
    private AdsCoreKt() {
    }

    // The stored text, or null when there is none or it is larger than maxBytes.
    public static String read(Context context, String name, long maxBytes) {
        File file = new File(context.getFilesDir(), name);
        if (!file.isFile() || file.length() > maxBytes) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void write(Context context, String text, String name) {
        try {
            Files.write(new File(context.getFilesDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
