package lib.core.util.codec;

// The character set of the requests' text.
public final class CoreHttpConfig {
    private CoreHttpConfig() {
    }

    public static String getCharsetName() {
        return "UTF-8";
    }
}
