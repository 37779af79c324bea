package app.permission.request;

import java.util.List;

// The answer to a permission request: the permissions refused (never: the user asked not to be
// asked again), then the permissions granted (all: every permission asked for).
public interface PermissionCallback {
    void dataSource(List<String> permissions, boolean never);

    void onDenied(List<String> permissions, boolean all);
}
