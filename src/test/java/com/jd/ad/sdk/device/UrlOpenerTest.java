package com.jd.ad.sdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jd.ad.sdk.activity.JadWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UrlOpenerTest {
    @Test
    public void anAdLinkOpensInTheLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        UrlOpener.openWebView(app, "http://127.0.0.1/landing");

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(JadWebviewActivity.class.getName(), started.getComponent().getClassName());
        JadWebviewActivity page = Robolectric.buildActivity(JadWebviewActivity.class, started).create().get();
        assertFalse(page.isFinishing());
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/landing", Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
