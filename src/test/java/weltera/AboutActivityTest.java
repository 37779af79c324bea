package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.nornevio.llmbzly.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void aboutPageShowsTheAppAndOpensThePrivacyPageInTheWebScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AboutActivity.companion.start(host);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.app_name), ((TextView) about.findViewById(R.id.app_name)).getText().toString());
        assertEquals("1.0.1", ((TextView) about.findViewById(R.id.app_version)).getText().toString()); // the manifest's version name and code
        assertTrue(((TextView) about.findViewById(R.id.copyright)).getText().toString().contains(app.getString(R.string.app_name)));

        AboutActivity.openPrivacyPolicy(about, null);
        Intent web = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(app.getString(R.string.weltera_privacy_policy_url), Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void webScreenWithoutAnAddressCloses() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }
}
