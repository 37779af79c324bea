package app.camera.core.capture;

import java.util.HashMap;

import app.core.common.mvp.contract.BaseView;

// The page of the two-photo face analysis as its presenter (preview/AssetUpdater) reports to it: the two photos
// taken (title: the second, subtitle: the first), the notice asked for before an analysis, loading, errors with
// their code, and the result: the analysed picture's name and the pictures and messages it gave.
public interface ResultView extends BaseView {
    void setTitle(String path);

    void setSubTitle(String path);

    void hint();

    void showLoading();

    void hideLoading();

    void showError(String message);

    void setCount(int code);

    void bindData(String name, HashMap<String, String> results);
}
