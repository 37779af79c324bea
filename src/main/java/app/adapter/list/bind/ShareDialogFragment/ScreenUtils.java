/*
 * Static helpers for screen size and density, camera gating, angles and texture coordinates.
 * configureCameraLock reads display density and total memory once to set the shared CameraOpenLock
 * state, and getOrientation checks device policy before asking Orientation for a lock.
 * getTextureCoords picks one of Callback2's fixed coordinate arrays by rotation and copies it when
 * mirroring, while snapRotation and quarterTurn turn raw angles into multiples of 90. Several
 * methods fetch system services by a name from StringDecoder and cast them to the expected
 * manager.
 */
package app.adapter.list.bind.ShareDialogFragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.callback.Callback2;
import app.adapter.list.bind.exception.bind.ApiException;
import app.adapter.list.bind.exception.bind.CameraAccess;
import app.adapter.list.bind.exception.bind.CameraDisabledException;
import app.adapter.list.bind.exception.bind.Orientation;
import app.widget.list.list.list.app.Toaster;

public class ScreenUtils {

    static {
        // Runs StringDecoder.decode once when the class loads, before any method here is used.
        StringDecoder.decode("");
    }

    public static void check(boolean expectTrue) {
        if (!expectTrue) {
            // Thrown directly, so the check holds even when JVM assertions are off.
            throw new AssertionError();
        }
    }

    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int clamp(int val, int min, int max) {
        // Max is tested first, so with min above max the result is max for high values: clamp(5,
        // 10, 3) returns 3.
        if (val > max) {
            return max;
        } else if (val < min) {
            return min;
        } else {
            return val;
        }
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // Chooses the lock state once, from the display density and the total device memory.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void configureCameraLock(Context context) {
        // A state other than -1 means it was already chosen, so the first choice is kept.
        if (CameraOpenLock.getInstance().getLockState() != -1) {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics() ;
        WindowManager windowManager = (WindowManager)context.getSystemService(StringDecoder.decode(""));
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Stays 1 when total memory cannot be read, which is below the 1.8 bar, so such devices
        // always get state 1.
        float memAdj = 1;
        if (ApiFeatures.HAS_TOTAL_MEMORY) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            // Divides bytes by 2^30; a 4294967296-byte device gives 4.0.
            memAdj *= mi.totalMem / 1073741824.0f; // number of GigaBytes

        }
        // For example, 480 dpi with 3 GB gives state 0, while 320 dpi with 1.5 GB gives state 1.
        if (displayMetrics.densityDpi >= 320 && memAdj >= 1.8) {
            CameraOpenLock.getInstance().setLockState(0);
        } else {
            CameraOpenLock.getInstance().setLockState(1);
        }
    }

    /**
     * Converts pixels in this {@link RectF} to a {@link Rect} by simply rounding all edges of the
     * rectangle to the nearest integer.
     */
    public static void toRect(RectF in, Rect out) {
        // Math.round rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2.
        out.left = Math.round(in.left);
        out.top = Math.round(in.top);
        out.right = Math.round(in.right);
        out.bottom = Math.round(in.bottom);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void checkCameraDisabled(Activity activity)
            throws CameraDisabledException {
        if (!ApiFeatures.HAS_CAMERA_DISABLED) {
            return;
        }
        DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(StringDecoder.decode(""));
        // A null admin asks whether any active device admin has disabled the camera.
        if (dpm.getCameraDisabled(null))  {
            throw new CameraDisabledException();
        }
    }

    public static CameraAccess.Lock getOrientation(Activity activity, int orientation)
            throws ApiException, CameraDisabledException {
        // Runs first, so a policy-disabled camera throws before any lock is requested.
        checkCameraDisabled(activity);
        try {
            return Orientation.getInstance().lockFor(orientation);
        } catch (ApiException e) {
            throw e;
        }
    }
    /**
     * Determine if the app is currently in the foreground.
     *
     * @return true if the app is currently in the foreground.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                manager.getRunningAppProcesses();
        // A null list is treated as not in the foreground.
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            // Only a process whose name equals the package name counts, so separately named
            // processes of the app are ignored.
            if (processInfo.processName.equals(context.getPackageName()) &&
                    processInfo.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static float invert(float a) {
        // Only an exact 0 maps to 1; every other value, including 1, maps to 0, flipping
        // coordinates that are 0 or 1.
        if (a == 0) {
            return 1;
        } else {
            return  0;
        }
    }

    public static float[] getTextureCoords(Toaster rotation,
                                           boolean mirrorHorizontal, boolean mirrorVertical) {
        float[] textureCoordinate;
        // Any rotation not listed uses Callback2.EMPTY; without mirroring the shared static array
        // itself is returned.
        switch (rotation) {
            case ROTATION_90:
                textureCoordinate = Callback2.flagged;
                break;
            case ROTATION_180:
                textureCoordinate = Callback2.upsideDown;
                break;
            case ROTATION_270:
                textureCoordinate = Callback2.rotated270;
                break;
            default:
                textureCoordinate = Callback2.EMPTY;
                break;
        }
        // Builds a new array, leaving the shared one untouched, and flips the even indices, the x
        // values.
        if (mirrorHorizontal) {
            textureCoordinate = new float[] {
                    invert(textureCoordinate[0]), textureCoordinate[1],
                    invert(textureCoordinate[2]), textureCoordinate[3],
                    invert(textureCoordinate[4]), textureCoordinate[5],
                    invert(textureCoordinate[6]), textureCoordinate[7],
            };
        }
        // Flips the odd indices, the y values, after any horizontal flip, so both flags combine.
        if (mirrorVertical) {
            textureCoordinate = new float[] {
                    textureCoordinate[0], invert(textureCoordinate[1]),
                    textureCoordinate[2], invert(textureCoordinate[3]),
                    textureCoordinate[4], invert(textureCoordinate[5]),
                    textureCoordinate[6], invert(textureCoordinate[7]),
            };
        }

        return textureCoordinate;
    }

    public static int snapRotation(int r, int degrees) {
        final int threshold = 50;
        // A degrees of -1 always snaps; otherwise the wrap-around distance must be under 50, e.g.
        // r=350 and degrees=90 gives min(260, 100)=100, keeping 90.
        boolean snap = (degrees == -1) ? true :
                Math.min(Math.abs(r - degrees), 360 - Math.abs(r - degrees)) < threshold;
        // Rounds to the nearest quarter turn: r=330 gives 375/90*90=360, then 0 after the modulo.
        return snap ? ((r + 45) /90 * 90) % 360 : degrees;
    }

    public static int quarterTurn(int r) {
        // Angles in the gaps between windows, such as 130, return -1.
        if (r > 335 || r < 25) {
            return 0;
        } else if (r > 70 && r < 115) {
            return 90;
        } else if (r > 160 && r < 200) {
            return 180;
        } else if (r > 250 && r < 290) {
            return 270;
        }
        return -1;
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies dp by the display density: 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    public static Point getRealDisplaySize() {
        // Uses the application context from CameraApp rather than a passed-in one.
        WindowManager wm = (WindowManager) CameraApp.getGlobalContext()
                .getSystemService(StringDecoder.decode(""));
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getRealSize from API 17 includes system decoration areas; older versions fall back to
        // getSize, which may exclude them.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        return size;
    }

}
