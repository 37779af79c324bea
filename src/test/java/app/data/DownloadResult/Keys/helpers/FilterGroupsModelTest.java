package app.data.DownloadResult.Keys.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class FilterGroupsModelTest {
    @Test
    public void historyKeepsTheChosenEntrySelected() {
        RendererBean model = new RendererBean();
        model.addHistory("a");
        model.addHistory("b");
        model.addHistory("c");
        assertEquals(Arrays.asList("c", "b", "a"), model.getBindAds());
        model.addHistory("a");
        assertEquals(2, model.getSelectedIndex());
        model.removeHistory(0);
        assertEquals(1, model.getSelectedIndex());
        model.removeHistory(1);
        assertEquals(0, model.getSelectedIndex());
        model.removeHistory(0);
        assertEquals(-1, model.getSelectedIndex());
        // removing the last entry is stored too, so it does not come back
        RendererBean reloaded = new RendererBean();
        reloaded.createCache();
        assertTrue(reloaded.getBindAds().isEmpty());
    }

    @Test
    public void groupsAreEmptyWhenTheServerCannotBeReached() throws Exception {
        System.setProperty("server.base.url", "http://127.0.0.1:9/");
        try {
            RendererBean model = new RendererBean();
            Object groups = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.loadAdsRaw(false, cont));
            assertTrue(((ArrayList<?>) groups).isEmpty());
            assertTrue(model.getList().isEmpty());
        } finally {
            System.clearProperty("server.base.url");
        }
    }
}
