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

import app.common.lib.lib.ToastHelper;
import app.gallery.lib.lib.basic.GalleryEntry;
import app.gallery.lib.lib.basic.SelectionModel;
import app.gallery.lib.lib.entity.MediaItem;
import app.gallery.lib.lib.listener.PermissionInterceptor;
import app.gallery.lib.lib.listener.PermissionResultCallback;
import app.gallery.lib.lib.listener.ResultListener;
import app.gallery.lib.lib.style.BottomBarStyle;
import app.gallery.lib.lib.style.MainStyle;
import app.gallery.lib.lib.style.SelectorStyle;
import app.gallery.lib.lib.style.TitleBarStyle;
import app.gallery.lib.lib.style.WindowAnimationStyle;
import app.adapter.list.bind.StringDecoder;
import app.picker.lib.permission.check.PermissionChecker;
import app.picker.lib.util.file.UriUtils;

import base.context.lib.AppContext;
import kotlin.jvm.internal.Intrinsics;
import runtime.collections.ListUtils;

public final class ResourceIds {
    public static final String CHARSET_NAME;
    public static final String KEY_TAG;
    public static final ResourceIds INSTANCE;

    static {
        StringDecoder.decode("");
        CHARSET_NAME = StringDecoder.decode("");
        KEY_TAG = StringDecoder.decode("");
        INSTANCE = new ResourceIds();
    }

    public static final boolean hasPermissionsOf(ResourceIds resourceIds, String[] permissions,
            Fragment fragment) {
        return resourceIds.hasPermissions(permissions, fragment);
    }

    public static final void requestPermissionsOf(ResourceIds resourceIds, String scene,
            Fragment fragment, String[] permissions, PermissionResultCallback callback) {
        resourceIds.requestPermissions(scene, fragment, permissions, callback);
    }

    public final void requestPermissions(String scene, Fragment fragment, String[] permissions,
            PermissionResultCallback callback) {
        boolean requested = false;
        if (permissions != null && permissions.length != 0) {
            if (!isRequestedWithinDay(permissions[0])) {
                saveRequestTime(permissions[0]);
                boolean matchesFirst = Intrinsics.areEqual(permissions[0], StringDecoder.decode(""));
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
            } else if (!PermissionChecker.isGranted(AppContext.getContext(), permissions[0])) {
                // Asked within the last day and still denied: only show a hint
                ToastHelper.show(StringDecoder.decode("")
                        + getPermissionLabel(permissions[0])
                        + StringDecoder.decode(""));
            }
        }
        if (callback != null) {
            callback.onResult(permissions, !requested);
        }
    }

    public final void openMusicPhotoPicker(Activity activity, String scene) {
        SelectorStyle selectorStyle = createSelectorStyle(activity);
        SelectionModel selectionModel = GalleryEntry.create(activity)
                .openGallery(1);
        selectionModel.setImageEngine(ImageEngineFactory.createEngine());
        selectionModel.setImageSpanCount(4);
        selectionModel.setDisplayCamera(true);
        selectionModel.setSelectorStyle(selectorStyle);
        selectionModel.setMaxSelectNum(1);
        selectionModel.setDirectReturnSingle(true);
        selectionModel.setPermissionInterceptor(new PermissionInterceptor() {
            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissions) {
                return ResourceIds.hasPermissionsOf(ResourceIds.INSTANCE,
                        permissions, fragment);
            }

            @Override
            public void requestPermission(Fragment fragment, String[] permissions,
                    PermissionResultCallback callback) {
                ResourceIds.requestPermissionsOf(ResourceIds.INSTANCE,
                        scene, fragment, permissions, callback);
            }
        });
        selectionModel.setPermissionDeniedListener((fragment, permissions, requestCode, callback) -> {});
        selectionModel.forResult(new ResultListener<MediaItem>() {
            @Override
            public void onResult(ArrayList<MediaItem> list) {
                MediaItem item;
                if (list == null) {
                    item = null;
                } else {
                    item = ListUtils.getOrNull(list, 0);
                }
                if (item == null) {
                    return;
                }
                String path = item.getRealPath();
                String resultPath = TextUtils.isEmpty(path)
                        ? UriUtils.getPathFromUri(activity, Uri.parse(item.getPath())) : path;
                MusicPhotoEditActivity.Companion.start(activity, resultPath);
            }

            @Override
            public void onCancel() {}
        });
    }

    public final void saveRequestTime(String permission) {
        CommonSharedPrefs.putLong(CHARSET_NAME,
                AppContext.getContext(),
                Intrinsics.stringPlus(KEY_TAG, permission), System.currentTimeMillis());
    }

    public final SelectorStyle createSelectorStyle(Context context) {
        SelectorStyle selectorStyle = new SelectorStyle();
        WindowAnimationStyle animationStyle = new WindowAnimationStyle();
        animationStyle.setEnterAnimation(R.anim.bg);
        animationStyle.setExitAnimation(R.anim.b7);
        selectorStyle.setWindowAnimationStyle(animationStyle);
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setBackgroundColor(ContextCompat.getColor(context, R.color.py));
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setBackResource(R.drawable.acb);
        titleBarStyle.setArrowResource(R.drawable.at0);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.pd));
        titleBarStyle.setCancelTextColor(ContextCompat.getColor(context, R.color.p1));
        titleBarStyle.setDisplayDivider(true);
        BottomBarStyle bottomBarStyle = new BottomBarStyle();
        bottomBarStyle.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        bottomBarStyle.setPreviewTextColor(ContextCompat.getColor(context, R.color.p1));
        bottomBarStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.p7));
        bottomBarStyle.setPreviewTextColor(ContextCompat.getColor(context, R.color.pm));
        bottomBarStyle.setCompleteRelativeTop(false);
        bottomBarStyle.setSelectNumTextColor(ContextCompat.getColor(context, R.color.p1));
        bottomBarStyle.setCompleteTextColor(ContextCompat.getColor(context, R.color.p1));
        MainStyle mainStyle = new MainStyle();
        mainStyle.setListBackgroundColor(ContextCompat.getColor(context, R.color.py));
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.p7));
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.pm));
        mainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.py));
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomBarStyle);
        selectorStyle.setMainStyle(mainStyle);
        return selectorStyle;
    }

    // True if this permission was last requested less than a day ago
    public final boolean isRequestedWithinDay(String permission) {
        long lastTime = CommonSharedPrefs.getLong(CHARSET_NAME,
                AppContext.getContext(),
                Intrinsics.stringPlus(KEY_TAG, permission), 0L);
        return System.currentTimeMillis() - lastTime <= 86400000L;
    }

    public final boolean hasPermissions(String[] permissions, Fragment fragment) {
        if (permissions != null && permissions.length != 0) {
            boolean isMediaPermission = Intrinsics.areEqual(permissions[0],
                    new PermissionChecker().getMediaPermission());
            FragmentActivity activity = null;
            if (isMediaPermission) {
                return new PermissionChecker()
                        .hasMediaPermission(fragment != null ? fragment.getActivity() : activity);
            }
            if (Intrinsics.areEqual(permissions[0], StringDecoder.decode(""))) {
                new PermissionChecker()
                        .checkPermission(fragment != null ? fragment.getActivity() : activity);
            }
        }
        return false;
    }

    public final void openSnapEditPicker(Activity activity, String scene, int type) {
        SelectorStyle selectorStyle = createSelectorStyle(activity);
        SelectionModel selectionModel = GalleryEntry.create(activity)
                .openGallery(1);
        selectionModel.setImageEngine(ImageEngineFactory.createEngine());
        selectionModel.setImageSpanCount(2);
        selectionModel.setDisplayCamera(true);
        selectionModel.setSelectorStyle(selectorStyle);
        selectionModel.setMaxSelectNum(1);
        selectionModel.setDirectReturnSingle(true);
        selectionModel.setPermissionInterceptor(new PermissionInterceptor() {
            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissions) {
                return ResourceIds.hasPermissionsOf(ResourceIds.INSTANCE,
                        permissions, fragment);
            }

            @Override
            public void requestPermission(Fragment fragment, String[] permissions,
                    PermissionResultCallback callback) {
                ResourceIds.requestPermissionsOf(ResourceIds.INSTANCE,
                        scene, fragment, permissions, callback);
            }
        });
        selectionModel.setPermissionDeniedListener((fragment, permissions, requestCode, callback) -> {});
        selectionModel.forResult(new ResultListener<MediaItem>() {
            @Override
            public void onResult(ArrayList<MediaItem> list) {
                MediaItem item;
                if (list == null) {
                    item = null;
                } else {
                    item = ListUtils.getOrNull(list, 0);
                }
                if (item == null) {
                    return;
                }
                String path = item.getRealPath();
                String resultPath = TextUtils.isEmpty(path)
                        ? UriUtils.getPathFromUri(activity, Uri.parse(item.getPath())) : path;
                SnapEditActivity.start(activity, resultPath, scene, type);
            }

            @Override
            public void onCancel() {}
        });
    }

    public final String getPermissionLabel(String permission) {
        int hashCode = permission.hashCode();
        if (hashCode != -406040016) {
            if (hashCode == 463403621) {
                if (permission.equals(StringDecoder.decode(""))) {
                    return StringDecoder.decode("");
                }
                return "";
            }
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
