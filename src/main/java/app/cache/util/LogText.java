package app.cache.util;

// Text helpers of the cache logger and its thread names.
public final class LogText {
    private LogText() {
    }

    // the name that the threads of a pool start with
    public static String normalize(String name) {
        return name == null || name.isEmpty() ? "pool-" : name + "-";
    }

    // the message with its arguments put in; a message without arguments stays as it is
    public static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return message;
        }
        return String.format(message, args);
    }
}
