package app.permission.common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Asks for a set of permissions for a screen: whether they are all granted, and a request whose answer goes to a
// WatermarkLayer (the granted ones, then the refused ones).
public final class AdCacheManager {
    private static int requests;
    private final FragmentActivity activity;
    private List<String> placements = new ArrayList<>();

    private AdCacheManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public static AdCacheManager getInstance(FragmentActivity activity) {
        return new AdCacheManager(activity);
    }

    public static boolean isLoaded(Context context, List<String> placements) {
        for (String permission : placements) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void setPlacements(List<String> placements) {
        this.placements = placements;
    }

    public final void loadAd(WatermarkLayer callback) {
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions:" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> refused = new ArrayList<>();
                    for (String permission : placements) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : refused).add(permission);
                    }
                    if (!granted.isEmpty()) {
                        callback.onSuccess(granted, refused.isEmpty());
                    }
                    if (!refused.isEmpty()) {
                        boolean never = true;
                        for (String permission : refused) {
                            never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                        callback.onFailure(refused, never);
                    }
                });
        launcher[0].launch(placements.toArray(new String[0]));
    }
}
