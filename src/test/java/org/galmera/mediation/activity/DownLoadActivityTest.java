package org.galmera.mediation.activity;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.lifecycle.ActivityListener;

@RunWith(RobolectricTestRunner.class)
public class DownLoadActivityTest {
    static Activity created;

    static class Recorder implements ActivityListener {
        @Override
        public void onActivityCreated(Activity activity) {
            created = activity;
        }
    }

    @Test
    public void theListenerHandedInIsGivenTheCreatedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        DownLoadActivity.startActivity(app, new Recorder());

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        DownLoadActivity screen = Robolectric.buildActivity(DownLoadActivity.class, started).create().get();

        assertSame(screen, created);
    }
}
