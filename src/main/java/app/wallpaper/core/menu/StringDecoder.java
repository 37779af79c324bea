package app.wallpaper.core.menu;

import app.wallpaper.util.ResourceIds;

// Not a string decoder: names a wallpaper's work file after its address and key (MD5).
public final class StringDecoder {
    public static final StringDecoder jpegQuality = new StringDecoder();

    public String encode(String url, String key) {
        return ResourceIds.md5((url + key).getBytes());
    }
}
