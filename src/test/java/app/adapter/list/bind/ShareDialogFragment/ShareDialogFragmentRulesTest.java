package app.adapter.list.bind.ShareDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentRulesTest {
    @Test
    public void aSecondClickWithinTheWindowIsRefused() {
        ClickGuard.lastClickTime = 0;
        assertTrue(ClickGuard.isClick());
        assertFalse(ClickGuard.isClick());
        assertFalse(ClickGuard.isClick(60_000));
        ClickGuard.lastLongClickTime = 0;
        assertTrue(ClickGuard.isLongClick());
        assertFalse(ClickGuard.isLongClick());
    }

    @Test
    public void theSoundPlayerRefusesAnUnknownSound() {
        SoundPlayer player = new SoundPlayer();
        try {
            player.load(SoundPlayer.SOUND_FILES.length);
            fail();
        } catch (RuntimeException expected) {
        } finally {
            player.release();
        }
    }

    @Test
    public void theRequestFillerCopiesEachHeaderIntoTheBody() throws Exception {
        JSONObject body = new JSONObject();
        Object result = new ParamsFiller("u", "k", "d", "c", "t", new JSONObject(), 1,
                Collections.singletonMap("X-Header", "v")).invoke(body);
        assertEquals(kotlin.Unit.INSTANCE, result);
        assertEquals("v", body.getString("X-Header"));
    }
}
