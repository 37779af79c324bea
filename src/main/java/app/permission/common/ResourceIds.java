package app.permission.common;

import java.util.List;

// The permission answer's own part of a grant, that an answer runs before its own: nothing is left to do for a grant.
public final class ResourceIds {
    private ResourceIds() {
    }

    public static void dispatchResult(WatermarkLayer callback, List<String> placements, boolean completeLoad) {
    }
}
