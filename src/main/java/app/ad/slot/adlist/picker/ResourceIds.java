/*
 * Opens a one-image gallery picker with a shared visual style and hands the chosen image's file
 * path to an editing screen. The picker's permission checks and requests are routed back through
 * the single INSTANCE, so every request goes through a per-permission throttle. The throttle
 * stores the time of the last request in shared preferences and allows a new request at most once
 * per day, showing a toast instead when the permission is still denied. The style builder, the
 * throttle helpers and the permission label lookup are shared by both picker entry points.
 */
package app.ad.slot.adlist.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.music.MusicPhotoEditActivity;
import com.bramerel.edit.free.edit.SnapEditActivity;

import java.util.ArrayList;

import app.core.common.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import app.adapter.list.bind.StringDecoder;
import app.picker.lib.permission.check.PermissionChecker;
import collage.module.puzzle.feature.editor.BitmapUtils;

import app.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Stateless singleton; all state lives in shared preferences, so the anonymous listeners below
 * reach it through INSTANCE rather than holding a reference.
 */
public final class ResourceIds {
    /**
     * Passed as the first argument to every CommonSharedPrefs read and write, so saveRequestTime
     * and isRequestedWithinDay must use the same value to see each other's data.
     */
    public static final String CHARSET_NAME;
    /**
     * Prefix joined with a permission name to form the per-permission timestamp key.
     */
    public static final String KEY_TAG;
    public static final ResourceIds INSTANCE;

    static {
        StringDecoder.decode("");
        CHARSET_NAME = StringDecoder.decode("");
        KEY_TAG = StringDecoder.decode("");
        INSTANCE = new ResourceIds();
    }

    /**
     * Static bridge used by the picker's intercept listener to call the instance method.
     */
    public static final boolean hasPermissionsOf(ResourceIds resourceIds, String[] permissions,
            Fragment fragment) {
        return resourceIds.hasPermissions(permissions, fragment);
    }

    public static final void requestPermissionsOf(ResourceIds resourceIds, String scene,
            Fragment fragment, String[] permissions, OnRequestPermissionListener callback) {
        resourceIds.requestPermissions(scene, fragment, permissions, callback);
    }

    /**
     * Only permissions[0] drives the decision. Outside the one-day window, it records the time and
     * then starts a group or single request depending on which decoded name matches. Inside the
     * window, it only shows a toast if the permission is still not granted.
     */
    public final void requestPermissions(String scene, Fragment fragment, String[] permissions,
            OnRequestPermissionListener callback) {
        boolean requested = false;
        if (permissions != null && permissions.length != 0) {
            if (!isRequestedWithinDay(permissions[0])) {
                // The time is saved before the request starts, so a second call later the same day
                // takes the toast branch even if the user dismissed the dialog.
                saveRequestTime(permissions[0]);
                boolean matchesFirst = Intrinsics.areEqual(permissions[0], StringDecoder.decode(""));
                // Stays null, so a null fragment passes a null activity to the checker.
                FragmentActivity activity = null;
                if (!matchesFirst && !Intrinsics.areEqual(permissions[0], StringDecoder.decode(""))) {
                    if (Intrinsics.areEqual(permissions[0], StringDecoder.decode(""))) {
                        requested = new PermissionChecker()
                                .requestSinglePermission(fragment != null ? fragment.getActivity() : activity, scene);
                    }
                } else {
                    requested = new PermissionChecker()
                            .requestGroupPermission(fragment != null ? fragment.getActivity() : activity, scene, true);
                }
            } else if (!PermissionChecker.isGranted(AppContextHolder.getContext(), permissions[0])) {
                // Asked within the last day and still denied: only show a hint
                Toaster.show(AppContextHolder.getContext(), StringDecoder.decode("")
                        + getPermissionLabel(permissions[0])
                        + StringDecoder.decode(""));
            }
        }
        // The callback gets the negation of whether a request was started. For example, an empty
        // array, a throttled call or an unmatched name all leave requested false, so the callback
        // receives true.
        if (callback != null) {
            callback.onCall(permissions, !requested);
        }
    }

    /**
     * Uses a four-column grid with a camera tile and single selection returned on the first tap,
     * then opens MusicPhotoEditActivity with the picked path.
     */
    public final void openMusicPhotoPicker(Activity activity, String scene) {
        PictureSelectorStyle selectorStyle = createSelectorStyle(activity);
        PictureSelectionModel selectionModel = PictureSelector.create(activity)
                .openGallery(1);
        selectionModel.setImageEngine(ImageEngineFactory.createEngine());
        selectionModel.setImageSpanCount(4);
        selectionModel.isDisplayCamera(true);
        selectionModel.setSelectorUIStyle(selectorStyle);
        selectionModel.setMaxSelectNum(1);
        selectionModel.isDirectReturnSingle(true);
        // Routing both hooks through this class applies the once-per-day throttle to the picker's
        // own permission flow.
        selectionModel.setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissions) {
                return ResourceIds.hasPermissionsOf(ResourceIds.INSTANCE,
                        permissions, fragment);
            }

            @Override
            public void requestPermission(Fragment fragment, String[] permissions,
                    OnRequestPermissionListener callback) {
                ResourceIds.requestPermissionsOf(ResourceIds.INSTANCE,
                        scene, fragment, permissions, callback);
            }
        });
        // Denials are handled by requestPermissions' toast, so this listener does nothing.
        selectionModel.setPermissionDeniedListener((fragment, permissions, requestCode, callback) -> {});
        selectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> list) {
                LocalMedia item;
                if (list == null) {
                    item = null;
                } else {
                    // getOrNull yields null for an empty list, so both a null list and an empty
                    // list end here without opening the editor.
                    item = CollectionsKt.getOrNull(list, 0);
                }
                if (item == null) {
                    return;
                }
                String path = item.getRealPath();
                // When the real path is empty, the path is resolved from the item's URI string
                // through BitmapUtils instead.
                String resultPath = TextUtils.isEmpty(path)
                        ? BitmapUtils.getPathFromUri(activity, Uri.parse(item.getPath())) : path;
                MusicPhotoEditActivity.Companion.start(activity, resultPath);
            }

            @Override
            public void onCancel() {}
        });
    }

    /**
     * Stores the current epoch milliseconds under KEY_TAG plus the permission name, which is the
     * key isRequestedWithinDay reads.
     */
    public final void saveRequestTime(String permission) {
        CommonSharedPrefs.putLong(CHARSET_NAME,
                AppContextHolder.getContext(),
                Intrinsics.stringPlus(KEY_TAG, permission), System.currentTimeMillis());
    }

    /**
     * Needs a Context only to resolve color resources. It builds the title bar, bottom bar and
     * main list styles separately, then attaches them all to one PictureSelectorStyle.
     */
    public final PictureSelectorStyle createSelectorStyle(Context context) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.bg);
        animationStyle.setActivityExitAnimation(R.anim.b7);
        selectorStyle.setWindowAnimationStyle(animationStyle);
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.py));
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setTitleLeftBackResource(R.drawable.acb);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.at0);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.pd));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, R.color.p1));
        titleBarStyle.setDisplayTitleBarLine(true);
        BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color, which would abort the style build.
        bottomBarStyle.setBottomNarBarBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        bottomBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.p1));
        bottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.p7));
        bottomBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.pm));
        bottomBarStyle.setCompleteCountTips(false);
        bottomBarStyle.setBottomSelectNumTextColor(ContextCompat.getColor(context, R.color.p1));
        bottomBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, R.color.p1));
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.py));
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.p7));
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.pm));
        mainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.py));
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        return selectorStyle;
    }

    // True if this permission was last requested less than a day ago
    public final boolean isRequestedWithinDay(String permission) {
        // A permission never requested reads 0, so the difference is huge and the result is false.
        long lastTime = CommonSharedPrefs.getLong(CHARSET_NAME,
                AppContextHolder.getContext(),
                Intrinsics.stringPlus(KEY_TAG, permission), 0L);
        // The window includes exactly 24 hours. For example, a request at 10:00 and a check at
        // 09:00 the next day gives 82,800,000 ms, which is at most 86,400,000 ms, so the result is
        // true.
        return System.currentTimeMillis() - lastTime <= 86400000L;
    }

    /**
     * Gives a real answer only when permissions[0] is the checker's media permission. Every other
     * case reaches the final false, which makes the picker go on to requestPermission.
     */
    public final boolean hasPermissions(String[] permissions, Fragment fragment) {
        if (permissions != null && permissions.length != 0) {
            boolean isMediaPermission = Intrinsics.areEqual(permissions[0],
                    new PermissionChecker().getMediaPermission());
            FragmentActivity activity = null;
            if (isMediaPermission) {
                return new PermissionChecker()
                        .hasMediaPermission(fragment != null ? fragment.getActivity() : activity);
            }
            // The result of checkPermission is not used, so this branch still returns false.
            if (Intrinsics.areEqual(permissions[0], StringDecoder.decode(""))) {
                new PermissionChecker()
                        .checkPermission(fragment != null ? fragment.getActivity() : activity);
            }
        }
        return false;
    }

    /**
     * Works like openMusicPhotoPicker but uses a two-column grid and also passes scene and type on
     * to SnapEditActivity.
     */
    public final void openSnapEditPicker(Activity activity, String scene, int type) {
        PictureSelectorStyle selectorStyle = createSelectorStyle(activity);
        PictureSelectionModel selectionModel = PictureSelector.create(activity)
                .openGallery(1);
        selectionModel.setImageEngine(ImageEngineFactory.createEngine());
        selectionModel.setImageSpanCount(2);
        selectionModel.isDisplayCamera(true);
        selectionModel.setSelectorUIStyle(selectorStyle);
        selectionModel.setMaxSelectNum(1);
        selectionModel.isDirectReturnSingle(true);
        selectionModel.setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissions) {
                return ResourceIds.hasPermissionsOf(ResourceIds.INSTANCE,
                        permissions, fragment);
            }

            @Override
            public void requestPermission(Fragment fragment, String[] permissions,
                    OnRequestPermissionListener callback) {
                ResourceIds.requestPermissionsOf(ResourceIds.INSTANCE,
                        scene, fragment, permissions, callback);
            }
        });
        selectionModel.setPermissionDeniedListener((fragment, permissions, requestCode, callback) -> {});
        selectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> list) {
                LocalMedia item;
                if (list == null) {
                    item = null;
                } else {
                    item = CollectionsKt.getOrNull(list, 0);
                }
                if (item == null) {
                    return;
                }
                String path = item.getRealPath();
                String resultPath = TextUtils.isEmpty(path)
                        ? BitmapUtils.getPathFromUri(activity, Uri.parse(item.getPath())) : path;
                // scene is the same value given to the permission throttle above, so the request
                // toast and the editor share one identifier.
                SnapEditActivity.start(activity, resultPath, scene, type);
            }

            @Override
            public void onCancel() {}
        });
    }

    /**
     * Looks up the readable name appended to the throttle toast. It is a string switch: the hash
     * is compared first and equals confirms the match, since different strings can share a hash.
     */
    public final String getPermissionLabel(String permission) {
        int hashCode = permission.hashCode();
        if (hashCode != -406040016) {
            // This hash has its own label. A hash match whose equals check fails returns an empty
            // label.
            if (hashCode == 463403621) {
                if (permission.equals(StringDecoder.decode(""))) {
                    return StringDecoder.decode("");
                }
                return "";
            }
            // Both this hash and the first one fall through to the shared label at the end. Any
            // unmatched permission returns an empty string, so the toast shows no name.
            if (hashCode != 1365911975
                    || !permission.equals(StringDecoder.decode(""))) {
                return "";
            }
        } else if (!permission.equals(StringDecoder.decode(""))) {
            return "";
        }
        return StringDecoder.decode("");
    }
}
