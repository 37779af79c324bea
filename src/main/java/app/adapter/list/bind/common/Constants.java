package app.adapter.list.bind.common;

// How shared files are handed to other apps: through the app's FileProvider (declared in the manifest).
public final class Constants {
    public static final boolean URL_FORMAT = true;
    public static final boolean AN = false;

    private Constants() {
    }
}
