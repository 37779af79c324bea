package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PagerTabActivityTest {
    @Test
    public void showsTheHomeAndSettingsTabsAndSwitchesOnATabClick() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PagerTabActivity.Companion.start(host, null);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        // Created only: the pages stay unloaded, so the home grid does not call the wallpaper server here.
        PagerTabActivity activity = Robolectric.buildActivity(PagerTabActivity.class, started).create().get();
        assertEquals(2, activity.binding.pager.getAdapter().getCount());
        assertTrue(activity.binding.tabHome.isSelected());

        activity.binding.tabSetting.performClick();
        assertEquals(1, activity.binding.pager.getCurrentItem());
        assertTrue(activity.binding.tabSetting.isSelected());
    }
}
