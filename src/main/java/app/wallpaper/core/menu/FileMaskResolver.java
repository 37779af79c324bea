package app.wallpaper.core.menu;

import java.io.File;
import java.io.FileInputStream;

// The kind of a downloaded wallpaper file, by its first bytes, as a mask: 1 JPEG, 2 PNG,
// 4 WebP, 0 not a picture.
public final class FileMaskResolver {
    private FileMaskResolver() {
    }

    public static int getMask(File file) {
        byte[] head = new byte[12];
        try (FileInputStream in = new FileInputStream(file)) {
            if (in.read(head) < head.length) {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
        if ((head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) {
            return 1;
        }
        if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return 2;
        }
        return new String(head, 0, 4).equals("RIFF") && new String(head, 8, 4).equals("WEBP") ? 4 : 0;
    }
}
