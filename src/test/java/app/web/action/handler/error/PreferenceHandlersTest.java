package app.web.action.handler.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.bridge.core.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHandlersTest {
    private final List<AdConfig> results = new ArrayList<>();

    private String read(JSONObject args) {
        new ReadPreferenceHandler().handle("read", args, results::add);
        return results.get(results.size() - 1).getMessage();
    }

    @Test
    public void aSavedValueIsReadBackAndEmptyOnesAreNotSaved() throws Exception {
        // the page's argument names are hidden strings, which pass through as ""
        new SavePreferenceHandler().handle("save", new JSONObject().put("", "v1"), results::add);
        assertEquals("v1", read(new JSONObject().put("", "v1")));
        assertEquals("", read(new JSONObject().put("", "unknown")));

        new SavePreferenceHandler().handle("save", new JSONObject(), results::add);
        assertEquals("", read(new JSONObject()));
        for (AdConfig result : results) {
            assertTrue(result.isSuccess());
            assertEquals(AdConfig.Callback2.OK, result.getStatus());
        }
    }
}
