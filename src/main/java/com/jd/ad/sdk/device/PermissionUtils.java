/*
 * Holds static helpers for Android runtime permissions. A typical flow checks permissions with
 * checkPermissionsGranted or hasPermissions, asks for the missing ones with requestPermissions,
 * and passes the system's answer through dispatchPermissionResult to a PermissionCallback. Denied
 * results can then be tested with hasPermanentlyDeniedPermission. From there the caller can show a
 * rationale dialog that asks again, or a dialog that opens an activity for this app's package.
 * That activity's result returns under PACKAGE_ACTIVITY_REQUEST_CODE.
 */
package com.jd.ad.sdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;

public class PermissionUtils {

    /**
     * Request code that startPackageActivity passes to startActivityForResult, so onActivityResult
     * can tell that result apart from others.
     */
    public static final int PACKAGE_ACTIVITY_REQUEST_CODE = 0x98;

    /**
     * Receives the split result from dispatchPermissionResult; both methods may be called for one
     * request when some permissions were granted and others denied.
     */
    public interface PermissionCallback {

        void onPermissionsGranted(int requestCode, List<String> permissionList, boolean isAllGranted);

        void onPermissionsDenied(int requestCode, List<String> permissionList);

    }

    //是否含有全部权限
    public static boolean checkPermissionsGranted(@NonNull Context context, @NonNull @Size(min = 1) String... permissions) {
        // Always return true for SDK < M, let the system deal with the permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The version check comes before the null check, so below M a null context returns
            // true instead of throwing.
            return true;
        }
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Stops at the first permission not granted; an empty argument list falls through and
        // returns true.
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;

            if (!granted) {
                return false;
            }
        }

        return true;
    }


    /**
     * The dialog can't be dismissed by back or outside touch; its only button goes to
     * startPackageActivity.
     */
    public static void showStartPackageActivityDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(StringDecoder.decode("")
                )
                .setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startPackageActivity(activity);
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static void requestPermissions(@NonNull Activity activity, int requestCode, String[] perms) {
        // Collects only permissions not yet granted. For example, with {A, B} where A is already
        // granted, only {B} is sent to the system.
        List<String> deniedPermissions = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(perm);
            }
        }
        String[] deniedPermissionArray = deniedPermissions.toArray(new String[deniedPermissions.size()]);
        // When everything is already granted no request is made, so no request result will arrive
        // for this requestCode.
        if (!deniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, deniedPermissionArray, requestCode);
        }

    }


    /**
     * Check if the calling context has a set of permissions.
     *
     * @param context     the calling context.
     * @param permissions one ore more permissions, such as {@link Manifest.permission#CAMERA}.
     * @return true if all permissions are already granted, false if at least one permission is not
     * yet granted.
     * @see Manifest.permission
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String perm : permissions) {
            // Goes through isPermissionGranted, which skips the check below API 23, so
            // Context.checkSelfPermission is only called where it exists.
            boolean hasPerm = isPermissionGranted(context, perm);
            if (!hasPerm) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits the request results into granted and denied permissions and notifies the listener.
     */
    public static void dispatchPermissionResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantedResults, @NonNull PermissionCallback listener) {
        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        // Pairs perms[i] with grantedResults[i]; grantedResults must be at least as long as perms.
        for (int i = 0; i < perms.length; i++) {
            String perm = perms[i];
            boolean isGranted = grantedResults[i] == PackageManager.PERMISSION_GRANTED;
            if (isGranted) {
                grantedList.add(perm);
            } else {
                deniedList.add(perm);
            }
        }
        if (listener != null) {
            // Fires when something was granted or nothing was denied, so an empty perms array
            // reports granted with isAllGranted true. For example, A granted and B denied gives
            // onPermissionsGranted([A], false) followed by onPermissionsDenied([B]).
            if (!grantedList.isEmpty() || deniedList.isEmpty()) {
                listener.onPermissionsGranted(requestCode, grantedList, deniedList.isEmpty());
            }
            if (!deniedList.isEmpty()) {
                listener.onPermissionsDenied(requestCode, deniedList);
            }
        }
    }

    /**
     * check permanently denied (neverAskAgain).
     *
     * @return true : has permanently denied
     */
    public static boolean hasPermanentlyDeniedPermission(Activity activity, @NonNull List<String> deniedPermissions) {
        // Returns true as soon as one permission counts as permanently denied; an empty list gives
        // false.
        for (String perm : deniedPermissions) {
            if (isPermissionPermanentlyDenied(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPermissionPermanentlyDenied(Activity act, @NonNull String permission) {
        // After a denial, a false rationale flag means the system will no longer show the prompt.
        // The result is therefore only meaningful for permissions that a request has just reported
        // denied.
        boolean denied = ActivityCompat.shouldShowRequestPermissionRationale(act, permission);
        return !denied;
    }


    public static boolean isPermissionGranted(Context context, String perm) {
        // 23 is Build.VERSION_CODES.M; below it, permissions are treated as granted, as in
        // checkPermissionsGranted.
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts an activity for this app's package; the result comes back with
     * {@link #PACKAGE_ACTIVITY_REQUEST_CODE}.
     */
    public static void startPackageActivity(Activity act) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        String pkg = act.getPackageName();
        // The package name becomes the scheme-specific part of the URI, with no fragment.
        Uri uri = Uri.fromParts(StringDecoder.decode(""), pkg, null);
        intent.setData(uri);
        // Needs an Activity, not a plain Context, because the result is delivered to this
        // activity's onActivityResult.
        act.startActivityForResult(intent, PACKAGE_ACTIVITY_REQUEST_CODE);
    }

    public static void showRationaleDialog(int requestCode, Activity activity, String[] permissions, String rationale) {
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Requests again through requestPermissions, so only permissions still
                        // missing at click time are asked for.
                        PermissionUtils.requestPermissions(activity, requestCode, permissions);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
