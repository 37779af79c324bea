package app.feature.template.ui.network;

import java.util.List;

// The template server's answer: its code (0 is success) and the list it carries.
public final class ApiResponse<T> {
    private final int code;
    private final List<T> data;

    public ApiResponse(int code, List<T> data) {
        this.code = code;
        this.data = data;
    }

    public final int getCode() {
        return code;
    }

    public final List<T> getData() {
        return data;
    }
}
