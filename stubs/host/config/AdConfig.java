package host.config;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.grid.RequestService;

// Stand-in (outside code, not served): the settings contract that the host page library asks of the app (its
// texts, feature list, link handler, callbacks and a step before it shows). The host page itself is not here.
public interface AdConfig {
    RequestService getCallbacks();

    void preload(Activity activity);

    String getTitle(Context ctx);

    String getSubtitle(Context ctx);

    List<String> getFeatureList(Context ctx);

    PageActions getClickHandler(Context ctx);

    String getLabel(Context ctx);

    String getTag(Context ctx);

    String getHint(Context ctx);

    String getCancelText(Context ctx);

    String getButtonText(Context ctx);
}
