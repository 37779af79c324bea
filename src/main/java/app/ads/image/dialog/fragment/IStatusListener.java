package app.ads.image.dialog.fragment;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

import app.ads.image.dialog.fragment.model.MaterialItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// What the photo-effect page shows for its presenter: the effects, the work on the picture and its result, the save,
// and the failures.
public interface IStatusListener {
    void onGroupsLoaded(Map<String, ? extends List<MaterialItem>> groups, List<String> keys, String selectedKey,
            boolean compact, boolean fullScreen, String exchangeTitle, boolean refresh);

    void onListUpdate(List<MaterialItem> list);

    void onCategoriesLoaded(List<EffectResult> list);

    void onTabSelected(int index);

    void onReloadGroups();

    void onProcessingStart();

    void onProgressText(String text);

    void onLoadingAction(Function0<Unit> action);

    void onBitmapReady(Bitmap bitmap);

    void onLoadSucceeded();

    void onLoadFailed();

    void onError();

    void onNoNetwork();

    void onEmpty();

    void onTimeout();

    void onProcessCanceled();

    void onResultChanged(Boolean leave);

    void onSaveStart(String text);

    void onSaveResultList(boolean saved, List<String> paths);

    void onExitWithReward(Boolean rewarded);

    void onCancel(boolean rewarded);

    void onBackClick();

    void onDismissRequest();

    void showQuitDialog();

    void showToast(String text);
}
