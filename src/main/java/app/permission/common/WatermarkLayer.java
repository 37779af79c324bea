package app.permission.common;

import java.util.List;

// The answer to a permission request: the permissions granted (and whether that is all of them), or those
// refused (and whether the system will no longer ask for them).
public interface WatermarkLayer {
    void onSuccess(List<String> placements, boolean completeLoad);

    void onFailure(List<String> placements, boolean completeLoad);
}
