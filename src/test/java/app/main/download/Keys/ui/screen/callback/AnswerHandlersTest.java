package app.main.download.Keys.ui.screen.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.list.bind.network.BitmapTransitionView;
import app.main.download.Keys.data.remote.slot.bean.SlotData;
import app.main.download.Keys.model.Payload;

@RunWith(RobolectricTestRunner.class)
public class AnswerHandlersTest {
    @Test
    public void theHandlersReadTheDownloadScreensAnswers() throws Exception {
        JSONArray list = new JSONArray().put(new JSONObject().put("n", 1)).put(new JSONObject().put("n", 2));
        BitmapTransitionView<Payload> entries = JsonArrayHandler.URL_FORMAT.invoke(list);
        assertEquals(2, entries.getItems().size());
        assertEquals(2, entries.getItems().get(1).data.getInt("n"));
        assertSame(list, BaseCallback.adView.pages);

        JsonArrayHandler.URL_FORMAT.invoke(new JSONArray());
        assertSame(list, BaseCallback.adView.pages);
        assertTrue(JsonArrayHandler.URL_FORMAT.invoke("none").getItems().isEmpty());

        JSONObject slot = new JSONObject().put("slot", 7);
        BitmapTransitionView<SlotData> slots = DefaultSlotHandler.URL_FORMAT.invoke(slot);
        assertSame(slot, slots.getItems().get(0).data);
        assertTrue(DefaultSlotHandler.URL_FORMAT.invoke(list).getItems().isEmpty());

        JsonObjectHandler.URL_FORMAT.invoke(slot);
        try {
            JsonObjectHandler.URL_FORMAT.invoke(list);
            throw new AssertionError("only a JSON object is taken");
        } catch (ClassCastException expected) {
        }
    }
}
