package app.adapter.list.bind.SubscriptionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.adapter.list.bind.model.preview.PreviewKinds;
import weltera.PhotoPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewLauncherTest {
    @Test
    public void thePreviewOpensInANewTaskFromOutsideAnActivity() {
        Application app = RuntimeEnvironment.getApplication();
        BitmapTransitionView.startWithIndex(app, "[\"a.jpg\",\"b.jpg\"]", 1, new PreviewKinds.Callback2(2));
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
