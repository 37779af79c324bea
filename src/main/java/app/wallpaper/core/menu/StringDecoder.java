package app.wallpaper.core.menu;

import app.wallpaper.util.HashUtils;

// Not a string decoder: names a wallpaper's work file after its address and key (MD5).
public final class StringDecoder {
    public static final StringDecoder jpegQuality = new StringDecoder();

    public String encode(String url, String key) {
        return HashUtils.md5((url + key).getBytes());
    }
}
