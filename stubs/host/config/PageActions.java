package host.config;

import android.app.Activity;

// Stand-in (outside code, not served): the host page library's contract for its links, which the app's settings hand in.
public interface PageActions {
    void openFeedback(Activity activity);

    void openPolicy(Activity activity);

    void openTerms(Activity activity);

    void openContact(Activity activity);

    void openAbout(Activity activity);

    void openHelp(Activity activity);
}
