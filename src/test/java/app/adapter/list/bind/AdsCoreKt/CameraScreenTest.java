package app.adapter.list.bind.AdsCoreKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.edit.free.view.CameraXView;
import com.filter.camera.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.AdsCoreKt.AdsCoreKt.Continuation;
import app.common.list.RendererBean.model.TakenPhoto;

import weltera.CaptureButton;
import weltera.abi;
import weltera.PhotoPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    @Before
    public void addCameras() {
        // A back camera of the Camera1 kind (LEGACY hardware, so the switch takes Camera1) and a front one.
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = context.getSystemService(CameraManager.class);
        for (int facing = 0; facing < 2; facing++) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = Shadows.shadowOf(characteristics);
            shadow.set(CameraCharacteristics.LENS_FACING, facing == 0 ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT);
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
            Shadows.shadowOf(manager).addCamera(String.valueOf(facing), characteristics);
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    @Test
    public void theShutterTakesAPictureAndASavedPhotoIsShownInThePreview() {
        ActivityController<abi> controller = Robolectric.buildActivity(abi.class).setup();
        abi activity = controller.get();
        CameraXView cameraView = activity.findViewById(R.id.cameraXView);
        assertTrue(cameraView.isCameraOpen());
        assertFalse(cameraView.camera.CACHE_DIR_NAME);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        CaptureButton shutter = activity.findViewById(R.id.camera_capture_button);
        View controls = activity.findViewById(R.id.camera_element_view_group);
        shutter.mListener.onCaptureClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, controls.getVisibility());
        // The Camera1 engine takes the picture on its own thread once its focus wait is over; the
        // photo's file name is made of hidden strings, so it names the photos' folder and no photo
        // is saved, and the controls come back.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        Shadows.shadowOf(cameraView.camera.LAST_UPDATE_KEY.getLooper()).idle();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(cameraView.captureTarget);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // A saved photo goes to the list page, whose photo opens the photo preview.
        Continuation screen = (Continuation) activity.getSupportFragmentManager().findFragmentById(R.id.k1);
        Uri photo = Uri.fromFile(new File(activity.getFilesDir(), "photo.jpg"));
        screen.fullScreen.onPhotoAdded(new TakenPhoto(photo));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) activity.listFragment.getView()).getChildAt(0).performClick();
        Intent preview = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void theSwitchOpensTheFrontCameraAndTheFlashFollowsItsButton() {
        abi activity = Robolectric.buildActivity(abi.class).setup().get();
        CameraXView cameraView = activity.findViewById(R.id.cameraXView);
        activity.findViewById(R.id.camera_switch).performClick();
        assertTrue(cameraView.camera.isFrontCamera());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        activity.findViewById(R.id.camera_flash).performClick();
        assertTrue(cameraView.camera.KEY_PREFIX.PREF_RECORDS_KEY);
        cameraView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void aTapSetsTheFocusModeWhenTheCameraSupportsIt() {
        abi activity = Robolectric.buildActivity(abi.class).setup().get();
        CameraXView cameraView = activity.findViewById(R.id.cameraXView);
        Shadows.shadowOf(cameraView.camera.LAST_UPDATE_KEY.getLooper()).idle();
        Camera camera = cameraView.camera.KEY_PREFIX.INSTANCE;
        Camera.Parameters parameters = camera.getParameters();
        String mode = StringDecoder.INSTANCE("");
        Shadows.shadowOf(parameters).setSupportedFocusModes(mode, Camera.Parameters.FOCUS_MODE_AUTO);
        Shadows.shadowOf(parameters).setMaxNumFocusAreas(1);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        Rect area = new Rect(-100, -100, 100, 100);
        cameraView.camera.KEY_PREFIX.updateFocusAndMetering(area, area);
        assertEquals(mode, camera.getParameters().getFocusMode());
    }

    @Test
    public void backLeavesTheCameraScreen() {
        abi activity = Robolectric.buildActivity(abi.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesTheCameraScreenWhenNoCameraOpens() {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = context.getSystemService(CameraManager.class);
        Shadows.shadowOf(manager).removeCamera("0");
        Shadows.shadowOf(manager).removeCamera("1");
        abi activity = Robolectric.buildActivity(abi.class).setup().get();
        assertFalse(((CameraXView) activity.findViewById(R.id.cameraXView)).isCameraOpen());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheGuideThenWhatMoreOpenedThenLeaves() {
        abi activity = Robolectric.buildActivity(abi.class).setup().get();
        activity.findViewById(R.id.camera_more).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.guide_preview).getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGuideThatMoreOpensClosesBackToTheControls() {
        abi activity = Robolectric.buildActivity(abi.class).setup().get();
        View guide = activity.findViewById(R.id.guide_preview);
        activity.findViewById(R.id.camera_more).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.findViewById(R.id.tv_got_it).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camera_element_view_group).getVisibility());
    }

    @Test
    public void theSizeIsTheLargestOfTheClosestRatioWithinTheBoundsElseTheFirst() {
        CameraSwitch cameras = new CameraSwitch(RuntimeEnvironment.getApplication(), null, null);
        android.util.Size view = new android.util.Size(1080, 1920);
        android.util.Size[] sizes = {new android.util.Size(640, 480), new android.util.Size(1920, 1080),
                new android.util.Size(2560, 1440), new android.util.Size(1440, 1080)};
        assertEquals(sizes[2], cameras.chooseSize(sizes, view, 16 / 9.0, true));
        assertEquals(sizes[3], cameras.chooseSize(sizes, view, 4 / 3.0, false));
        android.util.Size[] small = {new android.util.Size(320, 240)};
        assertEquals(small[0], cameras.chooseSize(small, view, 16 / 9.0, true));
        cameras.LAST_UPDATE_KEY.quitSafely();
    }
}
