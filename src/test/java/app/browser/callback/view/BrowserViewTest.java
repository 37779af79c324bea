package app.browser.callback.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.SslErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowserViewTest {
    @Test
    public void theBrowserViewKeepsPagesAwayFromTheDevicesFiles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfiguredWebView view = new ConfiguredWebView(activity, null);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertFalse(view.getSettings().getAllowFileAccess());
        assertFalse(view.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void aCertificateErrorGoesOnOnlyOnceTheUserAcceptedThatCertificate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserWebViewClient client = new BrowserWebViewClient();
        client.setActivity(activity);
        int[] proceeded = {0};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0]++;
            }

            @Override
            public void cancel() {
            }
        };
        client.onReceivedSslError(null, handler, null, "cert-A");
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, proceeded[0]);

        client.onReceivedSslError(null, handler, null, "cert-A");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, proceeded[0]);

        client.onReceivedSslError(null, handler, null, "cert-A");
        assertEquals(2, proceeded[0]);
    }
}
