package app.picker.lib.permission.check;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import app.permission.common.AdCacheManager;
import app.permission.common.WatermarkLayer;

// The photo pickers' permissions: the photo-reading permission of this Android version and the
// camera. A request asks the system through the project's permission helper and tells whether it
// had to ask (false where all were granted already). The scene names the page that asks.
public final class PermissionChecker {
    public static boolean isGranted(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final String getMediaPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public final boolean hasMediaPermission(FragmentActivity activity) {
        return isGranted(activity, getMediaPermission());
    }

    public final boolean checkPermission(FragmentActivity activity) {
        return isGranted(activity, Manifest.permission.CAMERA);
    }

    public final boolean requestSinglePermission(FragmentActivity activity, String scene) {
        return request(activity, Arrays.asList(Manifest.permission.CAMERA));
    }

    public final boolean requestGroupPermission(FragmentActivity activity, String scene, boolean imagesOnly) {
        return request(activity, Arrays.asList(getMediaPermission()));
    }

    private boolean request(FragmentActivity activity, List<String> permissions) {
        if (activity == null || AdCacheManager.isLoaded(activity, permissions)) {
            return false;
        }
        AdCacheManager manager = AdCacheManager.getInstance(activity);
        manager.setPlacements(permissions);
        manager.loadAd(new WatermarkLayer() {
            @Override
            public void onSuccess(List<String> placements, boolean completeLoad) {
            }

            @Override
            public void onFailure(List<String> placements, boolean completeLoad) {
            }
        });
        return true;
    }
}
