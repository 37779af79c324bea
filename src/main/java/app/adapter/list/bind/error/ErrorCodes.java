package app.adapter.list.bind.error;

// The last ad error code (-1 while there was none).
public final class ErrorCodes {
    public static int lastCode = -1;

    public static int getLastCode() {
        return lastCode;
    }
}
