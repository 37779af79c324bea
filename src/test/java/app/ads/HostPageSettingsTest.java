package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.config.AdConfig;
import host.config.PageActions;
import lib.web.core.page.launch.PageLauncher;

// The host page's settings as the host page reads them: its texts from the app's strings, and its link handler,
// which opens the host library's pages by their numbers.
@RunWith(RobolectricTestRunner.class)
public class HostPageSettingsTest {
    @Test
    public void linksOpenTheHostPagesByNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig config = AdStringProvider.INSTANCE;
        assertEquals(activity.getString(com.nornevio.llmbzly.R.string.bp), config.getLabel(activity));

        PageActions links = config.getClickHandler(activity);
        links.openPolicy(activity);
        assertSame(activity, PageLauncher.INSTANCE.lastActivity);
        assertEquals(10014, PageLauncher.INSTANCE.lastPage);
        links.openFeedback(activity);
        assertEquals(10009, PageLauncher.INSTANCE.lastPage);
        links.openHelp(activity);
        assertEquals(10002, PageLauncher.INSTANCE.lastPage);
    }
}
