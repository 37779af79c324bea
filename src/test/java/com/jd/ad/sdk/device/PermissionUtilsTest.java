package com.jd.ad.sdk.device;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PermissionUtilsTest {
    @Test
    public void aPartlyGrantedRequestReportsTheGrantedAndTheDeniedPermissions() {
        final List<String> heard = new ArrayList<>();
        PermissionUtils.dispatchPermissionResult(7, new String[]{"camera", "location"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED},
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> permissionList, boolean isAllGranted) {
                        heard.add("granted " + permissionList + " all=" + isAllGranted);
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> permissionList) {
                        heard.add("denied " + permissionList);
                    }
                });
        assertEquals("[granted [camera] all=false, denied [location]]", heard.toString());
    }
}
