package app.ads.image.dialog.fragment.widget;

import java.util.List;

// What the photo-effect page hears from its result view: the reward ad that unlocks a result, and the save.
public interface ResultViewListener {
    void onAdLoaded();

    void onAdShown();

    void onAdHidden(boolean rewarded);

    void onAdClosed();

    void onAdError();

    void onSaveResult(boolean saved, List<String> paths);
}
