package app.adapter.list.bind;

public final class Unsupported {

    // The message of a call with default arguments made where they are not allowed.
    public static String fail(String function) {
        return "Super calls with default arguments not supported in this target, function: " + function;
    }
}
