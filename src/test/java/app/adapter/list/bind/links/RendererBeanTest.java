package app.adapter.list.bind.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.list.navigation.handler.Callback2;
import kotlin.UninitializedPropertyAccessException;

@RunWith(RobolectricTestRunner.class)
public class RendererBeanTest {

    @After
    public void dropHandler() {
        RendererBean.setCallback(null);
    }

    // The router hands links to the handler that the host gave it: which are links, their path, and opening one.
    @Test
    public void opensLinksThroughTheHandedInHandler() {
        List<String> opened = new ArrayList<>();
        RendererBean.app.updateCallback(new Callback2() {
            @Override
            public Uri toUri(String url) {
                return Uri.parse(url);
            }

            @Override
            public boolean canHandle(String url) {
                return url.startsWith("app://");
            }

            @Override
            public void open(Context context, String url, int requestCode, String data, boolean newTask) {
                opened.add(url + "|" + requestCode + "|" + data + "|" + newTask);
            }
        });

        assertTrue(RendererBean.isLink("app://page/a?x=1"));
        assertEquals("/a?x=1", RendererBean.app.normalizePath("app://page/a?x=1"));
        assertEquals("https://other/b", RendererBean.app.normalizePath("https://other/b"));
        RendererBean.open("app://page/a", RuntimeEnvironment.getApplication(), "d");
        assertEquals(Arrays.asList("app://page/a|-1|d|false"), opened);
    }

    @Test(expected = UninitializedPropertyAccessException.class)
    public void withoutAHandlerNoLinkCanBeTold() {
        RendererBean.isLink("app://page/a");
    }
}
