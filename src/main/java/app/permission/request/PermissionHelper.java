package app.permission.request;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Asks for runtime permissions from the screen of a context: the request starts once its callback
// is set, through a fragment without views, and the callback hears what was refused and granted.
public final class PermissionHelper {
    public final Context context;
    public List<String> permissions = new ArrayList<>();

    private PermissionHelper(Context context) {
        this.context = context;
    }

    public static boolean checkPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionHelper create(Context context) {
        return new PermissionHelper(context);
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setCallback(PermissionCallback callback) {
        Context c = context;
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof FragmentActivity)) {
            callback.dataSource(permissions, false);
            return;
        }
        ((FragmentActivity) c).getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(permissions, callback), null).commitAllowingStateLoss();
    }

    public static final class RequestFragment extends Fragment {
        public final List<String> permissions;
        public final PermissionCallback callback;
        public final ActivityResultLauncher<String[]> launcher;

        public RequestFragment() {
            this(new ArrayList<>(), null);
        }

        public RequestFragment(List<String> permissions, PermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                launcher.launch(permissions.toArray(new String[0]));
            }
        }

        public void onResult(Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> refused = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (Boolean.TRUE.equals(result.get(permission))) {
                    granted.add(permission);
                } else {
                    refused.add(permission);
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
            }
            if (!refused.isEmpty()) {
                callback.dataSource(refused, never);
            }
            if (!granted.isEmpty()) {
                callback.onDenied(granted, refused.isEmpty());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
