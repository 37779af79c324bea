package org.lorvaria.ssplib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {
    @Test
    public void aPlayingVideoTakenOffTheScreenStopsItsTimeUpdates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaView view = new MediaView(activity, new SspAdOffer());
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view);
        view.onWindowFocusChanged(true);
        assertTrue(view.mHandler.hasMessages(MediaView.MSG_UPDATE_PLAY_TIME));

        content.removeView(view);
        assertFalse(view.mHandler.hasMessages(MediaView.MSG_UPDATE_PLAY_TIME));
        assertFalse(view.mHandler.hasMessages(MediaView.MSG_CHECK_VIDEO_STATUS));
    }
}
