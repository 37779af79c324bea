package app.ads.image.dialog.fragment;

import java.util.List;

import app.ads.image.base.BasePresenter;
import app.ads.image.dialog.fragment.model.MaterialItem;

// The work behind the photo-effect page.
public interface ITrickPresenter extends BasePresenter<IStatusListener> {
    void init(String sceneId, boolean fullScreen, String fromPage, String extraInfo, boolean cancelable,
            String sourcePath, String mediaUri, String clearCleanTime, String ctaText, boolean autoDismiss);

    void loadGroups(String trickInfo);

    void onItemSelected(MaterialItem item);

    void onLoadSucceeded();

    void setFullScreen();

    void onResume();

    void onBack();

    void onQuit(boolean confirmed);

    void onContinue(String trickInfo);

    void onLoaded();

    void onAdClosed();

    void onResult(boolean rewarded, String trickInfo);

    void onError();

    void startRecording();

    void stopAnimation();

    boolean isRecording();

    void showResult(boolean saved, List<String> paths);
}
