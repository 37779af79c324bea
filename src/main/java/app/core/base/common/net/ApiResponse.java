package app.core.base.common.net;

import java.util.List;

// The app's server's answer: whether it succeeded, and the items it carries.
public final class ApiResponse<T> {
    private final boolean success;
    private final List<T> items;

    public ApiResponse(boolean success, List<T> items) {
        this.success = success;
        this.items = items;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final List<T> getItems() {
        return items;
    }
}
