package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.common.AdCacheManager;
import app.permission.common.WatermarkLayer;

@RunWith(RobolectricTestRunner.class)
public class SourceActivityTest {
    @Test
    public void withItsPermissionsGrantedThePageOpensTheTaskPopUpAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("");
        SourceActivity activity = Robolectric.buildActivity(SourceActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(SettingsActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRequestAnswersWithTheGrantedPermissionsOrTheRefusedOnesAndWhetherThatIsFinal() {
        SourceActivity activity = Robolectric.buildActivity(SourceActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        AdCacheManager manager = AdCacheManager.getInstance(activity);
        manager.setPlacements(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
        WatermarkLayer callback = new WatermarkLayer() {
            @Override
            public void onSuccess(List<String> placements, boolean completeLoad) {
                answers.add("granted " + placements + " " + completeLoad);
            }

            @Override
            public void onFailure(List<String> placements, boolean completeLoad) {
                answers.add("refused " + placements + " " + completeLoad);
            }
        };
        manager.loadAd(callback);
        answer(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SourceActivity again = Robolectric.buildActivity(SourceActivity.class).setup().get();
        manager = AdCacheManager.getInstance(again);
        manager.setPlacements(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
        manager.loadAd(callback);
        answer(again, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList("granted [android.permission.CAMERA] false",
                "refused [android.permission.RECORD_AUDIO] true",
                "granted [android.permission.CAMERA, android.permission.RECORD_AUDIO] true"), answers);
        assertFalse(AdCacheManager.isLoaded(activity, Arrays.asList(Manifest.permission.RECORD_AUDIO)));
    }

    private static void answer(Activity activity, int... results) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
