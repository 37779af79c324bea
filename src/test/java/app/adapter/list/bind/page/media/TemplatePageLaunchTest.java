package app.adapter.list.bind.page.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import weltera.TemplateActivity;

@RunWith(RobolectricTestRunner.class)
public class TemplatePageLaunchTest {
    @Test
    public void theTemplatePageOpensInANewTaskFromTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        MediaItem2.start(app, "origin", "url", "title");
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), started.getComponent().getClassName());
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(null, MediaItem2.getCurrent());
    }
}
