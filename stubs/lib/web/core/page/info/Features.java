package lib.web.core.page.info;

import java.util.Collections;
import java.util.List;

// Stand-in (outside code, not served): the web-page library's list of the features its host page shows; the
// library's list is not here, so it lists none.
public final class Features {
    public static final Features INSTANCE = new Features();

    private Features() {
    }

    public final List<String> getFeatureList() {
        return Collections.emptyList();
    }
}
