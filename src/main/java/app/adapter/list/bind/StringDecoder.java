package app.adapter.list.bind;

// The code's hidden strings pass through here; nothing is decoded: each method returns its argument.
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String jpegQuality(String value) {
        return value;
    }

    public static String getMaxId(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String INSTANCE(String value) {
        return value;
    }

    public static String decodeKey(String value) {
        return value;
    }

    public static String emptyKey(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }

    public static String using(String value) {
        return value;
    }

    public static String keyOf(String value) {
        return value;
    }

    public static String doInject(String value) {
        return value;
    }

    public static String orEmpty(String value) {
        return value;
    }

    public static String of(String value) {
        return value;
    }

    public static String key(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String request(String value) {
        return value;
    }

    public static String resolve(String value) {
        return value;
    }

    public static String xorBase64(String value) {
        return value;
    }

    public static String getEmpty(String value) {
        return value;
    }

    public static String get(String value) {
        return value;
    }

    public static String text(String value) {
        return value;
    }

    public static String load(String value) {
        return value;
    }

    public static String value(String value) {
        return value;
    }

    public static String download(String value) {
        return value;
    }

    public static String decode(String value, String key) {
        return value;
    }

    public static String fromString(String value) {
        return value;
    }

    public static String onShuffleClick(String value) {
        return value;
    }
}
