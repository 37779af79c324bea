package base.state.slot;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

// The state of the app's permissions as a screen sees it.
public final class PermissionStates {
    private final Context context;

    private PermissionStates(Context context) {
        this.context = context;
    }

    public static PermissionStates of(Context context) {
        return new PermissionStates(context);
    }

    public final Status statusOf(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                ? Status.EXPECTED : Status.DENIED;
    }
}
