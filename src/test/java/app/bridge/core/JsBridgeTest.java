package app.bridge.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.bridge.Callback2.Callback2.toaster.Callback2;
import app.feature.ImageLoader.callback.handler.ContactHandler;
import app.feature.ImageLoader.callback.handler.MenuActionListener;
import app.web.action.handler.WatermarkLayer;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @Test
    public void thePagesCustomActionReachesTheHostAndUnknownPluginsAnswerNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> actions = new ArrayList<>();
        Callback2 bridge = new Callback2().setActivity(activity).setWebView(new WebView(activity))
                .setCallback((action, args) -> actions.add(action));
        bridge.init();

        assertEquals("", bridge.resourceIds.exec("BasePlugin", "customAction", "{\"action\":\"share\",\"data\":{}}", "c1"));
        assertEquals(List.of("share"), actions);
        assertEquals("1", bridge.resourceIds.exec("BasePlugin", "getPluginVersion", null, "c2"));
        assertNull(bridge.resourceIds.exec("Nope", "customAction", "{}", "c3"));
        bridge.destroy();
    }

    @Test
    public void aContactIsHandedOnOnlyWithANameAndAListener() throws Exception {
        List<AdConfig> results = new ArrayList<>();
        List<String> contacts = new ArrayList<>();
        JSONObject contact = new JSONObject().put("", "Ann");
        ContactHandler handler = new ContactHandler();
        handler.handle("", contact, results::add);
        assertFalse(results.get(0).isSuccess());

        WatermarkLayer.resourceIds = (name, mobile, key, invokeId, groupId) -> contacts.add(name);
        try {
            handler.handle("", contact, results::add);
            assertTrue(results.get(1).isSuccess());
            assertEquals(List.of("Ann"), contacts);
        } finally {
            WatermarkLayer.resourceIds = null;
        }
    }

    @Test
    public void aKeyCheckWithoutAToasterIsAnsweredFalse() {
        List<AdConfig> results = new ArrayList<>();
        new MenuActionListener().handle("", new JSONObject(), results::add);
        assertFalse(results.get(0).isSuccess());
    }
}
